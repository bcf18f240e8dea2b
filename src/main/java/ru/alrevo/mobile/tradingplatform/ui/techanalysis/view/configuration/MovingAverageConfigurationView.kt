/*
 * A ContourLayout form for editing a moving-average indicator: its name, period, variant, price
 * source, and line colour and thickness. Data moves one way. The owner assigns an immutable Props
 * snapshot, and the props setter pushes each field into the child views. Every user edit is
 * reported through propsChangeListener as a modified copy, and the stored props is left unchanged.
 * For the form to reflect an edit, the owner has to assign that copy back to props. All child
 * views are created in field initializers before init runs, because init lays them out, wires the
 * listeners and then applies a null props.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updatePadding
import androidx.core.widget.TextViewCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.squareup.contour.ContourLayout
import org.decimal4j.immutable.Decimal0f
import ru.alrevo.common.injection.views.afterTextChanged
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.LineThickness
import ru.alrevo.mobile.tradingplatform.ui.components.ValueInputView
import ru.alrevo.mobile.tradingplatform.ui.core.extension.colorStateList
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setTextSafe
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.MAX_PERIOD_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.MIN_PERIOD_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.PERIOD_STEP
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.ColorPaletteView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.LineSectionTitleView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.MAVariantSelectorView

class MovingAverageConfigurationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ContourLayout(context, attrs) {

    /**
     * Immutable snapshot of the whole form. colorIndex does two jobs: it tints the line-section
     * title and marks the selected swatch in the palette.
     */
    data class Props(
        val id: String,
        val name: String?,
        val nameError: String?,
        val period: Decimal0f?,
        val periodError: String?,
        val selectedVariant: IndicatorConfig.MovingAverage.Variant,
        val selectedPrice: PriceSelectorView.Price,
        val lineSectionExpanded: Boolean,
        val colorIndex: Int,
        val lineThickness: LineThickness,
    )

    var props: Props? = null
        set(value) {
            field = value
            nameInputView.editText!!.setTextSafe(value?.name)
            nameInputView.error = value?.nameError
            // Only fieldValue and errorText are replaced through copy, so the label, step, bounds
            // and colours set in the initializer are kept. If the input view's props were null,
            // the copy is skipped and nothing is applied.
            periodInputValueView.props = periodInputValueView.props?.copy(
                fieldValue = value?.period,
                errorText = value?.periodError,
            )
            // A null props falls back to the Simple variant.
            variantSelectorView.selectedVariant = value?.selectedVariant ?: IndicatorConfig.MovingAverage.Variant.Simple
            // A null props falls back to the Open price.
            priceSelectorView.props = priceSelectorView.props?.copy(
                selectedPrice = value?.selectedPrice ?: PriceSelectorView.Price.Open
            )
            // The title's circle is tinted with the palette colour for colorIndex. When props is
            // null, both the tint and the expanded flag are null.
            lineSectionTittleView.props = LineSectionTitleView.Props(
                    circleTintColor = value
                        ?.let { ColorPaletteView.colorResourceByIndex(it.colorIndex) },
                    isExpanded = value?.lineSectionExpanded,
                )
            colorPaletteView.props = ColorPaletteView.Props(
                    selectedColorIndex = value?.colorIndex,
                    selectedThickness = value?.lineThickness,
                )
            // The palette shows only when lineSectionExpanded is exactly true. A null props
            // therefore hides it.
            colorPaletteView.visibility = if (value?.lineSectionExpanded == true) View.VISIBLE else View.GONE
        }

    /**
     * Receives the proposed next Props. Nothing is applied here until the owner assigns it to
     * props.
     */
    var propsChangeListener: ((Props) -> Unit)? = null

    private val titleView = TextView(context).apply {
        text = getString(R.string.tech_analysis_moving_average_config_title)
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Headline4)
    }

    /**
     * Name field with its error icon removed, so the clear button laid over its right end stays
     * unobstructed.
     */
    private val nameInputView = TextInputLayout(context).apply {
        hint = getString(R.string.tech_analysis_indicator_name)
        errorIconDrawable = null
        addView(
            TextInputEditText(context).apply {
                setBackgroundColor(colorStateList(R.color.value_input_button_dark_color_selector).defaultColor)
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 56.dip)
                gravity = Gravity.BOTTOM
                isSingleLine = true
            }
        )
    }

    /**
     * Clear button drawn on top of the name field. Its visibility follows whether the text is
     * empty.
     */
    private val clearNameImageView = ImageView(context).apply {
        setImageResource(R.drawable.ic_clear_24px)
    }

    private val dividerView1 = View(context).apply {
        setBackgroundColor(styledColor(attr = R.attr.dividerColor))
    }

    /**
     * Configured once here with positional arguments. Later, the props setter changes only the
     * value and the error text.
     */
    private val periodInputValueView = ValueInputView(context).apply {
        props = ValueInputView.Props(
            ValueInputView.ButtonsSide.Right,
            ValueInputView.LayoutSpacing.Compact,
            getString(R.string.tech_analysis_period),
            null,
            false,
            null,
            null,
            Decimal0f.valueOf(PERIOD_STEP),
            colorStateList(R.color.value_input_button_dark_color_selector),
            Decimal0f.valueOf(20),
            Decimal0f.valueOf(MIN_PERIOD_VALUE),
            Decimal0f.valueOf(MAX_PERIOD_VALUE),
            Decimal0f.valueOf(1),
        )
    }

    private val dividerView2 = View(context).apply {
        setBackgroundColor(styledColor(attr = R.attr.dividerColor))
    }

    private val variantSelectorView = MAVariantSelectorView(context)

    private val dividerView3 = View(context).apply {
        setBackgroundColor(styledColor(attr = R.attr.dividerColor))
    }

    private val priceSelectorView = PriceSelectorView(context).apply {
        props = PriceSelectorView.Props(
            selectedPrice = PriceSelectorView.Price.Close,
        )
    }

    private val dividerView4 = View(context).apply {
        setBackgroundColor(styledColor(attr = R.attr.dividerColor))
    }

    private val lineSectionTittleView = LineSectionTitleView(context)

    private val colorPaletteView = ColorPaletteView(context)

    /**
     * The order matters. Layout and listeners must exist before props = null resets every child to
     * its fallback state and hides the palette.
     */
    init {
        initLayout()
        initListeners()
        props = null
    }

    /**
     * A single vertical stack in which each view's top is anchored to the bottom of the view above
     * it, so the height wraps the full column.
     */
    private fun initLayout() {

        contourWidthMatchParent()
        contourHeightWrapContent()

        titleView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { parent.top() + 16.ydip }
        )

        nameInputView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { titleView.bottom() + 32.ydip }
        ).also {
            // The 44dip right padding keeps typed text from running under the clear icon, which is
            // placed 12dip inside the field's right edge.
            nameInputView.editText?.apply {
                updatePadding(right = 44.dip)
            }
        }

        // Placed 16dip below the field's top so it sits inside the input area rather than beside
        // it.
        clearNameImageView.layoutBy(
            x = rightTo { nameInputView.right() - 12.xdip },
            y = topTo { nameInputView.top() + 16.ydip }
        )

        dividerView1.layoutBy(
            x = matchParentX(16.dip),
            y = topTo { nameInputView.bottom() + 16.dip }.heightOf { 1.ydip }
        )

        periodInputValueView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { dividerView1.bottom() + 32.ydip },
        )

        dividerView2.layoutBy(
            x = matchParentX(16.dip),
            y = topTo { periodInputValueView.bottom() + 24.ydip }.heightOf { 1.ydip }
        )

        variantSelectorView.layoutBy(
            x = matchParentX(16.dip),
            y = topTo { dividerView2.bottom() + 24.ydip }
        )

        dividerView3.layoutBy(
            x = matchParentX(16.dip),
            y = topTo { variantSelectorView.bottom() + 24.ydip }.heightOf { 1.ydip }
        )

        priceSelectorView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { dividerView3.bottom() + 24.ydip }
        )

        // A right margin of 0 lets this divider run to the parent's right edge, unlike the
        // dividers above it.
        dividerView4.layoutBy(
            x = matchParentX(16.dip, 0.dip),
            y = topTo { priceSelectorView.bottom() + 24.ydip }.heightOf { 1.ydip },
        )

        // Full width with no margins, so the whole title row is a tap target for expanding and
        // collapsing the section.
        lineSectionTittleView.layoutBy(
            x = matchParentX(),
            y = topTo { dividerView4.bottom() + 16.ydip }
        )

        // Anchored under the title. It is shown or hidden only by the props setter.
        colorPaletteView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { lineSectionTittleView.bottom() + 24.ydip }
        )
    }

    private fun initListeners() {
        // While props is null, no change is reported.
        nameInputView.editText?.afterTextChanged {
            props?.let { props -> propsChangeListener?.invoke(props.copy(name = it)) }
            // The clear icon appears as soon as there is any text and disappears once the field is
            // empty.
            clearNameImageView.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
        }
        clearNameImageView.setOnClickListener {
            // Only writes an empty string. Reporting the new name and hiding the icon are left to
            // the text-change handler above.
            nameInputView.editText?.setText("")
        }
        periodInputValueView.valueChangeListener = {
            if (it != props?.period) {
                propsChangeListener?.invoke(props!!.copy(period = it?.let(Decimal0f::valueOf)))
            }
        }
        variantSelectorView.selectClickListener = {
            propsChangeListener?.invoke(props!!.copy(selectedVariant = it))
        }
        priceSelectorView.priceSelectionChangedListener = {
            propsChangeListener?.invoke(props!!.copy(selectedPrice = it))
        }
        // Sends a copy with the expanded flag inverted. The palette's visibility changes only once
        // the owner assigns that copy back to props.
        lineSectionTittleView.setOnClickListener {
            propsChangeListener?.invoke(
                props!!.copy(lineSectionExpanded = !props!!.lineSectionExpanded)
            )
        }
        // Only the index is forwarded. The listener's second argument is ignored.
        colorPaletteView.colorSelectionListener = { colorIndex, _ ->
            propsChangeListener?.invoke(props!!.copy(colorIndex = colorIndex))
        }
        colorPaletteView.thicknessSelectionListener = {
            propsChangeListener?.invoke(props!!.copy(lineThickness = it))
        }
    }
}
