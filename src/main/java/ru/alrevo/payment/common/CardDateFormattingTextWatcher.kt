/*
 * Formats a card expiry field while the user types, adding leading zeros, capping the month and
 * marking a slash with a span rather than a character. onTextChanged records whether the edit grew
 * the text, and afterTextChanged reads that flag so deletions are never rewritten. Spans are
 * rebuilt after every edit, then the optional listener receives the result.
 */
package ru.alrevo.payment.common

import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher

class CardDateFormattingTextWatcher : TextWatcher {
    private var changeWasAddition: Boolean = false
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        changeWasAddition = lengthAfter > lengthBefore
    }

    var afterTextChangedListener: ((Editable) -> Unit)? = null
    override fun afterTextChanged(editable: Editable) {
        if (changeWasAddition) {
            // A first digit of 2 to 9 can only be a one-digit month, so typing 5 becomes 05.
            if (editable.length == 1 && Character.getNumericValue(editable[0]) >= 2) {
                prependLeadingZero(editable)
            } else if (editable.length == 2 && Character.getNumericValue(editable[1]) >= 3 && Character.getNumericValue(editable[0]) >= 1) {
                // A second digit of 3 or more after a first digit of 1 or more becomes 2, so 15
                // becomes 12.
                updateMonth(editable)
            }
        }
            // Old slash spans are cleared first, so repeated edits never leave more than one.
            editable.getSpans(0, editable.length, SlashSpan::class.java).also {
                for (span in it) {
                    editable.removeSpan(span)
                }
            }
            addDateSlash(editable)
            afterTextChangedListener?.invoke(editable)
    }

    private fun prependLeadingZero(editable: Editable) {
        val charAt = editable[0]
        editable.replace(0, 1, "0").append(charAt)
    }

    private fun updateMonth(editable: Editable) {
        editable.replace(1, 2, "2")
    }

    private fun addDateSlash(editable: Editable) {
        if (editable.length >= 2) {
            editable.setSpan(SlashSpan(), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
