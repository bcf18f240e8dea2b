/*
 * Picks one side of a quotation according to a price position fixed at construction. It takes both
 * the display string and the raw value from that side.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.ui.core.entity.PricePosition
import ru.alrevo.mobile.tradingplatform.ui.core.entity.Quotation
import ru.alrevo.mobile.tradingplatform.ui.main.entity.FormattedQuotation

internal class FormatQuotation(private val position: PricePosition) : Function1<Quotation, FormattedQuotation> {
    override fun invoke(it: Quotation) = FormattedQuotation(
        formattedValue = when (position) {
            PricePosition.Bid -> it.formattedBid
            else -> it.formattedAsk
        },
        value = when (position) {
            PricePosition.Bid -> it.bid
            else -> it.ask
        }
    )
}
