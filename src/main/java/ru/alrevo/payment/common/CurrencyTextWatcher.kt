/*
 * Keeps an amount field formatted as money with two decimals. Each edit strips the non-digits,
 * reads them as cents and reformats, so typing 1, 2, 3 shows 0.01, 0.12 and then 1.23 in a
 * dot-decimal locale. The caret is restored as a distance from the end, and the watcher detaches
 * itself while writing text back.
 */
package ru.alrevo.payment.common

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency

class CurrencyTextWatcher(private val currency: EditText) : TextWatcher {

    private var deletingDecimalPoint = false
    private var current = ""
    private var index = 0

    override fun beforeTextChanged(p_s: CharSequence, p_start: Int, p_count: Int, p_after: Int) {
        // index counts the characters to the right of the caret after the edit.
        index = if (p_after > 0) p_s.length - p_start else p_s.length - p_start - 1
        // Removing only the point would be undone by digit stripping, so afterTextChanged deletes
        // the digit left of it instead.
        deletingDecimalPoint = p_count > 0 && p_s[p_start] == '.'
    }

    override fun onTextChanged(p_s: CharSequence, p_start: Int, p_before: Int, p_count: Int) {}

    @Synchronized
    override fun afterTextChanged(p_s: Editable) {
        // current holds the watcher's last output, so re-entry with that same text is ignored.
        if (p_s.toString() != current) {
            currency.removeTextChangedListener(this)

            if (deletingDecimalPoint) {
                p_s.delete(p_s.length - index - 1, p_s.length - index)
            }

            val clean = p_s.toString().replace("[^0-9]".toRegex(), "")
            val doubleParsed = if (clean.isNotEmpty()) clean.toDouble() else 0.0

            // USD with an empty symbol yields locale grouping and two decimals without a sign.
            val format = NumberFormat.getCurrencyInstance().apply {
                currency = Currency.getInstance("USD")
                (this as DecimalFormat).run {
                    decimalFormatSymbols = decimalFormatSymbols.apply {
                        currencySymbol = ""
                    }
                }
            }

            val formatted = format.format(doubleParsed / 100)
            current = formatted
            currency.setText(formatted)
            // Keeps the caret inside the new text when it is shorter than index.
            currency.setSelection((formatted.length - index).coerceIn(0, formatted.length))
            currency.addTextChangedListener(this)
        }
    }
}
