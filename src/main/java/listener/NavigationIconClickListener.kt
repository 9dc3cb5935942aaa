/*
 * Opens the start-side drawer on each click. It looks the DrawerLayout up by the drawer id every
 * time, so the activity's layout must contain that id.
 */
package listener

import android.app.Activity
import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.cyteto.simplify.R

/** The toolbar's navigation button in dark mode: opens the activity's drawer. */
class NavigationIconClickListener(private val activity: Activity, kind: Int) : View.OnClickListener {

    override fun onClick(view: View) = activity.findViewById<DrawerLayout>(R.id.drawer).openDrawer(Gravity.START)
}
