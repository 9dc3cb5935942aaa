package e

import androidx.appcompat.widget.Toolbar

/** The toolbar's own navigation icon, as it was when the drawer toggle was made. */
class ToolbarDelegate(toolbar: Toolbar) {

    private val icon = toolbar.navigationIcon

    fun e() = icon
}
