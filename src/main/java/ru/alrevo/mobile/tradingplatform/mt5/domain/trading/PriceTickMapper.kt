/*
 * Maps a stored quotation tick into the UI's TickData, copying the raw values and adding a painted
 * character form of each price.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TickData
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationPainter

/**
 * Bid and real bid are both painted against previousTickDecimalBid, and ask and real ask against
 * previousTickDecimalAsk; each call passes the previous value first and the new one second.
 */
fun QuotationTick.toTickData(quotationPainter: QuotationPainter,
                             previousTickDecimalBid: Decimal<*>,
                             previousTickDecimalAsk: Decimal<*>) = TickData(
        priceBid = bid,
        priceBidChars = quotationPainter.paintQuotation(previousTickDecimalBid, bid),
        priceAsk = ask,
        priceAskChars = quotationPainter.paintQuotation(previousTickDecimalAsk, ask),
        pipCostBuy = pipCostBuy,
        pipCostSell = pipCostSell,
        realPriceBid = realBid,
        realPriceBidChars = quotationPainter.paintQuotation(previousTickDecimalBid, realBid),
        realPriceAsk = realAsk,
        realPriceAskChars = quotationPainter.paintQuotation(previousTickDecimalAsk, realAsk)
)
