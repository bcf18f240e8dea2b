/*
 * Builds styled display strings for order and instrument values: a decimal with a lot or points
 * suffix, a spread label with a plural suffix, and a session opening time. Each span-based
 * function appends the plain text first. It then wraps only the suffix or time in spans through
 * inSpans, and returns a SpannedString copy of the builder. The two formatAsLots overloads build
 * the same output and differ only in whether resources come from a ResourceReader or a Context.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.format

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.core.text.inSpans
import ru.alrevo.common.injection.components.colorFrom
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.core.minus
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.decimal4j.api.Decimal

fun Decimal<*>.formatAsLots(resourceReader: ResourceReader): CharSequence {
    val builder = SpannableStringBuilder()
    builder.append(formatToString())

    // Both spans apply only to text appended inside the block, so the number keeps normal size and
    // color while the suffix is drawn at 80% size in the secondary color.
    builder.inSpans(
        RelativeSizeSpan(.8f),
        ForegroundColorSpan(resourceReader.getColor(R.color.textColorSecondary))
    ) { append(resourceReader.getString(R.string.value_input_suffix_lot)) }

    // Copying into a SpannedString returns text whose content and spans cannot be changed through
    // the returned value.
    return SpannedString(builder)
}

fun Decimal<*>.formatAsLots(context: Context): CharSequence {
    val builder = SpannableStringBuilder()
    builder.append(formatToString())

    builder.inSpans(
        RelativeSizeSpan(.8f),
        ForegroundColorSpan(context.getColor(R.color.textColorSecondary))
    ) { append(context.getString(R.string.value_input_suffix_lot)) }

    return SpannedString(builder)
}

fun Decimal<*>.formatAsPoints(resourceReader: ResourceReader): CharSequence {
    val builder = SpannableStringBuilder()
    val integerPart = this.integralPart()
    // Fractional values use the plain label, whole values the plural form
    val pointsString = if (this - integerPart != DecimalFactory.valueOf(0, 0)) {
        resourceReader.getString(R.string.instrument_points)
    } else {
        resourceReader.getQuantityString(
            R.plurals.value_input_suffix_points,
            integerPart.toBigDecimal().toInt(),
            integerPart
        )
    }

    // Unlike formatAsLots, a space separates the number from the suffix.
    builder.append("${formatToString()} ")
    builder.inSpans(
        RelativeSizeSpan(.8f),
        ForegroundColorSpan(resourceReader.getColor(R.color.textColorSecondary))
    ) { append(pointsString) }
    return SpannedString(builder)
}

fun Int.formatSpread(context: Context): String {
    // The same count selects the plural form and fills its format argument; the spread string
    // receives it as text, and both parts are joined with one space.
    val plurals = context.resources.getQuantityString(R.plurals.spread_value, this, this)
    val spread = context.resources.getString(R.string.instrument_spread, this.toString())
    return "$spread $plurals"
}

fun Long.formatSessionOpenTime(context: Context): CharSequence {
    val builder = SpannableStringBuilder()
    val dateFormat = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat {
            // The pattern yields an abbreviated weekday plus 24-hour time in the device locale;
            // the receiver is read as epoch milliseconds by Date.
            return SimpleDateFormat("E HH:mm:ss", Locale.getDefault())
        }
    }
    val date = Date(this)
    // Locale.ROOT upper-cases the weekday without locale-specific casing rules.
    val df = dateFormat.get()!!.format(date).uppercase(Locale.ROOT)

    builder.append("${context.resources.getString(R.string.trade_opens_prefix)} ")
    // Only the time is colored white; the prefix keeps the default text color.
    builder.inSpans(ForegroundColorSpan(colorFrom(context, R.color.white_100))) {
        append(
            df
        )
    }
    return SpannedString(builder)
}
