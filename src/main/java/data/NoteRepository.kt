/*
 * Wraps the notes database. getNotes returns every column of every row. deleteNote removes one row
 * by id, then switches to the main thread to give the list a fresh cursor.
 */
package data

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The notes table: all its rows for the list, and deletion by id. */
class NoteRepository(@JvmField val database: SQLiteDatabase) {

    fun getNotes(): Cursor = database.query("note", null, null, null, null, null, null)

    suspend fun deleteNote(id: Long) {
        database.delete("note", "_id = ?", arrayOf(id.toString()))
        // The refresh runs on Dispatchers.Main because it updates the adapter. It runs even when
        // no row matched the id.
        withContext(Dispatchers.Main, RefreshNotesBlock(this, null))
    }
}
