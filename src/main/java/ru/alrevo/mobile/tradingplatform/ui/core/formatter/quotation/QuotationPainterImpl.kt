/*
 * Renders a price as text, colouring from the first differing character to the end with a raise or
 * fall colour read through ResourceReader. An unchanged price is returned as plain formatted text.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.compareTo
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

/**
 * Default implementation of painting
 */
class QuotationPainterImpl(val resourceReader: ResourceReader) : QuotationPainter {

    override fun paintQuotation(previousValue: Decimal<*>, currentValue: Decimal<*>): CharSequence {
        return if (currentValue != previousValue) {
            val builder = SpannableStringBuilder()
            val spannablePart = currentValue.formatToString()
            val oldString = previousValue.formatToString()

            // Both values go through formatToString, so the index is taken over the strings the
            // user sees. For example, old "1.2345" and new "1.2350" give 4, so only "50" is
            // coloured.
            val firstIndexUnequal = findFirstUnequalIndex(oldString, spannablePart)

            builder.append(spannablePart)
            builder.setSpan(
                ForegroundColorSpan(
                    getColorForQuotation(previousValue, currentValue)
                ),
                firstIndexUnequal,
                spannablePart.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )

            // The builder is copied into an immutable SpannedString before it is returned.
            SpannedString(builder)
        } else {
            currentValue.formatToString()
        }
    }

    /**
     * @param previousQuotation old quotation value
     * @param newQuotation new quotation value
     * @return color for a new quotation
     */
    @ColorInt
    private fun getColorForQuotation(
        previousQuotation: Decimal<*>,
        newQuotation: Decimal<*>
    ): Int =
        if (newQuotation > previousQuotation) {
            // Any value not greater than previousQuotation gets the fall colour.
            resourceReader.getColor(R.color.colorRaise)
        } else {
            resourceReader.getColor(R.color.colorFall)
        }
}
