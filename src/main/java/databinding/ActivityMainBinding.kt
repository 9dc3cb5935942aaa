/*
 * Holds typed references to the main layout's views, found by id once when the binding is built.
 * drawer is the same object as root.
 */
package databinding

import android.view.LayoutInflater
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.cyteto.simplify.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView

/** The views of activity_main.xml. */
class ActivityMainBinding(val root: DrawerLayout) {

    val drawer = root
    val toolbarBinding = ToolbarBinding(root.findViewById(R.id.toolbar), root.findViewById(R.id.title))
    val navigationView: NavigationView = root.findViewById(R.id.navigationView)
    val fab: FloatingActionButton = root.findViewById(R.id.fab)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    companion object {
        // Inflating with a null parent returns the layout's root DrawerLayout itself, and its own
        // layout_ attributes are not applied until it is attached.
        fun inflate(inflater: LayoutInflater) =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, null) as DrawerLayout)
    }
}
