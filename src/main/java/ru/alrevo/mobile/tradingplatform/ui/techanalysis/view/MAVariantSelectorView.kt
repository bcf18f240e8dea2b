/*
 * Shows a titled vertical list with one radio row for each moving-average variant. A tap on a row
 * is only reported through selectClickListener. Which row is checked comes solely from
 * selectedVariant, so the caller must assign it back after a click for the check mark to move.
 * Rows are built in enum order and laid out with Contour, each placed under the one before it.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.widget.TextViewCompat
import com.squareup.contour.ContourLayout
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledDrawable

class MAVariantSelectorView(
        context: Context,
        attrs: AttributeSet? = null) : ContourLayout(context, attrs) {

    /**
     * Read at click time rather than captured, so it can be assigned or replaced after
     * construction.
     */
    var selectClickListener: ((variant: IndicatorConfig.MovingAverage.Variant) -> Unit)? = null

    /**
     * Pushes the choice to every row; null leaves all rows unchecked.
     */
    var selectedVariant: IndicatorConfig.MovingAverage.Variant? = null
        set(value) {
            field = value
            variantViews.forEach {
                it.selected = it.variant == value
            }
        }

    private val titleView =
            TextView(context).apply {
                text = getString(R.string.tech_analysis_moving_average_variant_title)
                TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body1)
            }

    /**
     * Each row's click listener reports the row's own variant and never changes selectedVariant
     * itself.
     */
    private val variantViews: List<VariantView> =
            IndicatorConfig.MovingAverage.Variant.values().map { variant ->
                VariantView(context, variant).also { view ->
                    view.setOnClickListener { selectClickListener?.invoke(view.variant) }
                }
            }

    init {
        initLayout()
        // The property initializer does not run the setter, so this assignment is what puts every
        // row into its unchecked state.
        selectedVariant = null
    }

    private fun initLayout() {
        contourWidthMatchParent()
        contourHeightWrapContent()

        layoutBy(titleView, leftTo { parent.left() }, topTo { parent.top() })
        variantViews.forEachIndexed { index, view ->
            layoutBy(
                    view,
                    matchParentX(),
                    topTo {
                        // The first row sits 16dip below the title and each later row starts at
                        // the bottom of the previous one, so rows stack with no gap.
                        when (index) {
                            0 -> titleView.bottom() + 16.dip
                            else -> variantViews[index - 1].bottom()
                        }
                    })
        }
    }

    private class VariantView(context: Context,
                              val variant: IndicatorConfig.MovingAverage.Variant) : ContourLayout(context) {

        /**
         * Null is treated as unchecked.
         */
        var selected: Boolean? = null
            set(value) {
                field = value
                radioButton.isChecked = value ?: false
            }

        /** RadioButton that doesn't consume touch events. */
        private val radioButton =
                object : AppCompatRadioButton(context) {
                    // Returning false lets touches reach the enclosing row, whose click listener
                    // and ripple background handle the tap.
                    override fun onTouchEvent(event: MotionEvent?): Boolean = false
                }
        private val variantLabelTextView = TextView(context).apply {
            // Replaced in init by the label for this row's variant.
            text = getString(R.string.tech_analysis_moving_average_simple_variant_label)
            TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body1)
        }

        init {
            // Sets the label for this row's variant, overwriting the text assigned above.
            variantLabelTextView.text = getString(variant.toStringRes())
            background = styledDrawable(R.attr.selectableItemBackground)
            initLayout()
            selected = null
        }

        private fun initLayout() {
            contourWidthMatchParent()
            contourHeightWrapContent()

            layoutBy(
                    radioButton,
                    leftTo { parent.left() + 8.dip },
                    topTo { parent.top() })
            layoutBy(
                    variantLabelTextView,
                    leftTo { radioButton.right() },
                    centerVerticallyTo { radioButton.centerY() })
        }
    }
}
