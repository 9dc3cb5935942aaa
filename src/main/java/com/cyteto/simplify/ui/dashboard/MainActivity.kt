/*
 * Builds the main notes screen: it reads a dark-mode flag from shared preferences, picks the
 * theme, inflates the layout and recolours the toolbar, drawer, navigation view and button for
 * that mode. Notes come from the view model's repository as a Cursor, pass through a LiveData, and
 * reach the adapter held in the companion, together with mode-aware click listeners. The drawer
 * toggle gets a white menu icon in dark mode and the usual state-matched arrow otherwise. The flag
 * must be read and the theme set before inflation, and onDestroy releases the binding, the
 * adapter's cursor and the adapter.
 */
package com.cyteto.simplify.ui.dashboard

import adapter.NoteAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.cyteto.simplify.R
import common.BaseActivity
import common.DelegatingCallback
import common.FabClickListener
import common.NoteItemHandler
import databinding.ActivityMainBinding
import e.DrawerToggle
import kotlinx.coroutines.launch
import listener.NavigationIconClickListener

class MainActivity : BaseActivity() {

    /**
     * Set in onCreate and cleared in onDestroy, so every !! below relies on being called only
     * between those two points.
     */
    private var binding: ActivityMainBinding? = null

    /**
     * The view model is created lazily on first access and scoped to this activity, so it outlives
     * configuration changes while this activity instance does not.
     */
    private val viewModel by viewModels<MainActivityViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing file or key yields false, so a fresh install starts in light mode.
        val darkMode = getSharedPreferences("com.example.simplify", Context.MODE_PRIVATE)
            .getBoolean("dark_mode_preference", false)

