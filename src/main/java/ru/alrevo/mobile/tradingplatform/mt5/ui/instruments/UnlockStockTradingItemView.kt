/*
 * Row view that inflates its layout into itself, pads 16 dip on both sides, forwards taps to an
 * optional clickListener and tints the description text with a horizontal gradient.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.instruments

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.ItemUnlockStockTradingBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString
import ru.alrevo.uicore.color
import ru.alrevo.uicore.dip

class UnlockStockTradingItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ItemUnlockStockTradingBinding.inflate(LayoutInflater.from(context), this)

    var clickListener: (() -> Unit)? = null

    init {
        setPadding(dip(16), 0, dip(16), 0)
        setOnClickListener { clickListener?.invoke() }
        // The gradient runs from the primary to the surface colour across the measured width of
        // the description string resource, and is one text size tall. CLAMP keeps any text beyond
        // that width in the surface colour. It is computed once here, so later text changes keep
        // this width.
        binding.tvDescription.paint.shader =
            LinearGradient(
                0f,
                0f,
                binding.tvDescription.paint.measureText(
                    getString(R.string.unlock_stock_trading_description)
                ),
                binding.tvDescription.textSize,
                intArrayOf(
                    color(R.color.colorPrimary),
                    color(R.color.colorSurface)
                ),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
    }
}
