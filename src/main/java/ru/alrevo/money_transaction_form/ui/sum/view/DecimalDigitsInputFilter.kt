package ru.alrevo.money_transaction_form.ui.sum.view

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

import kotlin.math.max

class DecimalDigitsInputFilter(
    val digitsCountBeforePoint: Int,
    val digitsCountAfterPoint: Int
) : InputFilter {

    val beforePointLimit: Int
    val afterPointLimit: Int
    private val pattern: Pattern

    init {
        this.beforePointLimit = max(digitsCountBeforePoint - 1, 0)
        this.afterPointLimit = max(digitsCountAfterPoint - 1, 0)

        // Matches up to digitsCountBeforePoint digits with an optional point and up to
        // digitsCountAfterPoint digits, or an empty string, or a lone point.
        this.pattern = Pattern.compile("[0-9]{0,$digitsCountBeforePoint}+((\\.[0-9]{0,$digitsCountAfterPoint})?)||(\\.)?")
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // The text as it would be after this edit is checked. Returning null keeps the input as typed.
        val result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
        return if (!pattern.matcher(result).matches()) "" else null
    }
}
