/*
 * Tests whether the toolbar props list has any items, returning false for an empty list.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.ui.main.view.InstrumentToolbarItemView

private object TradingMainViewModelSelectedInstrumentListItems3 : (List<InstrumentToolbarItemView.Props>) -> Boolean {
    override fun invoke(it: List<InstrumentToolbarItemView.Props>): Boolean = it.isNotEmpty()
}
