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
class c_2(activity: Activity, val b: DrawerLayout, private val toolbar: Toolbar) : DrawerLayout.SimpleDrawerListener() {

    val a = ToolbarDelegate(toolbar)
    val c = DrawerArrowDrawable(activity)
    var d: Drawable? = a.e()
    var e_4 = true
    val f = R.string.navigation_drawer_open
    val g = R.string.navigation_drawer_close
    var h: View.OnClickListener? = null

    init {
        toolbar.setNavigationOnClickListener {
            when {
                !e_4 -> h?.onClick(it)
                b.isDrawerOpen(Gravity.START) -> b.closeDrawer(Gravity.START)
                else -> b.openDrawer(Gravity.START)
            }
        }
    }

    fun e(drawable: Drawable?, descriptionRes: Int) {
        toolbar.navigationIcon = drawable
        toolbar.setNavigationContentDescription(descriptionRes)
    }

    fun f(position: Float) = c.setProgress(position)

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) = f(slideOffset)

    override fun onDrawerOpened(drawerView: View) {
        f(1f)
        if (e_4) toolbar.setNavigationContentDescription(g)
    }

    override fun onDrawerClosed(drawerView: View) {
        f(0f)
        if (e_4) toolbar.setNavigationContentDescription(f)
    }
}
