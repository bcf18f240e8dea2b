/*
 * Turns monetary amounts into styled text made of a sign, digits grouped in threes with a fraction
 * padded or cut to the currency scale, and the currency symbol. The colored and Decimal entry
 * points pass their digits through formatWithSpacesBetween, while Float.format passes its printf
 * output directly to buildFundsString, which adds the sign and symbol. The colored variants tint
 * the whole text with a rise or fall color and leave zero uncolored.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.formatter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.annotation.ColorRes
import java.util.Locale
import kotlin.math.abs
import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.Currency
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

private const val GROUP_LENGTH = 3

fun Float.formatColored(resourceReader: ResourceReader, currency: Currency): CharSequence {
    // The absolute value is printed with the currency scale and a dot separator, so -12.5f at
    // scale 2 becomes "12.50", and the sign is decided separately from the comparisons.
    return "%.${currency.scale}f".format(Locale.US, abs(this))
        .formatColored(resourceReader, this > 0, this == 0.0f, currency)
}

fun String.formatColored(
    resourceReader: ResourceReader,
    isPositive: Boolean,
    isZero: Boolean,
    currency: Currency
): CharSequence {
    // Zero yields no color resource, so no span is set below and the text keeps its default color.
    val color = getColorForProfit(isPositive, isZero)
        ?.let { resourceReader.getColor(it) }

    return SpannableStringBuilder().apply {
        // The sign comes only from the flags, never from the receiver string, so a leading minus
        // in the string would be kept as part of the digits.
        append(
            buildFundsString(
                if (isZero) "" else if (isPositive) "+" else "-",
                currency,
                this@formatColored.formatWithSpacesBetween(currency)
            )
        )
        if (color != null) {
            setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
        .let { SpannedString(it) }
}

fun Decimal<*>.formatColored(resourceReader: ResourceReader, currency: Currency): CharSequence {
    val color = getColorForProfit(this.isPositive(), this.isZero())
        ?.let { resourceReader.getColor(it) }

    return SpannableStringBuilder().apply {
        // abs() strips the sign before grouping, so the only sign shown is the one chosen here
        // from isZero and isPositive.
        append(
            buildFundsString(
                if (this@formatColored.isZero()) "" else if (this@formatColored.isPositive()) "+" else "-",
                currency,
                this@formatColored.abs().toString().formatWithSpacesBetween(currency)
            )
        )
        if (color != null) {
            setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
        .let { SpannedString(it) }
}

/**
 * Only negative values get a sign, with no plus for positive ones, unlike formatColored; with
 * decreaseFractionalPartSize the digits after the dot are drawn at 0.8 of the text size.
 */
fun Decimal<*>.format(currency: Currency, decreaseFractionalPartSize: Boolean = false): CharSequence =
    buildFundsString(
        if (!this.isPositive() && !this.isZero()) "-" else "",
        currency,
        this.abs().toString().formatWithSpacesBetween(
            currency,
            fractionalPartDecreaseProportion = if (decreaseFractionalPartSize) {
                0.8f
            } else {
                1f
            }
        )
    )

fun Float.format(currency: Currency): CharSequence {
    // Zero and positive values get no sign, and the digits are not grouped into threes on this
    // path.
    val sign = if (this >= 0.0f) "" else "-"
    val amount = "%.${currency.scale}f".format(Locale.US, abs(this))
    return buildFundsString(sign, currency, amount)
}

fun String.formatWithSpacesBetween(
    currency: Currency,
    alwaysAddFractionalPart: Boolean = false,
    alwaysZeroFillFractionalPart: Boolean = true,
    fractionalPartDecreaseProportion: Float = 1f
): CharSequence {
    // Takes everything before the first dot, or the whole string when there is no dot.
    val integerPart = substringBefore('.')
    val fractionalString =
        buildFractionalPart(this, currency, alwaysAddFractionalPart, alwaysZeroFillFractionalPart)
    // Counts the spaces between groups of three: 7 digits give 7/3 = 2 spaces ("1 234 567"), while
    // 6 digits give 6/3-1 = 1 space ("123 456").
    val spaceCount = if (integerPart.length % GROUP_LENGTH == 0) {
        integerPart.length / GROUP_LENGTH - 1
    } else {
        integerPart.length / GROUP_LENGTH
    }

    return SpannableStringBuilder().run {
        if (spaceCount != 0) {
            buildGroups(this, integerPart, spaceCount)
        } else {
            append(integerPart)
        }
        if (fractionalString.isNotEmpty()) {
            append('.')
            // A proportion of 1f leaves the fraction at its normal size; the span covers only the
            // digits after the dot, not the dot itself.
            val fractionalSpan = RelativeSizeSpan(fractionalPartDecreaseProportion)
            val spanStart = length
            append(fractionalString)
            setSpan(fractionalSpan, spanStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        SpannedString(this)
    }
}

private fun buildFundsString(sign: String, currency: Currency, formatted: CharSequence): CharSequence {
    // USD and EUR put the symbol in front of the digits, right after the sign; every other
    // currency puts it after the digits, separated by a space.
    return when (currency) {
        is Currency.USD, Currency.EUR -> {
            SpannableStringBuilder().apply {
                append(sign)
                append(currency.symbol)
                append(formatted)
            }.let { SpannedString(it) }
        }
        is Currency.OTHER, Currency.EUC, Currency.USC, Currency.RUB -> {
            SpannableStringBuilder().apply {
                append(sign)
                append(formatted)
                append(" ")
                append(currency.symbol)
            }.let { SpannedString(it) }
        }
    }
}

@ColorRes
private fun getColorForProfit(isPositive: Boolean, isZero: Boolean): Int? =
    when {
        isZero -> null
        isPositive -> R.color.colorRaise
        else -> R.color.colorFall
    }

private fun buildFractionalPart(
    value: String,
    currency: Currency,
    alwaysAddFractionalPart: Boolean,
    alwaysZeroFillFractionalPart: Boolean
): String {
    var fractionalPart = value.substringAfter(
        '.',
        /* a value without a fractional part gets "0" when alwaysAddFractionalPart is set */
        if (alwaysAddFractionalPart) "0" else ""
    )
    // The fraction is padded or cut only when the scale is nonzero and a fraction exists; at scale
    // 2, "5" becomes "50" and "12345" becomes "12", with no rounding.
    if (currency.scale != 0 && alwaysZeroFillFractionalPart && fractionalPart.isNotEmpty()) {
        when {
            fractionalPart.length < currency.scale -> {
                fractionalPart += "0".repeat(currency.scale - fractionalPart.length)
            }
            fractionalPart.length > currency.scale -> {
                fractionalPart = fractionalPart.take(currency.scale)
            }
            else -> {
            }
        }
    }

    return fractionalPart
}

private fun buildGroups(
    builder: SpannableStringBuilder,
    source: String,
    spaceCount: Int
): SpannableStringBuilder = builder.apply {
    // Stores the start index of each group after the first: for "1234567" with 2 spaces the
    // indices are 7-2*3=1 and 7-1*3=4, so the leading group is "1".
    val indices = IntArray(spaceCount).apply {
        for (j in 0 until spaceCount) {
            this[j] = source.length - (spaceCount - j) * GROUP_LENGTH
        }

        append(source.substring(0, this[0]))
        append(' ')
    }

    // Appends each later group with a trailing space, except the last group, which runs to the end
    // of the source.
    for (j in 0 until spaceCount) {
        if (j == indices.lastIndex) {
            append(source.substring(indices[j], source.length))
        } else {
            append(source.substring(indices[j], indices[j + 1]))
            append(' ')
        }
    }
}
