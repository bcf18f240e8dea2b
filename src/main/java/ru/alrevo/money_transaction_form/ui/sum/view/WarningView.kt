/*
 * Shows a warning block with a selectable-item background, whose text is a fixed title followed by
 * an optional message. Setting label rebuilds the whole text: the title, a line break, then the
 * message styled in another color and at a smaller size.
 */
package ru.alrevo.money_transaction_form.ui.sum.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.VTransactionWarningBinding
import ru.alrevo.common.injection.views.colorFrom
import ru.alrevo.common.injection.views.stringFrom
import ru.alrevo.common.injection.views.styledDrawable
import ru.alrevo.uicore.dip

class WarningView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding =
        VTransactionWarningBinding.inflate(LayoutInflater.from(context), this)

    init {
        background = styledDrawable(R.attr.selectableItemBackground)
        setPadding(dip(16), dip(16), dip(16), dip(16))
    }

    var label: String? = null
        set(value) {
            field = value

            // The text is rebuilt on every assignment, so an earlier message never lingers, and
            // the result is frozen as a SpannedString.
            binding.warningLabel.text =
                SpannedString(SpannableStringBuilder().apply {
                    val titleText = stringFrom(R.string.important_info_title)
                    // The line break is added even when no message follows, so a null label gives
                    // just the title and a trailing newline.
                    append(titleText).apply { append('\n') }

                    if (value == null) return@apply

                    // start marks where the message begins, so the spans cover the message and
                    // never the title.
                    val start = length
                    val spans = arrayOf(
                        ForegroundColorSpan(colorFrom(R.color.white_70)),
                        RelativeSizeSpan(0.9f)
                    )
                    append(value)
                    for (span in spans) {
                        // Each span runs from start to the end of the text, so the message is
                        // drawn at 0.9 times the title's size.
                        setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                })
        }
}
