/*
 * Applies ToolbarManager calls to one AppCompat Toolbar. Each call looks up the item or view by id
 * and does nothing if the id is not found.
 */
package ru.alrevo.mobile.arch.components.toolbar

import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

class ToolbarManagerImpl constructor(private val toolbar: Toolbar) : ToolbarManager {

    companion object {
        /**
         * Items without an icon change only their enabled flag.
         */
        private fun enableMenuItem(menuItem: MenuItem, enable: Boolean) {
            menuItem.isEnabled = enable
            // Disabled items get a dimmed icon
            menuItem.icon?.alpha = if (enable) 255 else 64
        }
    }

    override fun enableMenuItem(id: Int, enable: Boolean) {
        toolbar.menu.findItem(id)?.let { i -> enableMenuItem(i, enable) }
    }

    override fun updateMenuItem(id: Int, configuration: (MenuItem) -> Unit) {
        toolbar.menu.findItem(id)?.let(configuration)
    }

    override fun updateTitle(id: Int, configuration: (TextView) -> Unit) {
        // Searches the whole toolbar view tree, so id can name any TextView inside it.
        toolbar.findViewById<TextView>(id)?.let(configuration)
    }

    override fun setTitle(title: String, subTitle: String?) {
        toolbar.title = title
        // A null subTitle removes any earlier subtitle.
        toolbar.subtitle = subTitle
    }
}
