/*
 * Limits a text field to decimal numbers with bounded digit counts. The filter builds the text as
 * it would be after the edit, then returns "" to reject the edit or null to keep it.
 */
package ru.alrevo.mobile.tradingplatform.ui.components

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern
import kotlin.math.max

internal class DecimalDigitsInputFilter(
    val digitsCountBeforePoint: Int,
    val digitsCountAfterPoint: Int,
) : InputFilter {

    val beforePointLimit = max(digitsCountBeforePoint - 1, 0)
    val afterPointLimit = max(digitsCountAfterPoint - 1, 0)

    private val pattern: Pattern = Pattern.compile(
        "[0-9]{0,$digitsCountBeforePoint}+((\\.[0-9]{0,$digitsCountAfterPoint})?)||(\\.)?"
    )

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        // For example, with 3 and 2 digits allowed, typing "4" after "12.3" gives "12.34", which
        // is kept, while a further "5" gives "12.345", which is rejected.
        val matcher = pattern.matcher(
            dest.subSequence(0, dstart).toString() +
                source.subSequence(start, end) +
                dest.subSequence(dend, dest.length)
        )

        return if (!matcher.matches()) "" else null
    }
}
