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
        // why digits maximum count decreases:
        // Pattern from string checking works pretty correct, but handles situation when not checked char can be located in the middle of string
        // function checks each string, where non-checked char was inserted
        //
        // so we previously shortcut digits count limits by 1
        this.beforePointLimit = max(digitsCountBeforePoint - 1, 0)
        this.afterPointLimit = max(digitsCountAfterPoint - 1, 0)

        // Matches up to beforePointLimit digits with an optional point and up to afterPointLimit
        // digits, or an empty string, or a lone point.
        this.pattern = Pattern.compile("[0-9]{0,$beforePointLimit}+((\\.[0-9]{0,$afterPointLimit})?)||(\\.)?")
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Only dest, the text before this edit, is checked, which is why each limit is one lower.
        // With 5 digits before the point, "1234" matches, so a fifth digit is accepted; "12345"
        // fails, so any insertion becomes "". Returning null keeps the input as typed.
        return if (!pattern.matcher(dest).matches()) "" else null
    }
}
