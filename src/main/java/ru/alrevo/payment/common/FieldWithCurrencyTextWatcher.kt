/*
 * Attaches a CurrencySpan with the current label to the last character of the field after every
 * edit. It remembers the last non-empty Editable so that setting label applies the span at once.
 */
package ru.alrevo.payment.common

import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher

class FieldWithCurrencyTextWatcher : TextWatcher {

    var label: String = ""
        set(value) {
            field = value
            lastEditable?.apply(this::addCurrency)
        }

    private var lastEditable: Editable? = null

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) = Unit

    override fun afterTextChanged(editable: Editable) {
        // Clearing old spans first leaves one CurrencySpan per edit.
        editable.getSpans(0, editable.length, CurrencySpan::class.java).also {
            for (span in it) {
                editable.removeSpan(span)
            }
        }
        addCurrency(editable)
    }

    private fun addCurrency(editable: Editable) {
        val length = editable.length
        // Empty text gets no span and leaves lastEditable unchanged.
        if (length > 0) {
            lastEditable = editable
            editable.setSpan(CurrencySpan(label), length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
