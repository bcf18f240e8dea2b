/*
 * Formats Decimal values as display text, using the default locale's number format but with a
 * space as the grouping separator and a dot as the decimal separator. formatAsBalance splits the
 * formatted number at its last separator so the integer part and the fractional part plus currency
 * can get different spans. trimZeros formats the same way and then removes the spaces. Both take
 * their locale from getNumbersLocale.
 */
package ru.alrevo.money_transaction_form.ui.format

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

import org.decimal4j.api.Decimal

import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.components.colorFrom

internal fun Decimal<*>.formatAsBalance(
    currency: String?,
    context: Context,
    isBoldBalance: Boolean = false,
    scale: Int? = null,
): CharSequence {
    val spannableBuilder = SpannableStringBuilder()
    val format: DecimalFormat =
        NumberFormat.getInstance(getNumbersLocale()) as DecimalFormat

    // A given scale fixes both minimum and maximum fraction digits, so 1234.5 with scale 2 becomes
    // "1 234.50". Without a scale, the locale instance's default digit limits apply.
    if (scale != null) {
        format.apply {
            minimumFractionDigits = scale
            maximumFractionDigits = scale
        }
    }

    val symbols: DecimalFormatSymbols = format.decimalFormatSymbols
        .apply {
            groupingSeparator = ' '
            decimalSeparator = '.'
        }

    format.decimalFormatSymbols = symbols
    // Formatting goes through a double, so digits beyond double precision cannot show up in the
    // result.
    val dRate = this.doubleValue()
    val rateString: String = format.format(dRate)
    val decimalIndex = rateString.lastIndexOfAny(chars = charArrayOf('.', ','))

    // With no separator, such as for a whole number printed without fraction digits, the whole
    // string is the integer part and the tail is empty. For 1234 with currency "USD", that gives
    // "1 234" and " USD".
    val indexOfSeparator = if (decimalIndex == -1) rateString.length else decimalIndex
    val integerPart = rateString.substring(0, indexOfSeparator)
    val fractionalPart = rateString.substring(indexOfSeparator, rateString.length)
    val fractionalPartWithCurrency = currency?.let { "$fractionalPart $it" } ?: fractionalPart

    if (isBoldBalance) {
        // Only the integer part is made bold and 1.3 times larger. It keeps normal styling when
        // isBoldBalance is false.
        val integerSpans = arrayOf<Any>(StyleSpan(Typeface.BOLD), RelativeSizeSpan(1.3f))
        val integerStart = spannableBuilder.length
        spannableBuilder.append(integerPart)
        for (span in integerSpans) {
            spannableBuilder.setSpan(span, integerStart, spannableBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    } else {
        spannableBuilder.append(integerPart)
    }
    // The fraction and currency suffix are always drawn at 0.8 size in the white_50 color,
    // whichever way the integer part was styled.
    val fractionalSpans = arrayOf<Any>(
        RelativeSizeSpan(0.8f),
        ForegroundColorSpan(colorFrom(context, R.color.white_50)),
    )
    val fractionalStart = spannableBuilder.length
    spannableBuilder.append(fractionalPartWithCurrency)
    for (span in fractionalSpans) {
        spannableBuilder.setSpan(span, fractionalStart, spannableBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    // The mutable builder is copied into an immutable SpannedString before it is returned.
    return SpannedString(spannableBuilder)
}

internal fun Decimal<*>.trimZeros(): String {
    val format: DecimalFormat =
        NumberFormat.getInstance(getNumbersLocale()) as DecimalFormat

    val symbols: DecimalFormatSymbols = format.decimalFormatSymbols
        .apply {
            groupingSeparator = ' '
            decimalSeparator = '.'
        }

    format.decimalFormatSymbols = symbols
    val dRate = this.doubleValue()
    val rateString: String = format.format(dRate)

    return rateString.replace(" ", "")
}

/**
 * Any default locale whose string form contains "fa" anywhere is replaced by Locale.US. Every
 * other locale is returned unchanged.
 */
fun getNumbersLocale(): Locale {
    val locale = Locale.getDefault()
    return if (locale.toString().contains("fa")) {
        Locale.US
    } else {
        locale
    }
}
