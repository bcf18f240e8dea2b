/*
 * Shows a confirmation panel with a title, a subtitle and two action buttons, filled from a
 * parcelable Props value. Setting props copies its texts into the inflated views and, while it is
 * loading, swaps both buttons for a progress bar. A button click passes the current props to the
 * matching listener.
 */
package ru.alrevo.mobile.tradingplatform.ui.components

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import kotlinx.parcelize.Parcelize
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.ConfirmDialogViewBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor

class ConfirmDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout straight into this view, so the binding's views become children of this
     * ConstraintLayout.
     */
    private val binding = ConfirmDialogViewBinding.inflate(context.layoutInflater, this)

    var positiveActionClickListener: ((Props) -> Unit)? = null
    var negativeActionClickListener: ((Props) -> Unit)? = null

    /**
     * Every write refreshes all the views, including a write of null, which blanks the texts and
     * shows the buttons.
     */
    var props: Props? = null
        set(value) {
            field = value

            binding.apply {
                title.text = value?.title
                subtitle.text = value?.subtitle

                positiveButton.text = value?.positiveActionLabel
                negativeButton.text = value?.negativeActionLabel

                changeLoadingState(value?.isLoading == true)
            }
        }

    init {
        setBackgroundColor(styledColor(R.attr.colorSurface))

        binding.apply {
            negativeButton.setOnClickListener {
                negativeActionClickListener?.invoke(props!!)
            }

            positiveButton.setOnClickListener {
                positiveActionClickListener?.invoke(props!!)
            }
        }

        // This assignment runs the setter, unlike the declaration's initial value, so the view
        // starts in the empty, non-loading state.
        props = null
    }

    private fun changeLoadingState(isLoading: Boolean) {
        binding.apply {
            positiveButton.isVisible = !isLoading
            negativeButton.isVisible = !isLoading
            progressBar.isVisible = isLoading
        }
    }

    @Parcelize
    data class Props(
        val title: CharSequence,
        val subtitle: CharSequence,
        val negativeActionLabel: CharSequence,
        val positiveActionLabel: CharSequence,
        val isLoading: Boolean,
    ) : Parcelable
}
