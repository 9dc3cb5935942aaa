/*
 * Starts EditNoteActivity with the tapped note's id, title and text plus the dark-mode flag.
 * Because the id extra is present, saving in the editor replaces that note instead of adding a new
 * one.
 */
package com.cyteto.simplify.ui.dashboard

import android.app.Activity
import android.content.Intent
import com.cyteto.simplify.ui.edit.EditNoteActivity

/** A tap on a note: opens it in the editor. */
class NoteClickListener(private val activity: Activity, private val darkMode: Boolean) : (Long, String, String) -> Unit {

    override fun invoke(id: Long, title: String, note: String) = activity.startActivity(
        Intent(activity, EditNoteActivity::class.java).putExtra("darkMode", darkMode)
            .putExtra("id", id).putExtra("title", title).putExtra("note", note)
    )
}
