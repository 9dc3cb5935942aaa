package databinding

import android.widget.TextView
import androidx.appcompat.widget.Toolbar

/** The toolbar of activity_main.xml and its title. */
class ToolbarBinding(val toolbar: Toolbar, val title: TextView)
