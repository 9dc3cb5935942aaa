/*
 * Gives each activity a ViewModel factory that builds any requested ViewModel by reflection,
 * passing the shared repository to its constructor.
 */
package common

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.Hilt_RevelateNoteApplication
import data.NoteRepository

/** Base of the app's activities: their ViewModels are made with the app's one NoteRepository. */
abstract class BaseActivity : AppCompatActivity() {

    override fun getDefaultViewModelProviderFactory() = object : ViewModelProvider.Factory {
        // Every ViewModel class requested this way needs a public constructor taking just a
        // NoteRepository. The application must also subclass Hilt_RevelateNoteApplication, or the
        // constructor lookup or the cast throws.
        override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass
            .getConstructor(NoteRepository::class.java)
            .newInstance((application as Hilt_RevelateNoteApplication).repository)
    }
}
