@file:JvmName("XySeriesInfoProviderKt")

package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

import android.content.Context
import android.content.res.ColorStateList
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.widget.TextView
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import java.text.SimpleDateFormat
import java.util.Locale
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.core.extension.color
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dp
import ru.alrevo.mobile.tradingplatform.ui.core.extension.drawable

/**
 * Creates the chart tooltip text: the y value on the first line, the x label below it.
 *
 * @param x x axis value representation
 * @param y y axis value representation
 * @return decorated value and x label representation
 */
fun createSpannedInstrumentChartTooltip(context: Context, x: CharSequence, y: CharSequence): CharSequence = buildSpannedString {
    // The y value comes first in the headline style, and the x label follows as a
    // secondary-coloured caption.
    inSpans(
        TextAppearanceSpan(context, R.style.TextAppearance_AppTheme_Headline4)
    ) {
        append(y)
        // The line break sits inside the headline span, so the caption always starts on its own
        // line.
        appendLine()
    }
    inSpans(
        TextAppearanceSpan(context, R.style.TextAppearance_AppTheme_Caption),
        ForegroundColorSpan(context.color(R.color.textColorSecondary)),
    ) {
        append(x)
    }
}

fun TextView.stylizeChartTooltip() {
    background = drawable(R.drawable.bg_rect_rounded_corners_4)
    backgroundTintList = ColorStateList.valueOf(context.color(R.color.colorOnBackground))
    gravity = Gravity.CENTER
    setPadding(dip(4), dip(4), dip(4), dip(4))
    // Lifts the tooltip above the chart so it casts a shadow.
    elevation = dp(8)
}

/**
 * SimpleDateFormat is not thread-safe, so each thread gets its own instance. The US locale keeps
 * the digits the same whatever the device locale.
 */
val DATE_FORMAT = object : ThreadLocal<SimpleDateFormat>() {
    override fun initialValue() = SimpleDateFormat("dd.MM.yy HH:mm", Locale.US)
}
