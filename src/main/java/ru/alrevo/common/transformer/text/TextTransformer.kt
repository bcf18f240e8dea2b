package ru.alrevo.common.transformer.text

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

/**
 * Styles [text] with a size of [sizeDp] dp and, when given, a [color].
 */
open class TextTransformer(
    private val text: String,
    private val sizeDp: Int,
    private val color: Int?
) {

    open fun transform(): CharSequence = SpannableString(text).apply {
        setSpan(AbsoluteSizeSpan(sizeDp, true), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        color?.let { setSpan(ForegroundColorSpan(it), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }
}
