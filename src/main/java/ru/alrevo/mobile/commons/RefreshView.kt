/*
 * Declares a single callback with a flag to show or hide a refresh view.
 */
package ru.alrevo.mobile.commons

interface RefreshView {

    fun showRefreshView(show: Boolean)

}
