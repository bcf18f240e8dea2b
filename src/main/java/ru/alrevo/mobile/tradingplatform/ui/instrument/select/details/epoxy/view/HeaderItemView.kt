/*
 * Section header row that reuses the trade session item layout and shows a title taken from a
 * string resource id.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ru.alrevo.mobile.tradingplatform.databinding.TradeSessionItemViewBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater

class HeaderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    data class Props(
        var titleRes: Int
    )

    private val binding = TradeSessionItemViewBinding.inflate(context.layoutInflater, this)

    var props: Props? = null
        set(value) {
            field = value
            // titleRes goes through setText(Int), so it must be a string resource id. Null props
            // leaves the previous title in place.
            value?.titleRes?.let { binding.tvTittleTradeSession.setText(it) }
        }

    init {
        // Only start and top padding are set; right and bottom stay at 0.
        setPadding(dip(16), dip(24), 0, 0)

        layoutDirection = View.LAYOUT_DIRECTION_LTR

        props = null
    }
}
