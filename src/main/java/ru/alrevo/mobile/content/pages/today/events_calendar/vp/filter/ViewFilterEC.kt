package ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter

import androidx.annotation.ArrayRes
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.model.events_calendar.filter.ECCountryFilterItem
import ru.alrevo.mobile.commons.model.events_calendar.filter.VolatileAttributes

/**
 * Contract that the presenter drives: setVolatileAttributes and then setFilters after loading,
 * updateCountryFilters after checks change in place, and two array getters that let the presenter
 * read resources without a Context.
 */
interface ViewFilterEC : MvpView {
    fun setFilters(filters: List<ECCountryFilterItem>)

    fun setVolatileAttributes(attributes: VolatileAttributes, segmentPosition: Int)

    fun updateCountryFilters()

    fun getIntArray(@ArrayRes arrayId: Int): IntArray

    fun getStringArray(@ArrayRes arrayId: Int): MutableList<String>
}
