/*
 * Shows a title above two side-by-side chips for choosing the open or close price. The chips are
 * checked or unchecked here only through props. The click handlers only report the tapped price to
 * priceSelectionChangedListener, so the owner must set new Props for the checked chip to change.
 * Layout and click handlers are set up once, at construction.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.squareup.contour.ContourLayout
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.components.ChipButton
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setOnSingleClickListener

class PriceSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ContourLayout(context, attrs) {

    enum class Price {
        Open,
        Close,
    }

    data class Props(val selectedPrice: Price)

    /**
     * Setting props checks the chip for the chosen price and unchecks the other. Null leaves both
     * chips as they are.
     */
    var props: Props? = null
        set(value) {
            field = value
            when (value?.selectedPrice) {
                Price.Open -> {
                    openPriceChipView.setChecked(true)
                    closePriceChipView.setChecked(false)
                }
                Price.Close -> {
                    closePriceChipView.setChecked(true)
                    openPriceChipView.setChecked(false)
                }
                null -> { /* nothing to do */ }
            }
        }

    /**
     * Receives the tapped chip's price, even if that price is already selected. While null, taps
     * are ignored.
     */
    var priceSelectionChangedListener: ((Price) -> Unit)? = null

    private val labelTextView = TextView(context).apply {
        text = getString(R.string.tech_analysis_build_by_price_title)
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body1)
    }

    private val openPriceChipView = ChipButton(context).apply {
        text = getString(R.string.tech_analysis_open_price)
        textAlignment = View.TEXT_ALIGNMENT_CENTER
    }

    private val closePriceChipView = ChipButton(context).apply {
        text = getString(R.string.tech_analysis_close_price)
        textAlignment = View.TEXT_ALIGNMENT_CENTER
    }

    /**
     * This block must stay below the chip fields, because the props setter reads them and Kotlin
     * runs initializers in declaration order. Assigning null changes no chip.
     */
    init {
        props = null
        initLayout()
        initListeners()
    }

    private fun initLayout() {
        contourWidthMatchParent()
        contourHeightWrapContent()

        labelTextView.layoutBy(
            x = leftTo { parent.left() },
            y = topTo { parent.top() }
        )
        // Each chip takes half the width minus 4.xdip, which leaves a centred gap of twice 4.xdip
        // between them. Both chips sit 16 dip below the label.
        openPriceChipView.layoutBy(
            x = leftTo { parent.left() }
                .rightTo { parent.width() / 2 - 4.xdip },
            y = topTo { labelTextView.bottom() + 16.dip }
        )
        closePriceChipView.layoutBy(
            x = leftTo { parent.width() / 2 + 4.xdip }
                .rightTo { parent.right() },
            y = topTo { labelTextView.bottom() + 16.dip }
        )
    }

    private fun initListeners() {
        closePriceChipView.setOnSingleClickListener {
            priceSelectionChangedListener?.invoke(Price.Close)
        }
        openPriceChipView.setOnSingleClickListener {
            priceSelectionChangedListener?.invoke(Price.Open)
        }
    }

}
