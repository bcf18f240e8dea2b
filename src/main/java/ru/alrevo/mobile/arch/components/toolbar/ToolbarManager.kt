/*
 * Operations that change a toolbar's menu items and views by resource id, and that set its title
 * text.
 */
package ru.alrevo.mobile.arch.components.toolbar

import android.view.MenuItem
import android.widget.TextView
import androidx.annotation.IdRes

interface ToolbarManager {
    fun enableMenuItem(@IdRes id: Int, enable: Boolean)
    fun updateMenuItem(@IdRes id: Int, configuration: (MenuItem) -> Unit)
    fun updateTitle(@IdRes id: Int, configuration: (TextView) -> Unit)

    /**
     * Callers may pass only a title.
     */
    fun setTitle(title: String, subTitle: String? = null)
}
