/*
 * Holds Compose-side helpers for quotation text. findFirstUnequalIndex finds where a new price
 * string starts to differ from the old one, and toAnnotatedString uses that index to colour the
 * changed tail with AppColors: a rise gets contentPositive and anything else gets contentNegative.
 */
@file:JvmName("QuotationPainterImplKt")

package ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import compose.AppColors
import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.core.compareTo
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString

/**
 * Returns the first index at which [secondString] differs from [firstString],
 * or 0 if the dot positions of both strings differ.
 */
fun findFirstUnequalIndex(firstString: CharSequence, secondString: CharSequence): Int {
    // indexOfFirst yields -1 when there is no dot, so two strings without a dot count as aligned.
    // For example, "9.99" and "10.01" have dots at 1 and 2, so 0 is returned and the whole new
    // price is coloured.
    val firstStringDotIndex =
        firstString.indexOfFirst { character -> character == '.' }.also { dotIndex ->
            if (dotIndex == -1) firstString.length
        }
    val secondStringDotIndex =
        secondString.indexOfFirst { character -> character == '.' }.also { dotIndex ->
            if (dotIndex == -1) secondString.length
        }

    if (firstStringDotIndex != secondStringDotIndex) return 0

    secondString.forEachIndexed { index, char ->
        if (index < firstString.length && firstString[index] != char) return index
    }
    // This is reached only when every shared position matches. Old "1.2" with new "1.25" returns
    // 2, and old "1.25" with new "1.2" also returns 2.
    return if (firstString.length > secondString.length) secondString.lastIndex
    else firstString.lastIndex
}


/**
 * Creates AnnotatedString with quotation value.
 * If [previousValue] is not null, the method paints a price part
 */
fun Decimal<*>.toAnnotatedString(previousValue: Decimal<*>? = null): AnnotatedString {
    return buildAnnotatedString {
        if (previousValue != null && this@toAnnotatedString != previousValue) {
            val spannablePart = this@toAnnotatedString.formatToString()
            val oldString = previousValue.formatToString()

            val firstIndexUnequal = findFirstUnequalIndex(oldString, spannablePart)

            // The unchanged prefix is appended unstyled. With no previousValue or an equal one,
            // the plain formatted price is used instead.
            append(
                spannablePart.substring(0, firstIndexUnequal)
            )

            withStyle(
                SpanStyle(
                    color =
                    if (previousValue < this@toAnnotatedString) AppColors.contentPositive
                    else AppColors.contentNegative,
                )
            ) {
                append(spannablePart.substring(firstIndexUnequal))
            }
        } else {
            append(formatToString())
        }
    }
}
