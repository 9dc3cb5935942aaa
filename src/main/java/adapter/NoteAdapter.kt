/*
 * Shows the notes table in a RecyclerView. Each row is a plain TextView with the title on one line
 * and the note text below it. The owner sets the cursor, the dark-mode flag, the click lambdas and
 * the swipe callback. Assigning a new cursor rebinds the whole list.
 */
package adapter

import android.database.Cursor
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.cyteto.simplify.R

/** The notes list: a row a note of the cursor, with its title and text. */
class NoteAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var darkMode = false
    var cursor: Cursor? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var onNoteClick: ((Long, String, String) -> Unit)? = null
    var onNoteLongClick: ((Long, String, String) -> Unit)? = null
    var itemHandler: ItemTouchHelper.Callback? = null

    override fun getItemCount() = cursor?.count ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(48, 32, 48, 32)
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as TextView
        // Columns are read by position, so they follow the table's order: _id, ctitle, cnote. The
        // cursor is never null here, because a null cursor makes the count 0 and then no row is
        // bound.
        cursor!!.moveToPosition(position)
        val id = cursor!!.getLong(0)
        val title = cursor!!.getString(1)
        val note = cursor!!.getString(2)
        row.text = "$title\n$note"
        row.setTextColor(row.resources.getColor(if (darkMode) R.color.white else R.color.almost_black))
        // NoteItemHandler reads this tag back as the id of the note to delete when the row is
        // swiped.
        row.tag = id
        row.setOnClickListener { onNoteClick?.invoke(id, title, note) }
        row.setOnLongClickListener { onNoteLongClick?.invoke(id, title, note); true }
    }

    /**
     * itemHandler must be set before the adapter is attached to a list.
     */
    override fun onAttachedToRecyclerView(view: RecyclerView) = ItemTouchHelper(itemHandler!!).attachToRecyclerView(view)
}
