/*
 * Opens EditNoteActivity with only the dark-mode flag. With no id, title or note extras the editor
 * starts empty, and Save only adds a note.
 */
package common

import android.app.Activity
import android.content.Intent
import android.view.View
import com.cyteto.simplify.ui.edit.EditNoteActivity

/** The FAB's click: opens the editor on a new note. */
class FabClickListener(private val activity: Activity, private val darkMode: Boolean) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.startActivity(Intent(activity, EditNoteActivity::class.java).putExtra("darkMode", darkMode))
    }
}
