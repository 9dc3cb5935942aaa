/*
 * Robolectric tests that run MainActivity against the real notes database. They insert rows
 * directly, launch the dashboard, and compare the list's rows joined into one string, where each
 * row shows the title, a newline, then the note.
 */
package com.cyteto.simplify.ui.dashboard

import android.content.DialogInterface.*
import android.graphics.drawable.ColorDrawable
import android.view.*
import android.widget.*
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.Hilt_RevelateNoteApplication
import com.cyteto.simplify.R
import com.cyteto.simplify.ui.edit.EditNoteActivity
import com.google.android.material.navigation.NavigationView
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import org.robolectric.shadows.ShadowLooper.idleMainLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * ?1 binds the same argument twice, so each title is stored with its lowercase form as the
     * note: "A" gives the row "A\na".
     */
    private fun add(vararg titles: String) = titles.forEach {
        (getApplication() as Hilt_RevelateNoteApplication).repository.database.execSQL("INSERT INTO note (ctitle, cnote) VALUES (?, lower(?1))", arrayOf(it))
    }

    /**
     * Idling the main looper lets work posted to the main thread finish before the rows are read.
     */
    private fun launch() = buildActivity(MainActivity::class.java).setup().get().also { idleMainLooper() }

    private fun MainActivity.list() = findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Only the list's current child views are read, joined with ", ".
     */
    private fun MainActivity.rows() = list().run { List(childCount) { (getChildAt(it) as TextView).text }.joinToString() }

    private fun MainActivity.edit(view: View, note: String) {
        view.performClick()
        // The editor is built from the intent the click started, so it gets the same extras a user
        // would.
        buildActivity(EditNoteActivity::class.java, shadowOf(this).nextStartedActivity!!).setup().get().run {
            findViewById<EditText>(R.id.title).setText(note.uppercase())
            findViewById<EditText>(R.id.note).setText(note)
            findViewById<View>(R.id.save).performClick()
            // Saving runs in a coroutine; after idling, the editor must have called finish.
            idleMainLooper()
            assertTrue(isFinishing)
        }
    }

    @Test
    fun listsTheSavedNotes() {
        assertEquals("", launch().rows())
        add("A", "B")
        assertEquals("A\na, B\nb", launch().rows())
    }

    @Test
    fun editorAddsAndReplacesNotes() {
        add("A")
        launch().run {
            // Editing the first row replaces A with B, and the FAB then adds C, so A is gone.
            edit(list().getChildAt(0), "b")
            edit(findViewById(R.id.fab), "c")
            assertEquals("B\nb, C\nc", rows())
        }
    }

    @Test
    fun longPressAsksBeforeDeletingAndSwipeDeletes() {
        add("A", "B", "C")
        launch().run {
            // Pressing Cancel first must leave the notes intact; Delete then removes the first
            // row, A.
            for (button in listOf(BUTTON_NEGATIVE, BUTTON_POSITIVE)) {
                list().getChildAt(0).performLongClick()
                (getLatestDialog() as AlertDialog).getButton(button).performClick()
                idleMainLooper()
            }
            assertEquals("B\nb, C\nc", rows())
            // Swiping the second row, C, leaves only B. NoteItemHandler ignores the direction
            // argument.
            MainActivity.notesAdapter!!.itemHandler!!.onSwiped(list().run { getChildViewHolder(getChildAt(1)) }, 0)
            idleMainLooper()
            assertEquals("B\nb", rows())
        }
    }

    @Test
    fun drawerOpensAndSwitchesDarkMode() {
        // Each pass launches a fresh activity, so the colour check sees the preference flipped at
        // the end of the previous pass.
        for (dark in listOf(false, true, false)) launch().run {
            val toolbar = findViewById<View>(R.id.toolbar)
            assertEquals(getColor(if (dark) R.color.componentDarkColor else android.R.color.white), (toolbar.background as ColorDrawable).color)
            toolbar.touchables.first { it is ImageButton }.performClick()
            // Lets the drawer's opening animation run; computeScroll then settles it so
            // isDrawerOpen can be checked.
            idleMainLooper(1, SECONDS)
            findViewById<DrawerLayout>(R.id.drawer).run {
                computeScroll()
                idleMainLooper()
                assertTrue(isDrawerOpen(Gravity.START))
            }
            // Selecting the dark mode item flips the stored flag for the next launch.
            findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.dark_mode, 0)
        }
    }
}
