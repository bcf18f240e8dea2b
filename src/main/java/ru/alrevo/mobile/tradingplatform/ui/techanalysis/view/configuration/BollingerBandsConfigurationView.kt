/*
 * Builds the configuration form for a Bollinger Bands indicator: a name field with a clear icon,
 * period and deviation steppers, a price selector, and a collapsible section for line color and
 * thickness. State moves one way: the owner assigns props, and the setter pushes each field into
 * the child views. User edits are never written into props here; each child callback copies the
 * current Props with one field changed and hands it to propsChangeListener, so the owner must
 * assign it back for the form to reflect it. Children are stacked top to bottom, each anchored to
 * the bottom of the view above.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.squareup.contour.ContourLayout

import org.decimal4j.immutable.Decimal0f
import org.decimal4j.immutable.Decimal2f

import ru.alrevo.common.injection.views.afterTextChanged
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.LineThickness
import ru.alrevo.mobile.tradingplatform.ui.components.ValueInputView
import ru.alrevo.mobile.tradingplatform.ui.core.extension.colorStateList
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setTextSafe
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.DEVIATION_DEFAULT_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.DEVIATION_STEP
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.MAX_DEVIATION_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.MAX_PERIOD_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.MIN_DEVIATION_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.MIN_PERIOD_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.PERIOD_DEFAULT_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.PERIOD_STEP
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.ColorPaletteView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.LineSectionTitleView

class BollingerBandsConfigurationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ContourLayout(context, attrs) {

    /**
     * Gets a copy of the current props with one field changed; props itself stays as it was until
     * the owner assigns the new value.
     */
    var propsChangeListener: ((Props) -> Unit)? = null

    private val titleView = TextView(context).apply {
        text = getString(R.string.tech_analysis_bollinger_bands_config_title)
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Headline4)
    }

    private val nameInputView = TextInputLayout(context).apply {
        hint = getString(R.string.tech_analysis_indicator_name)
        errorIconDrawable = null

        addView(TextInputEditText(context).apply {
            setBackgroundColor(colorStateList(R.color.value_input_button_dark_color_selector).defaultColor)
            // Fixed 56dp height with the text pinned to the bottom, below the floating hint of the
            // surrounding TextInputLayout.
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 56.dip)
            gravity = Gravity.BOTTOM
            isSingleLine = true
        })
    }

    private val clearNameImageView = ImageView(context).apply {
        setImageResource(R.drawable.ic_clear_24px)
    }

    private val dividerView1 = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }

    /**
     * The period stepper uses zero-scale decimals, so it moves in whole numbers between the
     * imported limits.
     */
    private val periodInputValueView = ValueInputView(context).apply {
        props = ValueInputView.Props(
            buttonsSide = ValueInputView.ButtonsSide.Right,
            layoutSpacing = ValueInputView.LayoutSpacing.Compact,
            hint = getString(R.string.tech_analysis_period),
            step = Decimal0f.valueOf(PERIOD_STEP),
            customInputViewBackground = colorStateList(R.color.value_input_button_dark_color_selector),
            fieldValue = Decimal0f.valueOf(PERIOD_DEFAULT_VALUE),
            minValue = Decimal0f.valueOf(MIN_PERIOD_VALUE),
            maxValue = Decimal0f.valueOf(MAX_PERIOD_VALUE),
            defaultValueAfterEmptyInput = Decimal0f.valueOf(1)
        )
    }

    private val dividerView2 = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }

    /**
     * The deviation stepper works with two-decimal values, so steps and limits keep two fractional
     * digits.
     */
    private val deviationValueView = ValueInputView(context).apply {
        props = ValueInputView.Props(
            buttonsSide = ValueInputView.ButtonsSide.Right,
            layoutSpacing = ValueInputView.LayoutSpacing.Compact,
            hint = getString(R.string.tech_analysis_deviation),
            step = Decimal2f.valueOf(DEVIATION_STEP),
            customInputViewBackground = colorStateList(R.color.value_input_button_dark_color_selector),
            fieldValue = Decimal2f.valueOf(DEVIATION_DEFAULT_VALUE),
            minValue = Decimal2f.valueOf(MIN_DEVIATION_VALUE),
            maxValue = Decimal2f.valueOf(MAX_DEVIATION_VALUE),
            defaultValueAfterEmptyInput = Decimal0f.valueOf(1)
        )
    }

    private val dividerView3 = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }

    private val priceSelectorView = PriceSelectorView(context).apply {
        props = PriceSelectorView.Props(
            selectedPrice = PriceSelectorView.Price.Close
        )
    }

    private val dividerView4 = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }

    private val lineSectionTitleView = LineSectionTitleView(context)

    private val colorPaletteView = ColorPaletteView(context)

    /**
     * Each assignment rewrites every child from the new value; when it is null, values, errors and
     * selections are cleared.
     */
    var props: Props? = null
        set(value) {
            field = value
            nameInputView.editText!!.setTextSafe(value?.name)
            nameInputView.error = value?.nameError
            // Copies the child's existing props so step, limits and hint set at construction are
            // kept and only the value and error text change.
            periodInputValueView.props = periodInputValueView.props?.copy(
                fieldValue = value?.period,
                errorText = value?.periodError
            )
            deviationValueView.props = deviationValueView.props?.copy(
                fieldValue = value?.deviation,
                errorText = value?.deviationError
            )
            priceSelectorView.props = priceSelectorView.props?.copy(
                selectedPrice = value?.selectedPrice ?: PriceSelectorView.Price.Open
            )
            lineSectionTitleView.props = LineSectionTitleView.Props(
                circleTintColor = value?.colorIndex?.let { ColorPaletteView.colorResourceByIndex(it) },
                isExpanded = value?.lineSectionExpanded
            )
            colorPaletteView.props = ColorPaletteView.Props(
                selectedColorIndex = value?.colorIndex,
                selectedThickness = value?.lineThickness
            )
            // The palette shows only when lineSectionExpanded is exactly true, so null props keep
            // it hidden.
            colorPaletteView.visibility = if (value?.lineSectionExpanded == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    init {
        // Runs the setter once after every child property above is initialized, so the children
        // start from the cleared state and the palette is hidden.
        props = null
        initLayout()
        initListeners()
    }

    private fun initLayout() {
        // Height wraps the content, so the lowest child, the palette when visible, sets how tall
        // the form is.
        contourWidthMatchParent()
        contourHeightWrapContent()
        titleView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { parent.top() + 16.ydip }
        )
        nameInputView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { titleView.bottom() + 32.ydip }
        )
        // The 44dp right padding keeps typed text from running under the clear icon, which sits
        // 12dp inside the field's right edge.
        nameInputView.editText?.let {
            it.setPadding(it.paddingLeft, it.paddingTop, 44.dip, it.paddingBottom)
        }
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
            y = topTo { dividerView1.bottom() + 32.ydip }
        )
        dividerView2.layoutBy(
            x = matchParentX(16.dip),
            y = topTo { periodInputValueView.bottom() + 24.ydip }.heightOf { 1.ydip }
        )
        deviationValueView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { dividerView2.bottom() + 24.ydip }
        )
        // This divider and dividerView4 have no right margin and run to the right edge, unlike the
        // first two.
        dividerView3.layoutBy(
            x = matchParentX(16.dip, 0.dip),
            y = topTo { deviationValueView.bottom() + 24.ydip }.heightOf { 1.ydip }
        )
        priceSelectorView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { dividerView3.bottom() + 24.ydip }
        )
        dividerView4.layoutBy(
            x = matchParentX(16.dip, 0.dip),
            y = topTo { priceSelectorView.bottom() + 24.ydip }.heightOf { 1.ydip }
        )
        // The section title spans the full width with no side margins, so its whole row is the
        // expand/collapse tap target.
        lineSectionTitleView.layoutBy(
            x = matchParentX(),
            y = topTo { dividerView4.bottom() + 16.ydip }
        )
        colorPaletteView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { lineSectionTitleView.bottom() + 24.ydip }
        )
    }

    private fun initListeners() {
        deviationValueView.onHelpClickListener = { }
        // Reports every text change, including an empty string, and shows the clear icon only
        // while the field holds text.
        nameInputView.editText?.afterTextChanged {
            // The name is reported as typed, including an empty string.
            props?.let { props -> propsChangeListener?.invoke(props.copy(name = it)) }
            clearNameImageView.visibility = if (it.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        clearNameImageView.setOnClickListener {
            // Only empties the field; reporting the empty name and hiding the icon are left to the
            // text-change handler above.
            nameInputView.editText?.setText("")
        }
        // Values equal to the current period are not reported, which keeps the value pushed by the
        // setter from being sent back; for example, with period 20, stepping to 21 reports a copy
        // with period 21.
        periodInputValueView.valueChangeListener = {
            if (it != props?.period) {
                // The new value is converted to a zero-scale Decimal0f before it goes into Props;
                // props!! assumes props was assigned before the user can edit.
                propsChangeListener?.invoke(props!!.copy(period = it?.let { decimal -> Decimal0f.valueOf(decimal) }))
            }
        }
        deviationValueView.valueChangeListener = {
            if (it != props?.deviation) {
                // Same pattern as the period, but the value is converted to a two-decimal
                // Decimal2f.
                propsChangeListener?.invoke(props!!.copy(deviation = it?.let { decimal -> Decimal2f.valueOf(decimal) }))
            }
        }
        // No equality check here, so every selection callback is forwarded.
        priceSelectorView.priceSelectionChangedListener = {
            propsChangeListener?.invoke(props!!.copy(selectedPrice = it))
        }
        lineSectionTitleView.setOnClickListener {
            // Reports the opposite of the current expanded flag; the palette only opens or closes
            // once the owner assigns the returned props.
            propsChangeListener?.invoke(props!!.copy(lineSectionExpanded = !props!!.lineSectionExpanded))
        }
        // Only the index is kept; the setter later derives the title's circle tint from it via
        // colorResourceByIndex.
        colorPaletteView.colorSelectionListener = { index, _ ->
            propsChangeListener?.invoke(props!!.copy(colorIndex = index))
        }
        colorPaletteView.thicknessSelectionListener = {
            propsChangeListener?.invoke(props!!.copy(lineThickness = it))
        }
    }

    /**
     * Immutable form state; id is not shown by any child and is only carried through each copy,
     * while the error strings are shown under their matching inputs.
     */
    data class Props(
        val id: String,
        val name: String? = null,
        val nameError: String?,
        val period: Decimal0f?,
        val periodError: String?,
        val deviation: Decimal2f?,
        val deviationError: String?,
        val selectedPrice: PriceSelectorView.Price,
        val colorIndex: Int,
        val lineSectionExpanded: Boolean,
        val lineThickness: LineThickness
    )

}
