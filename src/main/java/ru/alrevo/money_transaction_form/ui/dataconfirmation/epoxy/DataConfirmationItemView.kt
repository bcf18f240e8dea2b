/*
 * Shows a title and a two-line styled value. Setting props writes the title and rebuilds the value
 * through formatAccount, and null props clear both texts. The first line is bold and 1.3 times
 * larger only when bold is set. The second line is always 0.8 times the size and tinted white_50.
 */
package ru.alrevo.money_transaction_form.ui.dataconfirmation.epoxy

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.VDataConfirmationItemBinding
import ru.alrevo.common.injection.components.colorFrom

class DataConfirmationItemView @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = VDataConfirmationItemBinding.inflate(LayoutInflater.from(context), this)
    var props: Props? = null
        set(value) {
            field = value
            binding.dataTitle.text = field?.title
            binding.data.text = field?.let { formatAccount(it.data, it.dataSubtitle, it.bold) }
        }

    // Account number on the first line, its type below in smaller dimmed text
    private fun formatAccount(accountNumber: String,
                              accountType: String,
                              isBold: Boolean): CharSequence {
        val accountString = SpannableStringBuilder()
        // Appends the text and applies every given span to exactly the appended range, from the
        // old length to the new length.
        fun <T> setSpan(what: CharSequence, vararg spans: T) {
            val start = accountString.length
            accountString.append(what)
            // With INCLUSIVE_EXCLUSIVE spans, later appends at the end stay outside the span, so
            // the subtitle does not inherit the first line's bold or size.
            spans.forEach { accountString.setSpan(it, start, accountString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
        }
        if (isBold)
            // The newline falls inside the styled range, so the account type always starts on the
            // second line.
            setSpan("$accountNumber\n", StyleSpan(Typeface.BOLD), RelativeSizeSpan(1.3f))
        else
            accountString.append("$accountNumber\n")
        val subtitleColor = colorFrom(context, R.color.white_50)
        setSpan(accountType, RelativeSizeSpan(0.8f), ForegroundColorSpan(subtitleColor))
        // Returns an immutable copy, so the view never holds the mutable builder.
        return SpannedString(accountString)
    }

    data class Props(
            val title: String,
            val data: String,
            val dataSubtitle: String,
            val bold: Boolean)
}
