/*
 * Callback that a filter item fires with its new checked state and key.
 */
package ru.alrevo.mobile.content.pages.today.fin_news.filter.widget

interface OnFilterCheckedChangeListener {
    fun onFilterChanged(isChecked : Boolean, key : String)
}
