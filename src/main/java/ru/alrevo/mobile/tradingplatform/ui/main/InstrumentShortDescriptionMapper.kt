/*
 * Combines a formatted quotation with a fixed instrument into a short description for display.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.ui.main.entity.FormattedQuotation
import ru.alrevo.mobile.tradingplatform.ui.main.entity.InstrumentShortDescription

internal class InstrumentShortDescriptionMapper(
    private val instrument: Instrument,
    private val model: TradingMainViewModel
) : Function1<FormattedQuotation, InstrumentShortDescription> {
    /**
     * Only the quotation's formatted string is used. The spread is computed by the view model from
     * the instrument's own bid and ask fields, not from the incoming quotation.
     */
    override fun invoke(it: FormattedQuotation) = InstrumentShortDescription(
        name = instrument.name,
        formattedQuotation = it.formattedValue,
        spread = model.calculateSpread(instrument.bid, instrument.ask)
    )
}
