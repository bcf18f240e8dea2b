package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TickData
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationPainter

/**
 * realBid and realAsk are coloured against the previous plain bid and ask, not previous real
 * values, so all four colours share one baseline; pip costs pass through unchanged.
 */
fun QuotationTick.toTickData(quotationPainter: QuotationPainter,
                             previousTickDecimalBid: Decimal<*>,
                             previousTickDecimalAsk: Decimal<*>) = TickData(
        bid = bid,
        colorBid = quotationPainter.paintQuotation(previousTickDecimalBid, bid),
        ask = ask,
        colorAsk = quotationPainter.paintQuotation(previousTickDecimalAsk, ask),
        pipCostBuy = pipCostBuy,
        pipCostSell = pipCostSell,
        realBid = realBid,
        colorRealBid = quotationPainter.paintQuotation(previousTickDecimalBid, realBid),
        realAsk = realAsk,
        colorRealAsk = quotationPainter.paintQuotation(previousTickDecimalAsk, realAsk)
)
