/*
 * Declares the analytics callbacks that the instrument selection screens fire on user actions such
 * as choosing groups, sorting, selecting and marking favourites.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select.analytics

interface InstrumentSelectAnalyticsAdapter {
    fun addOnTradingMainClicked(selectedInstrumentIds: Set<String>)
    fun onGroupSelected(groupTitle: String)
    fun onSortOptionClicked(sortTypeName: String)
    fun onDetailsClick()
    fun multiSelectionModeEnabled()
    fun onItemClicked(instrumentId: String)
    fun onFavoriteIconClicked()
}
