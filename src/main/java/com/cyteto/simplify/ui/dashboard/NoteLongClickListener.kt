/*
 * Shows a confirm dialog for a long-pressed note. Only the Delete button acts: it fetches the
 * activity's EditNoteViewModel and deletes the note by id inside the activity's lifecycle scope.
 * Cancel just dismisses the dialog.
 */
package com.cyteto.simplify.ui.dashboard

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.cyteto.simplify.R
import com.cyteto.simplify.ui.edit.EditNoteViewModel
import kotlinx.coroutines.launch

/** A long press on a note: asks whether to delete it, and does. */
class NoteLongClickListener(private val activity: AppCompatActivity, private val darkMode: Boolean) :
    (Long, String, String) -> Unit {

    override fun invoke(id: Long, title: String, note: String) {
        // Theme 0 lets the builder fall back to the activity's default alert dialog theme. In dark
        // mode the AppCompat dark alert theme is used instead.
        AlertDialog.Builder(activity, if (darkMode) R.style.Theme_AppCompat_Dialog_Alert else 0)
            .setMessage(R.string.delete_note)
            .setPositiveButton(R.string.delete) { _, _ ->
                activity.lifecycleScope.launch { ViewModelProvider(activity)[EditNoteViewModel::class.java].deleteNote(id) }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
