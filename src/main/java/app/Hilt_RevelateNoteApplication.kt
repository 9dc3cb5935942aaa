/*
 * Runs once when the app process starts, before any activity. It opens the private notes.db file
 * and creates the note table only if it is missing, so saved notes survive restarts. It then
 * builds the repository that every ViewModel receives.
 */
package app

import android.app.Application
import data.NoteRepository

/** Application base: opens the notes database and holds the app's one NoteRepository. */
abstract class Hilt_RevelateNoteApplication : Application() {

    lateinit var repository: NoteRepository

    override fun onCreate() {
        super.onCreate()
        val database = openOrCreateDatabase("notes.db", MODE_PRIVATE, null)
        database.execSQL("CREATE TABLE IF NOT EXISTS note (_id INTEGER PRIMARY KEY, ctitle TEXT, cnote TEXT)")
        repository = NoteRepository(database)
    }
}
