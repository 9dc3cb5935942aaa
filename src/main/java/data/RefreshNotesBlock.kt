/*
 * Suspend function object that NoteRepository.deleteNote passes to withContext. It runs on the
 * main thread and replaces the dashboard adapter's cursor.
 */
package data

import com.cyteto.simplify.ui.dashboard.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Suspend block that gives the dashboard's list a fresh cursor of the notes. */
class RefreshNotesBlock(private val repository: NoteRepository, continuation: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When there is no adapter, the safe-call assignment is skipped and getNotes is not called
        // at all.
        MainActivity.notesAdapter?.cursor = repository.getNotes()
    }
}
