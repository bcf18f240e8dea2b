package ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation

import org.decimal4j.api.Decimal

/**
 * Interface for painting the two currency exchange prices
 */
fun interface QuotationPainter {
    /**
     * Formats [currentValue] and colours the part that differs from [previousValue]
     */
    fun paintQuotation(previousValue: Decimal<*>, currentValue: Decimal<*>): CharSequence
}
