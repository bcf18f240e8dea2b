/*
 * Lays out a horizontal row with 16dp side padding around an inflated tools button. Assigning a
 * non-null clickListener attaches a handler to that button through setOnSingleClickListener. The
 * handler reads clickListener again on each click, so a later reassignment takes effect, and a
 * null listener makes clicks do nothing.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.view

import android.content.Context
import android.widget.LinearLayout
import ru.alrevo.mobile.tradingplatform.databinding.TradingToolsItemViewBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setOnSingleClickListener

class TradingToolsItemView @JvmOverloads constructor(context: Context) : LinearLayout(context) {

    private val binding = TradingToolsItemViewBinding.inflate(context.layoutInflater, this)

    var clickListener: (() -> Unit)? = null
        set(value) {
            field = value
            if (value != null) {
                binding.toolsButton.setOnSingleClickListener {
                    clickListener?.invoke()
                }
            }
        }

    init {
        orientation = HORIZONTAL
        setPadding(dip(16), paddingTop, dip(16), paddingBottom)
    }
}
