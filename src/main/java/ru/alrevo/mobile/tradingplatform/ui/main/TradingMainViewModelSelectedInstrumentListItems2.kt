/*
 * Maps each instrument to its toolbar item props through toInstrumentListUiModel, keeping the
 * list's order and size; an empty list gives an empty list.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toInstrumentListUiModel
import ru.alrevo.mobile.tradingplatform.ui.main.view.InstrumentToolbarItemView

private object TradingMainViewModelSelectedInstrumentListItems2 : (List<Instrument>) -> List<InstrumentToolbarItemView.Props> {
    override fun invoke(it: List<Instrument>): List<InstrumentToolbarItemView.Props> = it.map { it.toInstrumentListUiModel() }
}
