/*
 * Shows a closed order as a card: the instrument name with a buy or sell arrow, a profit or loss
 * plot image below it, and three small value labels laid over the right side of that image.
 * Assigning props copies every text and drawable into the child views. The init block fixes each
 * child's position with Contour. The label offsets are in dp for a 96dp-tall image and are
 * multiplied by the image's actual laid-out height, so the labels stay in place on the plot as the
 * image is resized.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.closed.details.view

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.squareup.contour.ContourLayout

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.ui.core.extension.color
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setDrawablePadding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor

class ClosedOrderMiniPlotView(context: Context) : ContourLayout(context) {
    /**
     * Because the image matches the parent's width and adjustViewBounds is set, its height follows
     * the drawable's aspect ratio, and getScale reads that height.
     */
    private val plotImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
        adjustViewBounds = true
    }
    private val plotTitleView = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body1)
        setTextColor(styledColor(android.R.attr.textColorPrimary))
        gravity = Gravity.CENTER_VERTICAL
        // This is the gap between the position arrow, set as the start compound drawable in the
        // props setter, and the instrument name.
        setDrawablePadding(8.dip)
    }
    private val plotValue1View = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Overline)
        // This replaces the size from the Overline appearance with a fixed 10dp; a dip unit does
        // not follow the user's font scale, unlike sp.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        setTextColor(color(R.color.cold_gray_300))
    }
    private val plotValue2View = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Overline)
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        setTextColor(color(R.color.cold_gray_300))
    }
    private val plotValue3View = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Overline)
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        setTextColor(color(R.color.cold_gray_300))
    }

    // Ratio of the image's laid-out height to its 96dp design height
    private fun getScale(view: ImageView): Float = view.height().value / 96f.dip

    enum class PlotImage {
        BuyWithProfit, SellWithProfit, BuyWithLoss, SellWithLoss
    }

    data class Props(
        val instrumentName: String,
        val position: Order.Position,
        val image: PlotImage,
        val topValue: String,
        val middleValue: String,
        val bottomValue: String,
    )

    /**
     * Props set to null only clears the plot image; the title, its arrow and the three value texts
     * keep whatever they showed before.
     */
    var props: Props? = null
        set(value) {
            field = value
            if (value != null) {
                plotTitleView.setCompoundDrawablesWithIntrinsicBounds(value.position.imageResource, 0, 0, 0)
                plotTitleView.text = value.instrumentName
                plotImageView.setImageResource(value.image.imageResource)
                plotValue1View.text = value.topValue
                plotValue2View.text = value.middleValue
                plotValue3View.text = value.bottomValue
            } else {
                plotImageView.setImageDrawable(null)
            }
        }

    init {
        contourWidthMatchParent()
        contourHeightWrapContent()

        plotTitleView.layoutBy(
            x = leftTo { parent.left() + 16.xdip },
            y = topTo { parent.top() + 16.ydip },
        )

        plotImageView.layoutBy(
            x = matchParentX(),
            y = topTo { plotTitleView.bottom() + 12.ydip },
        )

        // Example: if the image is laid out 192dp tall, the scale is 2, so this label's right edge
        // sits 32dp inside the parent and its top sits 8dp above the image's top edge.
        plotValue1View.layoutBy(
            x = rightTo { parent.right() - (16.xdip * getScale(plotImageView)).toInt() },
            y = topTo { plotImageView.top() + ((-4).ydip * getScale(plotImageView)).toInt() },
        )

        // The middle and bottom labels reuse the top label's right edge, so all three share one
        // right alignment.
        plotValue2View.layoutBy(
            x = rightTo { plotValue1View.right() },
            y = topTo { plotImageView.top() + (32.ydip * getScale(plotImageView)).toInt() },
        )

        plotValue3View.layoutBy(
            x = rightTo { plotValue1View.right() },
            y = topTo { plotImageView.top() + (69.ydip * getScale(plotImageView)).toInt() },
        )

        // Running the setter with null clears any drawable on the image; the child views already
        // exist because their initializers run before this block.
        props = null
    }
}
