package ru.alrevo.common.transformer.text

import android.text.SpannableStringBuilder

/**
 * Joins two styled parts, e.g. an amount and its currency, with [divider] between them and, with
 * [withSpace], a space after the divider.
 */
class SplitTextTransformer(
    private val first: TextTransformer,
    private val second: TextTransformer,
    private val divider: String,
    private val withSpace: Boolean
) {

    fun transform(): CharSequence = SpannableStringBuilder()
        .append(first.transform())
        .append(divider)
        .append(if (withSpace) " " else "")
        .append(second.transform())
}
