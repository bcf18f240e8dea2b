/*
 * Shows a settings form for a Parabolic SAR indicator: a name field with a clear button, inputs
 * for acceleration step and maximum, and a collapsible line colour and thickness section. State
 * flows one way. Assigning props pushes every value and error into the child views. User edits
 * never change props directly; each handler sends a modified copy to propsChangeListener, so the
 * screen only changes once the owner assigns the new Props back. The handlers that call props!!
 * need props to be set before the user touches the form.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.squareup.contour.ContourLayout
import org.decimal4j.immutable.Decimal2f
import ru.alrevo.common.injection.views.afterTextChanged
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.LineThickness
import ru.alrevo.mobile.tradingplatform.ui.components.ValueInputView
import ru.alrevo.mobile.tradingplatform.ui.core.extension.colorStateList
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setTextSafe
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.FloatChartValues
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.ColorPaletteView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.LineSectionTitleView

/**
 * Form built with Contour; the children are positioned in initLayout.
 */
class ParabolicSARConfigurationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ContourLayout(context, attrs) {

    /**
     * Full state of the form. The error strings are shown under their fields, and colorIndex feeds
     * both the section title swatch and the palette selection.
     */
    data class Props(
        val id: String,
        val name: String? = null,
        val nameError: String?,
        val accelerationStep: Decimal2f?,
        val accelerationStepError: String?,
        val accelerationMax: Decimal2f?,
        val accelerationMaxError: String?,
        val lineSectionExpanded: Boolean,
        val colorIndex: Int,
        val lineThickness: LineThickness
    )

    /**
     * The setter only writes into child views and never calls propsChangeListener itself.
     * Assigning null clears the name, errors and palette selection.
     */
    var props: Props? = null
        set(value) {
            field = value

            nameInputView.editText!!.setTextSafe(value?.name)
            nameInputView.error = value?.nameError

            // Using ?.copy keeps the labels, limits and defaults that were set on the child at
            // construction, and replaces only the error and the value.
            accelerationStepInputValueView.props = accelerationStepInputValueView.props?.copy(
                errorText = value?.accelerationStepError,
                fieldValue = value?.accelerationStep
            )
            accelerationMaxValueView.props = accelerationMaxValueView.props?.copy(
                errorText = value?.accelerationMaxError,
                fieldValue = value?.accelerationMax
            )

            // With null props both the colour resource and the expanded flag are null.
            lineSectionTitleView.props = LineSectionTitleView.Props(
                value?.let { ColorPaletteView.colorResourceByIndex(it.colorIndex) },
                value?.lineSectionExpanded
            )
            colorPaletteView.props = ColorPaletteView.Props(
                selectedColorIndex = value?.colorIndex,
                selectedThickness = value?.lineThickness
            )
            // The palette shows only when lineSectionExpanded is exactly true, so null props keep
            // it hidden.
            colorPaletteView.isVisible = value?.lineSectionExpanded == true
        }

    /**
     * Receives each proposed new state. The owner must assign it back to props for the change to
     * appear.
     */
    var propsChangeListener: ((Props) -> Unit)? = null

