/*
 * Row view that inflates its layout into itself, adds 16 dip of horizontal padding and forwards
 * taps anywhere on the row to clickListener. The listener is read at tap time, so it may be set
 * after construction; while it is null, taps do nothing.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.instruments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.alrevo.mobile.tradingplatform.databinding.ItemStockSubscriptionNeededBinding
import ru.alrevo.uicore.dip

class StockSubscriptionNeededItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ItemStockSubscriptionNeededBinding.inflate(LayoutInflater.from(context), this)

    var clickListener: (() -> Unit)? = null

    init {
        setPadding(dip(16), 0, dip(16), 0)
        setOnClickListener { clickListener?.invoke() }
    }
}
