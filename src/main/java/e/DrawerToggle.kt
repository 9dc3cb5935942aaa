/*
 * Keeps the toolbar's navigation button in step with the start-side drawer. Clicks toggle the
 * drawer, and as a drawer listener it moves the arrow drawable's progress and swaps the button's
 * accessibility text. Its callbacks run only once it is added as a listener on the drawer.
 */
package e

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.cyteto.simplify.R

/** The toolbar's drawer toggle: its button opens and closes the drawer, its arrow follows the drawer. */
class DrawerToggle(activity: Activity, val drawer: DrawerLayout, val toolbar: Toolbar) : DrawerLayout.SimpleDrawerListener() {

    val arrow = DrawerArrowDrawable(activity)
    var icon: Drawable? = toolbar.navigationIcon
    var arrowEnabled = true
    val openDescription = R.string.navigation_drawer_open
    val closeDescription = R.string.navigation_drawer_close
    var onIconClick: View.OnClickListener? = null

    /**
     * When arrowEnabled is false the button is not a drawer toggle, so clicks go to onIconClick,
     * and nothing happens if that is null.
     */
    init {
        toolbar.setNavigationOnClickListener {
            when {
                !arrowEnabled -> onIconClick?.onClick(it)
                drawer.isDrawerOpen(Gravity.START) -> drawer.closeDrawer(Gravity.START)
                else -> drawer.openDrawer(Gravity.START)
            }
        }
    }

    fun setIcon(drawable: Drawable?, descriptionRes: Int) {
        toolbar.navigationIcon = drawable
        toolbar.setNavigationContentDescription(descriptionRes)
    }

    /**
     * Progress 0 is the closed drawer and 1 the fully open one. onDrawerSlide passes the slide
     * offset, so a half-open drawer gives 0.5.
     */
    fun setPosition(position: Float) = arrow.setProgress(position)

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) = setPosition(slideOffset)

    override fun onDrawerOpened(drawerView: View) {
        // Opening and closing set the exact end values rather than relying on the last slide
        // offset.
        setPosition(1f)
        if (arrowEnabled) toolbar.setNavigationContentDescription(closeDescription)
    }

    override fun onDrawerClosed(drawerView: View) {
        setPosition(0f)
        if (arrowEnabled) toolbar.setNavigationContentDescription(openDescription)
    }
}
