/*
 * Rewrites a digit-only date as it is typed. onTextChanged records whether the edit made the text
 * longer. afterTextChanged then applies at most one correction, chosen by the new length, re-marks
 * the slash positions with spans and notifies the listener. Corrections edit the Editable in
 * place, which raises nested callbacks. A same-length replace does not count as an addition, so it
 * does not trigger a further correction.
 */
package ru.alrevo.money_transaction_form.ui.field.view

import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher

import java.util.Calendar
import java.util.GregorianCalendar

import ru.alrevo.payment.common.SlashSpan

/**
 * Formats a date typed as digits (ddMMyyyy), inserting leading zeros,
 * correcting impossible day/month digits and drawing slashes via spans.
 */
class DateFormattingTextWatcher : TextWatcher {

    /**
     * Set on every edit in onTextChanged. Corrections run only when the text grew, so deleting
     * digits never re-pads or rewrites them.
     */
    private var changeWasAddition: Boolean = false

    var afterTextChangedListener: ((value: Editable) -> Unit)? = null

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        changeWasAddition = lengthAfter > lengthBefore
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editable: Editable) {
        if (changeWasAddition) {
            val text = editable
            // One worked case per length: '5' becomes '05', '35' becomes '31', '123' becomes
            // '1203' and '1215' becomes '1212'. Eight digits go to maybeLimitDays.
            if (text.length == 1 && Character.getNumericValue(text[0]) >= 4) {
                prependDayZero(editable)
            } else if (text.length == 2 && Character.getNumericValue(text[1]) >= 2 &&
                Character.getNumericValue(text[0]) >= 3) {
                updateDay(editable)
            } else if (text.length == 3 && Character.getNumericValue(text[2]) >= 2) {
                prependMonthLeadingZero(editable)
            } else if (text.length == 4 && Character.getNumericValue(text[3]) >= 3 &&
                Character.getNumericValue(text[2]) >= 1) {
                updateMonth(editable)
            } else if (text.length == 8) {
                maybeLimitDays(editable)
            }
        }

        // Old slash spans are removed before new ones are added. This keeps spans from piling up
        // across edits and keeps them in step with the current length.
        val usedDateSlashes = editable.getSpans(0, editable.length, SlashSpan::class.java)
        usedDateSlashes.forEach {
            editable.removeSpan(it)
        }

        addDateSlash(editable)

        if (afterTextChangedListener != null)
            afterTextChangedListener?.invoke(editable)
    }

    private fun prependDayZero(editable: Editable) {
        val lastChar = editable[0]
        // The digit is overwritten with 0 and then appended again, which moves it to the second
        // position.
        editable.replace(0, 1, "0")
            .append(lastChar)
    }

    private fun prependMonthLeadingZero(editable: Editable) {
        val lastChar = editable[2]
        editable.replace(2, 3, "0")
            .append(lastChar)
    }

    private fun updateDay(editable: Editable) {
        editable.replace(1, 2, "1")
    }

    private fun updateMonth(editable: Editable) {
        editable.replace(3, 4, "2")
    }

    private fun maybeLimitDays(editable: Editable) {
        val stringDate = editable.toString()
        val day = stringDate
            .substring(0, 2)
            .toInt()
        val month = stringDate
            .substring(2, 4)
            .toInt() - 1
        val year = stringDate
            .substring(4, 8)
            .toInt()
        val maxDays = GregorianCalendar(year, month, 1).getActualMaximum(
            Calendar.DAY_OF_MONTH
        )
        // For day 31 in month 04, maxDays is 30, so the first two digits become 30. maxDays always
        // has two digits, so the text stays eight long.
        if (day > maxDays) {
            editable.replace(0, 2, maxDays.toString())
        }
    }

    private fun addDateSlash(editable: Editable) {
        val length = editable.length
        // With four or more characters, the second and fourth characters are marked, which is
        // where the separators after the day and the month fall. With two or three characters,
        // only the second is marked.
        if (length >= 4) {
            editable.setSpan(SlashSpan(), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            editable.setSpan(SlashSpan(), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (length >= 2) {
            editable.setSpan(SlashSpan(), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
