/*
 * Extends ViewCbRates so the section view can receive header title string IDs.
 */
package ru.alrevo.mobile.content.pages.today.sections.cb_rates

import ru.alrevo.mobile.content.pages.today.cb_rates.ViewCbRates

interface ViewSectionCbRates : ViewCbRates {

    fun setHeadTitles(titleIds: IntArray)
}
