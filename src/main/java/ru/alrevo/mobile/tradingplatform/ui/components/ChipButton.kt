/*
 * A Material chip using the chipButtonStyle attribute. It shows the label from its props, passes
 * those props to clickListener on tap, and shows a check icon only while checked.
 */
package ru.alrevo.mobile.tradingplatform.ui.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.core.extension.drawable

class ChipButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Chip(context, attrs, R.attr.chipButtonStyle) {

    data class Props(val id: String, val label: String)

    var props: Props? = null
        set(value) {
            field = value

            text = value?.label
        }

    var clickListener: ((Props) -> Unit)? = null

    private val iconDrawable = drawable(R.drawable.ic_check_24)!!

    init {
        setOnClickListener {
            // Props must be set before the chip is tapped, because they are read here with a
            // non-null assertion.
            clickListener?.invoke(props!!)
        }
        props = null
    }

    override fun setChecked(checked: Boolean) {
        // Checked shows the check icon; unchecked removes it.
        setChipIcon(if (checked) iconDrawable else null)
        super.setChecked(checked)
    }

    override fun toggle() {
        // checked state changes only through setChecked
    }
}
