/*
 * A horizontal row with leading and trailing text, padded 16dp on each side, with a selectable
 * background. Setting props writes both texts. A click listener, once set, gets the current props
 * on each single click.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.view

import android.content.Context
import android.widget.LinearLayout
import androidx.core.view.updatePadding

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.ListItem1x2ViewBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledDrawable
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setOnSingleClickListener

class ListItem1x2View(context: Context) : LinearLayout(context) {

    /**
     * Inflates the layout with this view as its parent.
     */
    private val binding = ListItem1x2ViewBinding.inflate(context.layoutInflater, this)

    /**
     * Assigning null clears both texts; a null trailingText clears only the trailing side.
     */
    var props: Props? = null
        set(value) {
            field = value
            binding.leading.text = value?.leadingText
            binding.trailing.text = value?.trailingText
        }

    /**
     * A null value registers no handler. A handler set earlier stays in place, but its safe call
     * does nothing once the field is null. Props must be set before a click, since the handler
     * reads them with !!.
     */
    var clickListener: ((Props) -> Unit)? = null
        set(value) {
            field = value
            if (value != null) {
                setOnSingleClickListener {
                    clickListener?.invoke(props!!)
                }
            }
        }

    init {
        // Runs the setter so both text views start empty.
        props = null
        orientation = HORIZONTAL
        background = styledDrawable(R.attr.selectableItemBackground)
        updatePadding(
            left = dip(16),
            right = dip(16)
        )
    }

    data class Props(
        val id: String,
        val leadingText: CharSequence,
        val trailingText: CharSequence?
    )
}