    private val titleView = TextView(context).apply {
        text = getString(R.string.tech_analysis_parabolic_sar_config_title)
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Headline4)
    }

    private val nameInputView = TextInputLayout(context, null).apply {
        hint = getString(R.string.tech_analysis_indicator_name)
        errorIconDrawable = null
        addView(TextInputEditText(this.context).apply {
            setBackgroundColor(colorStateList(R.color.value_input_button_dark_color_selector).defaultColor)
            // Fixed 56 dip field height, with the text sitting at the bottom below the floating
            // hint.
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 56.dip)
            gravity = Gravity.BOTTOM
            setSingleLine(true)
        })
    }
    private val clearNameImageView = ImageView(context).apply {
        setImageResource(R.drawable.ic_clear_24px)
    }

    private val dividerView1 = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }

    /**
     * The Props arguments are positional: the last four are the default, minimum, maximum and
     * initial value, all taken from FloatChartValues and converted to two-decimal values.
     */
    private val accelerationStepInputValueView: ValueInputView =
        ValueInputView(context).apply {
            props = ValueInputView.Props(
                ValueInputView.ButtonsSide.Right,
                ValueInputView.LayoutSpacing.Compact,
                getString(R.string.tech_analysis_parabolic_sar_acceleration_step),
                null,
                false,
                null,
                null,
                FloatChartValues.PARABOLIC_SAR_ACCELERATION_STEP_DEFAULT_VALUE.createDecimal2f(),
                colorStateList(R.color.value_input_button_dark_color_selector),
                FloatChartValues.PARABOLIC_SAR_ACCELERATION_STEP_DEFAULT_VALUE.createDecimal2f(),
                FloatChartValues.PARABOLIC_SAR_ACCELERATION_STEP_MIN_VALUE.createDecimal2f(),
                FloatChartValues.PARABOLIC_SAR_ACCELERATION_STEP_MAX_VALUE.createDecimal2f(),
                FloatChartValues.PARABOLIC_SAR_ACCELERATION_STEP_DEFAULT_VALUE.createDecimal2f()
            )
            setInputFieldFilter()
        }

    private val dividerView2 = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }

    /**
     * Configured like the step input, but its default, minimum and maximum come from the
     * acceleration-max constants.
     */
    private val accelerationMaxValueView = ValueInputView(context).apply {
        props = ValueInputView.Props(
            ValueInputView.ButtonsSide.Right,
            ValueInputView.LayoutSpacing.Compact,
            getString(R.string.tech_analysis_parabolic_sar_acceleration_max),
            null,
            false,
            null,
            null,
            FloatChartValues.PARABOLIC_SAR_ACCELERATION_STEP_VALUE.createDecimal2f(),
            colorStateList(R.color.value_input_button_dark_color_selector),
            FloatChartValues.PARABOLIC_SAR_ACCELERATION_MAX_DEFAULT_VALUE.createDecimal2f(),
            FloatChartValues.PARABOLIC_SAR_ACCELERATION_MAX_MIN_VALUE.createDecimal2f(),
            FloatChartValues.PARABOLIC_SAR_ACCELERATION_MAX_MAX_VALUE.createDecimal2f(),
            FloatChartValues.PARABOLIC_SAR_ACCELERATION_MAX_DEFAULT_VALUE.createDecimal2f()
        )
        setInputFieldFilter()
    }

    private val dividerView3 = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }

    private val lineSectionTitleView = LineSectionTitleView(context)
    private val colorPaletteView = ColorPaletteView(context)

    init {
        // Runs the props setter with null before any listener is attached, so clearing the
        // children here reports nothing.
        props = null
        initLayout()
        initListeners()
    }

    private fun initLayout() {
        contourWidthMatchParent()
        contourHeightWrapContent()

        // Every view below hangs its top edge from the bottom of the view above it, forming one
        // vertical column inside 16 dip side margins.
        titleView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { parent.top() + 16.ydip }
        )

        nameInputView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { titleView.bottom() + 32.ydip }
        )

        nameInputView.editText?.apply {
            // Reserves 44 dip on the right so typed text does not run under the clear icon. The
            // icon is right-aligned 12 dip inside the field's right edge.
            setPadding(paddingLeft, paddingTop, 44.dip, paddingBottom)
        }

        clearNameImageView.layoutBy(
            x = rightTo { nameInputView.right() - 12.xdip },
            y = topTo { nameInputView.top() + 16.ydip }
        )

        dividerView1.layoutBy(
            x = matchParentX(16.dip),
            y = topTo { nameInputView.bottom() + 16.dip }.heightOf { 1.ydip }
        )

        accelerationStepInputValueView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { dividerView1.bottom() + 32.ydip }
        )

        dividerView2.layoutBy(
            x = matchParentX(16.dip),
            y = topTo { accelerationStepInputValueView.bottom() + 24.ydip }.heightOf { 1.ydip }
        )

        accelerationMaxValueView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { dividerView2.bottom() + 24.ydip }
        )

        // The right inset is zero, so this divider runs to the view's right edge, unlike the two
        // dividers above it.
        dividerView3.layoutBy(
            x = matchParentX(16.dip, 0.dip),
            y = topTo { accelerationMaxValueView.bottom() + 24.ydip }.heightOf { 1.ydip }
        )

        // No margins, so the section title spans the full width.
        lineSectionTitleView.layoutBy(
            x = matchParentX(),
            y = topTo { dividerView3.bottom() + 16.ydip }
        )

        colorPaletteView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { lineSectionTitleView.bottom() + 24.ydip }
        )
    }

    private fun initListeners() {
        // This fires on every text change, including text written by the props setter. While
        // props is null, no change is reported.
        nameInputView.editText?.afterTextChanged { text ->
            props?.let { propsChangeListener?.invoke(it.copy(name = text)) }
            // The clear icon is visible only while the field has text, e.g. it hides after the
            // clear button empties it.
            clearNameImageView.isVisible = text.isNotEmpty()
        }

        clearNameImageView.setOnClickListener {
            // Emptying the text goes through the afterTextChanged handler above, which reports an
            // empty name and hides the icon.
            nameInputView.editText?.setText("")
        }

        // Reports only when the value differs from the stored accelerationStep. The stored value
        // is then replaced by the converted value, or by null when the input is empty.
        accelerationStepInputValueView.valueChangeListener = { value ->
            if (value != props?.accelerationStep) {
                propsChangeListener?.invoke(
                    props!!.copy(
                        accelerationStep = value?.let {
                            Decimal2f.valueOf(it)
                        },
                    )
                )
            }
        }

        // Same rule for the maximum: an unchanged value is not reported, and an empty input
        // reports null.
        accelerationMaxValueView.valueChangeListener = { value ->
            if (value != props?.accelerationMax) {
                propsChangeListener?.invoke(
                    props!!.copy(
                        accelerationMax = value?.let {
                            Decimal2f.valueOf(it)
                        },
                    )
                )
            }
        }

        lineSectionTitleView.setOnClickListener {
            // Reports the flipped expanded flag. The palette's visibility changes only when the
            // owner assigns the returned props.
            propsChangeListener?.invoke(props!!.copy(lineSectionExpanded = !props!!.lineSectionExpanded))
        }

        // The second callback argument is ignored; only the index is stored, and it also drives
        // the title swatch on the next props update.
        colorPaletteView.colorSelectionListener = { selectedColorIndex, _ ->
            propsChangeListener?.invoke(props!!.copy(colorIndex = selectedColorIndex))
        }

        // Only the thickness changes; colour and expansion are carried over unchanged by copy.
        colorPaletteView.thicknessSelectionListener = { selectedLineThickness ->
            propsChangeListener?.invoke(props!!.copy(lineThickness = selectedLineThickness))
        }
    }
}