        if (darkMode) {
            // The theme has to be set before inflation and setContentView, because views read
            // theme attributes only when they are inflated.
            setTheme(R.style.AppTheme_dark)
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        binding!!.toolbarBinding.toolbar.context.setTheme(R.style.ToolbarTheme_dark)

        if (darkMode) {

            // Context.getColor and getDrawable need API 23; the else branch uses the older
            // Resources calls to apply the same dark colours on earlier devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding!!.toolbarBinding.toolbar.setBackgroundColor(baseContext.getColor(R.color.componentDarkColor))
                binding!!.toolbarBinding.title.setTextColor(baseContext.getColor(R.color.pureWhite))
                binding!!.drawer.setBackgroundColor(baseContext.getColor(R.color.darkGray))
                binding!!.drawer.setStatusBarBackgroundColor(baseContext.getColor(R.color.darkGray))
                binding!!.navigationView.itemTextColor = ColorStateList.valueOf(baseContext.getColor(R.color.white))
                binding!!.navigationView.itemIconTintList = ColorStateList.valueOf(baseContext.getColor(R.color.white))
                binding!!.navigationView.backgroundTintList = ColorStateList.valueOf(baseContext.getColor(R.color.darkGray))
                binding!!.navigationView.foregroundTintList = ColorStateList.valueOf(baseContext.getColor(R.color.white))
                binding!!.navigationView.setBackgroundColor(baseContext.getColor(R.color.componentDarkColor))
                // Assumes the navigation view has a header at index 0 that contains a TextView
                // with id simplify.
                binding!!.navigationView.getHeaderView(0).setBackgroundColor(baseContext.getColor(R.color.componentDarkColor))
                binding!!.navigationView.getHeaderView(0).findViewById<TextView>(R.id.simplify).setTextColor(baseContext.getColor(R.color.pureWhite))
                binding!!.fab.backgroundTintList = ColorStateList.valueOf(baseContext.getColor(R.color.componentDarkColor))
                binding!!.fab.setImageDrawable(baseContext.getDrawable(R.drawable.ic_add))
            } else {
                binding!!.toolbarBinding.toolbar.setBackgroundColor(resources.getColor(R.color.componentDarkColor))
                binding!!.toolbarBinding.title.setTextColor(resources.getColor(R.color.pureWhite))
                binding!!.drawer.setBackgroundColor(resources.getColor(R.color.darkGray))
                binding!!.drawer.setStatusBarBackgroundColor(resources.getColor(R.color.darkGray))
                binding!!.navigationView.itemTextColor = ColorStateList.valueOf(resources.getColor(R.color.white))
                binding!!.navigationView.itemIconTintList = ColorStateList.valueOf(resources.getColor(R.color.white))
                binding!!.navigationView.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.darkGray))
                binding!!.navigationView.foregroundTintList = ColorStateList.valueOf(resources.getColor(R.color.white))
                binding!!.navigationView.setBackgroundColor(resources.getColor(R.color.componentDarkColor))
                binding!!.navigationView.getHeaderView(0).setBackgroundColor(resources.getColor(R.color.componentDarkColor))
                // Below API 23 this header title is set to white, while the API 23 branch uses
                // pureWhite.
                binding!!.navigationView.getHeaderView(0).findViewById<TextView>(R.id.simplify).setTextColor(resources.getColor(R.color.white))
                binding!!.fab.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.componentDarkColor))
                binding!!.fab.setImageDrawable(resources.getDrawable(R.drawable.ic_add))
            }

        } else {
            // In light mode only the toolbar, drawer and navigation view are recoloured; the
            // header and button keep their layout colours.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding!!.toolbarBinding.toolbar.setBackgroundColor(baseContext.getColor(android.R.color.white))
                binding!!.drawer.setBackgroundColor(baseContext.getColor(android.R.color.transparent))
                binding!!.navigationView.itemTextColor = ColorStateList.valueOf(baseContext.getColor(R.color.almost_black))
                binding!!.navigationView.itemIconTintList = ColorStateList.valueOf(baseContext.getColor(R.color.almost_black))
                binding!!.navigationView.backgroundTintList = ColorStateList.valueOf(baseContext.getColor(R.color.colorLightGray))
                binding!!.navigationView.foregroundTintList = ColorStateList.valueOf(baseContext.getColor(R.color.almost_black))
                binding!!.navigationView.setBackgroundColor(
                    baseContext.getColor(R.color.colorLightGray)
                )
            } else {
                binding!!.toolbarBinding.toolbar.setBackgroundColor(resources.getColor(android.R.color.white))
                binding!!.drawer.setBackgroundColor(resources.getColor(android.R.color.transparent))
                binding!!.navigationView.itemTextColor = ColorStateList.valueOf(resources.getColor(R.color.almost_black))
                binding!!.navigationView.itemIconTintList = ColorStateList.valueOf(resources.getColor(R.color.almost_black))
                binding!!.navigationView.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorLightGray))
                binding!!.navigationView.foregroundTintList = ColorStateList.valueOf(resources.getColor(R.color.almost_black))
                binding!!.navigationView.setBackgroundColor(
                    resources.getColor(R.color.colorLightGray)
                )
            }
        }

        setSupportActionBar(binding!!.toolbarBinding.toolbar)
        // The title is turned off on the action bar, so only the toolbar's own title view shows
        // text.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The button's listener receives the same dark-mode flag so it can style what it opens.
        binding!!.fab.setOnClickListener(FabClickListener(this, darkMode))
        // Replaces any adapter left in the companion, so each created activity gets a fresh
        // instance.
        notesAdapter = NoteAdapter()

        lifecycleScope.launch{
            val notes = MutableLiveData<Cursor>()
            // postValue hands the cursor to the main thread, and the observer gets it only once
            // this activity is at least started.
            notes.postValue(viewModel.repository.getNotes())
            notes.observe(
                this@MainActivity, DelegatingCallback {
                    // A null cursor leaves the list with no adapter attached; the adapter, its
                    // cursor and both click listeners are set only for a non-null value.
                    if (it != null) {
                        binding!!.recyclerView.adapter = notesAdapter
                        notesAdapter?.darkMode = darkMode
                        notesAdapter?.cursor = it
                        notesAdapter?.onNoteClick = NoteClickListener(this@MainActivity, darkMode)
                        notesAdapter?.onNoteLongClick = NoteLongClickListener(this@MainActivity, darkMode)
                    }
                }
            )
        }

        // The same DelegatingCallback type that wraps the note observer also handles drawer menu
        // selections here, constructed with the activity.
        binding!!.navigationView.setNavigationItemSelectedListener(DelegatingCallback(this))

        // One toggle is built for both modes; the branches below differ only in which icon it
        // shows and how clicks on it are handled.
        val toggle = DrawerToggle(this, binding!!.drawer, binding!!.toolbarBinding.toolbar)
        if (darkMode) {
            // Disable the animated drawer arrow and use the white menu icon instead.
            if (toggle.arrowEnabled) {
                // Shows the stored icon in place of the arrow before the arrow is switched off, so
                // the animated indicator is not drawn.
                toggle.setIcon(toggle.icon, 0)
                toggle.arrowEnabled = false
            }
            // If no drawable comes back, the toolbar's current navigation icon is used, so the
            // toggle never stores a null icon.
            var icon: Drawable? = resources.getDrawable(R.drawable.ic_menu_white)
            if (icon == null) {
                icon = toggle.toolbar.navigationIcon
            }
            toggle.icon = icon
            if (!toggle.arrowEnabled) {
                toggle.setIcon(icon, 0)
            }
            binding!!.drawer.addDrawerListener(toggle)
            // In dark mode a separate listener handles clicks on the navigation icon, built with
            // the activity and the value 2.
            toggle.onIconClick = NavigationIconClickListener(
                this,
                2
            )
        } else {
            // Registering the toggle lets it follow drawer slides and open or close events in
            // light mode as well.
            binding!!.drawer.addDrawerListener(toggle)

            // Ensure the drawer arrow indicator is correct.
            toggle.setPosition(if (toggle.drawer.isDrawerOpen(GravityCompat.START)) 1.0f else 0.0f)
            // Show the drawer arrow with the description matching the drawer state.
            if (toggle.arrowEnabled) {
                // For example, if the drawer is already open on the start edge at creation, the
                // arrow is shown at position 1.0 with the close description.
                val descriptionResId: Int =
                    if (toggle.drawer.isDrawerOpen(GravityCompat.START)) toggle.closeDescription else toggle.openDescription
                toggle.setIcon(toggle.arrow, descriptionResId)
            }
        }

        // This handler is set right away in onCreate, while the cursor and click listeners are set
        // only when the LiveData delivers notes.
        notesAdapter?.itemHandler = (NoteItemHandler(this))

    }

    /**
     * The adapter is held statically until onDestroy, and lint's static-leak warning
     * is suppressed for it. Each onCreate replaces it with a new instance.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        var notesAdapter: NoteAdapter? = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding releases the view tree.
        binding = null
        // The cursor is closed before the adapter reference is dropped, since nothing else here
        // holds it.
        notesAdapter?.cursor?.close()
        notesAdapter = null
    }
}
