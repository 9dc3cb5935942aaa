/*
 * Swipe callback for the notes list. Dragging is off (drag flags 0, onMove returns false), and a
 * swipe in either direction deletes the row's note through the activity's EditNoteViewModel.
 */
package common

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.cyteto.simplify.ui.edit.EditNoteViewModel
import kotlinx.coroutines.launch

/** Swipes on the notes list: a row swiped left or right deletes its note. */
class NoteItemHandler(private val activity: AppCompatActivity) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    override fun onMove(view: RecyclerView, row: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(row: RecyclerView.ViewHolder, direction: Int) {
        activity.lifecycleScope.launch {
            // The id comes from the row tag set in NoteAdapter.onBindViewHolder. The swipe
            // direction is ignored.
            ViewModelProvider(activity)[EditNoteViewModel::class.java].deleteNote(row.itemView.tag as Long)
        }
    }
}
