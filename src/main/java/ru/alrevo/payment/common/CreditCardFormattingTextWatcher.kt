/*
 * Groups a card number into blocks of four by attaching a SpaceSpan to the last digit of each
 * block. The digits themselves are never changed.
 */
package ru.alrevo.payment.common

import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher

class CreditCardFormattingTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        // Removing earlier spans first keeps deleted digits from leaving a stale gap.
        editable.getSpans(0, editable.length, SpaceSpan::class.java).also {
            for (span in it) {
                editable.removeSpan(span)
            }
        }
        addSpans(editable, intArrayOf(4, 8, 12, 16))
    }

    private fun addSpans(editable: Editable, spaceIndices: IntArray) {
        val length = editable.length
        // Index 4 spans the fourth character, and indices beyond the length are skipped, so six
        // digits get only one span.
        spaceIndices
            .filter { it <= length }
            .forEach { editable.setSpan(SpaceSpan(), it - 1, it, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }
}
