/*
 * Summary row for one amount: a styled title, optionally followed by a smaller subtitle, beside a
 * formatted sum. Assigning props drives both texts at once. The title goes through formatText, and
 * the sum goes through formatAsBalance with the row's currency.
 */
package ru.alrevo.money_transaction_form.ui.dataconfirmation.epoxy

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import org.decimal4j.api.Decimal
import ru.alrevo.accountComponent.databinding.VDataConfirmationSumItemBinding
import ru.alrevo.money_transaction_form.ui.format.formatAsBalance

class DataConfirmationSumItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = VDataConfirmationSumItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Setting null clears both the title and the amount text.
     */
    var props: Props? = null
        set(value) {
            field = value
            binding.apply {
                dataTitle.text = value?.formatText()
                // A null sum leaves the amount text null even when the rest of the props is set.
                data.text = value?.let {
                    it.sum?.formatAsBalance(it.currency, context, true, 2)
                }
            }
        }

    data class Props(
        val title: String,
        val subtitle: String?,
        val sum: Decimal<*>?,
        val currency: String
    )

    /**
     * Builds the title text span by span, with the subtitle at 80% size on a new line. For title
     * "Sum" and subtitle "fee" the text is "Sum\nfee", with a 1f span over 0..4 and a 0.8f span
     * over 4..7.
     */
    private fun Props.formatText(): SpannedString {
        return SpannableStringBuilder().apply {
            if (subtitle != null) {
                // start is 0 on the fresh builder. It is reset after each append so that each span
                // covers only its own piece.
                var start = length
                // appendLine adds the newline that puts the subtitle on its own line. The newline
                // falls inside the title's span.
                appendLine(title)
                setSpan(
                    RelativeSizeSpan(1f),
                    start,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                start = length
                append("$subtitle")
                setSpan(
                    RelativeSizeSpan(.8f),
                    start,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                val start = length
                append(title)
                setSpan(
                    RelativeSizeSpan(1f),
                    start,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }.let(::SpannedString)
    }
}
