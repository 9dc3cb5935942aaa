/*
 * Serves two roles. As a LiveData observer it forwards each new cursor to the given lambda. As the
 * drawer's item listener it toggles the stored dark-mode preference.
 */
package common

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.view.MenuItem
import androidx.lifecycle.Observer
import com.google.android.material.navigation.NavigationView

/** Hands each notes cursor to a lambda; made from an activity, its drawer item flips dark mode. */
class DelegatingCallback(private val onCursor: (Cursor?) -> Unit) : Observer<Cursor>,
    NavigationView.OnNavigationItemSelectedListener {

    private lateinit var activity: Activity

    constructor(activity: Activity) : this({}) {
        this.activity = activity
    }

    override fun onChanged(cursor: Cursor?) = onCursor(cursor)

    /**
     * Any drawer item toggles the flag, since the item is not checked. recreate rebuilds the
     * activity so it is set up again with the new value, and returning true marks the item as
     * handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val preferences = activity.getSharedPreferences("com.example.simplify", Context.MODE_PRIVATE)
        val darkMode = preferences.getBoolean("dark_mode_preference", false)
        preferences.edit().putBoolean("dark_mode_preference", !darkMode).apply()
        activity.recreate()
        return true
    }
}
