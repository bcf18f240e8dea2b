/*
 * A chip that shows one preset sum: assigning props sets its label as the text, and a click hands
 * the current props to clickListener, while toggle is overridden to do nothing.
 */
package ru.alrevo.money_transaction_form.ui.sum.view

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.chip.Chip

import org.decimal4j.api.Decimal

import ru.alrevo.accountComponent.R

class DefaultSumItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : Chip(
    context,
    attrs,
    R.attr.sdkSumDefaultItemButtonStyle
) {

    data class Props(
            val id: String,
            val label: String,
            val value: Decimal<*>
    )

    var clickListener: ((Props) -> Unit)? = null

    var props: Props? = null
        set(value) {
            field = value
            // A null value clears the text, which init uses to start the chip empty.
            text = value?.label
        }

    init {
        layoutDirection = LAYOUT_DIRECTION_LTR // force numbers to be displayed in LTR order
        setOnClickListener {
            // Props are read at click time, so the listener gets whatever was assigned last.
            clickListener?.invoke(props!!)
        }

        setChipBackgroundColorResource(R.color.cold_gray_900)

        props = null
    }

    // Restrict toggle functionality
    override fun toggle() {
        // Do nothing
    }
}
