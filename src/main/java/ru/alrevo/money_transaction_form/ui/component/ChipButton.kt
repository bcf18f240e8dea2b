/*
 * A chip whose checked state changes only from code. toggle does nothing, so a tap never flips the
 * state. A check icon is shown only while the chip is checked, and each click reports the current
 * props.
 */
package ru.alrevo.money_transaction_form.ui.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import com.google.android.material.chip.Chip

import ru.alrevo.accountComponent.R
import ru.alrevo.uicore.drawable
import ru.alrevo.uicore.dp

class ChipButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Chip(context, attrs, R.attr.chipButtonStyle) {
    data class Props(
        val id: String,
        val label: String
    )

    /**
     * Loaded once at construction; the assertion fails if the drawable cannot be resolved.
     */
    private val iconDrawable: Drawable = drawable(R.drawable.ic_check_24)!!


    var clickListener: ((Props) -> Unit)? = null

    var props: Props? = null
        set(value) {
            field = value
            text = value?.label
        }

    override fun setChecked(checked: Boolean) {
        // The icon is swapped before the parent updates its checked state.
        chipIcon = if (checked) iconDrawable else null
        super.setChecked(checked)
    }

    /**
     * Left empty so a tap only fires the click listener; callers set the checked state themselves.
     */
    override fun toggle() {}

    init {
        chipStartPadding = dp(10)
        chipEndPadding = dp(10)
        chipIconSize = dp(18)
        setOnClickListener {
            // Props must be set before a click, or the assertion throws.
            clickListener?.invoke(props!!)
        }

        props = null
    }
}
