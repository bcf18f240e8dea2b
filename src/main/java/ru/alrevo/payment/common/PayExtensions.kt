/*
 * Helpers for payment views and text: setting margins, stripping whitespace, locale number
 * formatting, dimming the currency and percent parts of a commission, and converting dp to pixels.
 */
package ru.alrevo.payment.common

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import java.text.NumberFormat
import java.util.Locale
import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.components.colorFrom

/**
 * The view's layoutParams must be ConstraintLayout params, or the cast throws.
 */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    (layoutParams as ConstraintLayout.LayoutParams).setMargins(left, top, right, bottom)
    requestLayout()
}

/**
 * \s matches every whitespace character, so "4111 1111" becomes "41111111".
 */
fun String.replaceSpaces(): String = this.replace("\\s".toRegex(), "").trim()

fun String.formatCurrency(localeStr: String): String {
    val locale = Locale(localeStr)
    val format: NumberFormat = NumberFormat.getNumberInstance(locale)
    return format.format(this.toDoubleOrNull())
}

/**
 * Only the first occurrence of the currency and of % is shrunk to 0.8 and tinted white_50.
 * Example: "2 USD + 1%" styles "USD" and "%". A null or missing currency, or no %, returns the
 * text unstyled.
 */
fun String.formatAsCommissionValue(context: Context, currency: String?): SpannableString = if (currency != null && this.contains(currency) && this.contains("%")) {
    val currencyPartStart = this.indexOf(currency)
    val currencyPartEnd = currencyPartStart + currency.length
    val percentStart = this.indexOf("%")
    val percentEnd = percentStart + 1
    val string = SpannableString(this)
    string.setSpan(RelativeSizeSpan(0.8f), currencyPartStart, currencyPartEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    string.setSpan(ForegroundColorSpan(context.colorFrom(R.color.white_50)), currencyPartStart, currencyPartEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    string.setSpan(RelativeSizeSpan(0.8f), percentStart, percentEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    string.setSpan(ForegroundColorSpan(context.colorFrom(R.color.white_50)), percentStart, percentEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    string
} else {
    SpannableString(this)
}

/**
 * Pixels on this device's screen for [dp] density-independent pixels.
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

// Both forms would compile to the same static dpToPx(int), so this one takes another JVM name.
@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)
