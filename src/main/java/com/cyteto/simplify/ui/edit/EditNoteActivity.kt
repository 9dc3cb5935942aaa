/*
 * Edits one note. The fields are filled from the intent extras, and Save writes them back through
 * EditNoteViewModel and then closes the screen.
 */
package com.cyteto.simplify.ui.edit

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.cyteto.simplify.R
import common.BaseActivity
import kotlinx.coroutines.launch

/** The note editor: Save stores the note, in place of the one it was opened on, and closes. */
class EditNoteActivity : BaseActivity() {

    private val viewModel by viewModels<EditNoteViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set before setContentView, or the layout is inflated with the default
        // theme.
        if (intent.getBooleanExtra("darkMode", false)) setTheme(R.style.AppTheme_dark)
        setContentView(R.layout.activity_edit_note)
        // A missing extra, as for a new note opened from the FAB, sets null text, which leaves the
        // field empty.
        val title = findViewById<EditText>(R.id.title).apply { setText(intent.getStringExtra("title")) }
        val note = findViewById<EditText>(R.id.note).apply { setText(intent.getStringExtra("note")) }
        findViewById<View>(R.id.save).setOnClickListener {
            lifecycleScope.launch {
                // Editing replaces rather than updates: the old note is deleted first and the
                // fields are then saved as a new note. Both steps run in order within one
                // coroutine, and finish runs only after both.
                if (intent.hasExtra("id")) viewModel.deleteNote(intent.getLongExtra("id", 0))
                viewModel.saveNote(title.text.toString(), note.text.toString())
                finish()
            }
        }
    }
}
