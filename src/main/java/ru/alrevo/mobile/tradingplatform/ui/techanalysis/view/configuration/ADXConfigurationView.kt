/*
 * A settings panel for the ADX indicator. It holds a name field, a period stepper, a fixed
 * close-price chip and three line sections (main, plus, minus), each with a title, a color and
 * thickness palette that can be shown or hidden, and checkboxes for the plus and minus lines. Data
 * flows one way. Assigning props pushes every value into the child views. Each user action builds
 * a copy of the current props with one field changed and hands it to propsChangeListener, and the
 * screen only changes when props is assigned again.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.squareup.contour.ContourLayout
import org.decimal4j.immutable.Decimal0f
import ru.alrevo.common.injection.views.afterTextChanged
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.LineThickness
import ru.alrevo.mobile.tradingplatform.ui.components.ChipButton
import ru.alrevo.mobile.tradingplatform.ui.components.ValueInputView
import ru.alrevo.mobile.tradingplatform.ui.core.extension.colorStateList
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setTextSafe
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.ADX_PERIOD_DEFAULT_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.ADX_PERIOD_MAX_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.ADX_PERIOD_MIN_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.ADX_PERIOD_STEP
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.ColorPaletteView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.LineSectionTitleView

/**
 * A ContourLayout that places every child in one top-to-bottom chain. The only state it keeps is
 * props; every handler reads props and emits an edited copy of it.
 */
class ADXConfigurationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ContourLayout(context, attrs) {

    private val titleView = TextView(context).apply {
        text = getString(R.string.tech_analysis_adx_config_title)
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Headline4)
    }

    /**
     * errorIconDrawable is null, so when nameError is set only the error text is shown. The inner
     * edit text is created here, which is why the props setter can safely use editText!!.
     */
    private val nameInputView = TextInputLayout(context).apply {
        hint = getString(R.string.tech_analysis_indicator_name)
        errorIconDrawable = null
        addView(TextInputEditText(this.context).apply {
            setSingleLine(true)
            setBackgroundColor(colorStateList(R.color.value_input_button_dark_color_selector).defaultColor)
            // LinearLayout params are used because TextInputLayout is a LinearLayout; the field is
            // 56dp high with its text held at the bottom.
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 56.dip)
            gravity = Gravity.BOTTOM
        })
    }

    /**
     * The clear icon is drawn over the right end of the name field. Its visibility follows the
     * text length in the afterTextChanged handler.
     */
    private val clearNameImageView = ImageView(context).apply {
        setImageResource(R.drawable.ic_clear_24px)
    }

    private val dividerView1 = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }

    /**
     * Step, default, minimum and maximum come from the ADX period constants, and the field starts
     * at the default value. The props setter later replaces only the value and error through copy,
     * so this configuration has to be in place before props is first assigned.
     */
    private val periodInputValueView = ValueInputView(context).apply {
        props = ValueInputView.Props(
            ValueInputView.ButtonsSide.Right,
            ValueInputView.LayoutSpacing.Compact,
            getString(R.string.tech_analysis_adx_period),
            null,
            false,
            null,
            null,
            Decimal0f.valueOf(ADX_PERIOD_STEP),
            colorStateList(R.color.value_input_button_dark_color_selector),
            Decimal0f.valueOf(ADX_PERIOD_DEFAULT_VALUE),
            Decimal0f.valueOf(ADX_PERIOD_MIN_VALUE),
            Decimal0f.valueOf(ADX_PERIOD_MAX_VALUE),
            Decimal0f.valueOf(ADX_PERIOD_DEFAULT_VALUE),
            false
        )
        setInputFieldFilter()
    }

    private val dividerView4 = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }

    private val priceSelectorLabelTextView = TextView(context).apply {
        text = getString(R.string.tech_analysis_build_by_price_title)
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body1)
    }

    /**
     * Always checked, and no listener is attached to it in this class, so the price source shown
     * here cannot be changed from this view.
     */
    private val closePriceChipView = ChipButton(context).apply {
        text = getString(R.string.tech_analysis_close_price)
        isChecked = true
        textAlignment = TEXT_ALIGNMENT_CENTER
    }

    private val dividerView5 = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }

    private val mainLineSectionTitleView = LineSectionTitleView(context)

    private val mainLineColorPaletteView = ColorPaletteView(context)

    private val dividerView2 = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }

    private val plusLineCheckBox = CheckBox(context).apply {
        text = getString(R.string.tech_analysis_adx_plus_line_title)
    }

    private val plusLineSectionTitleView = LineSectionTitleView(context)

    private val plusLineColorPaletteView = ColorPaletteView(context)

    private val dividerView3 = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }

    private val minusLineCheckBox = CheckBox(context).apply {
        text = getString(R.string.tech_analysis_adx_minus_line_title)
    }

    private val minusLineSectionTitleView = LineSectionTitleView(context)

    private val minusLineColorPaletteView = ColorPaletteView(context)

    /**
     * Assigning null clears the view: the name text and errors get null, both checkboxes are
     * unchecked and all three palettes are hidden. The field is stored first, so any listener that
     * fires while the children update already reads the new props.
     */
    var props: Props? = null
        set(value) {
            field = value
            nameInputView.editText!!.setTextSafe(value?.name)
            nameInputView.error = value?.nameError

            // copy keeps the stepper's label, bounds, step and colors, and swaps only the shown
            // value and error text. If the stepper had no props yet, this would leave it
            // untouched.
            periodInputValueView.props = periodInputValueView.props?.copy(
                fieldValue = value?.period,
                errorText = value?.periodError,
            )

            // The title circle is tinted with the palette color for the selected index, so the
            // title shows the line's color even while the palette is hidden.
            mainLineSectionTitleView.props = LineSectionTitleView.Props(
                circleTintColor = value?.mainLineColorIndex?.let { ColorPaletteView.colorResourceByIndex(it) },
                isExpanded = value?.mainLineSectionExpanded
            )
            mainLineColorPaletteView.props = ColorPaletteView.Props(
                selectedColorIndex = value?.mainLineColorIndex,
                selectedThickness = value?.mainLineThickness,
            )

            // Comparing with true treats a null props as collapsed.
            mainLineColorPaletteView.isVisible = value?.mainLineSectionExpanded == true

            // With no props the checkbox is unchecked.
            plusLineCheckBox.isChecked = value?.plusLineIsEnabled ?: false
            plusLineSectionTitleView.props = LineSectionTitleView.Props(
                circleTintColor = value?.plusLineColorIndex?.let { ColorPaletteView.colorResourceByIndex(it) },
                isExpanded = value?.plusLineSectionExpanded
            )
            plusLineColorPaletteView.props = ColorPaletteView.Props(
                selectedColorIndex = value?.plusLineColorIndex,
                selectedThickness = value?.plusLineThickness,
            )
            plusLineColorPaletteView.isVisible = value?.plusLineSectionExpanded == true

            minusLineCheckBox.isChecked = value?.minusLineIsEnabled ?: false

            minusLineSectionTitleView.props = LineSectionTitleView.Props(
                circleTintColor = value?.minusLineColorIndex?.let { ColorPaletteView.colorResourceByIndex(it) },
                isExpanded = value?.minusLineSectionExpanded,
            )
            minusLineColorPaletteView.props = ColorPaletteView.Props(
                selectedColorIndex = value?.minusLineColorIndex,
                selectedThickness = value?.minusLineThickness,
            )
            minusLineColorPaletteView.isVisible = value?.minusLineSectionExpanded == true
        }

    /**
     * Receives the proposed new Props. The view does not apply them itself, so the caller must
     * assign props for the change to appear.
     */
    var propsChangeListener: ((Props) -> Unit)? = null

    /**
     * props is cleared before the listeners exist, so this first push to the children cannot emit
     * anything. Layout is set up before the listeners; both run after all the field initializers
     * above.
     */
    init {
        props = null
        initLayout()
        initListeners()
    }

    private fun initLayout() {

        // The height wraps the chain, so it grows and shrinks as the palettes are shown or hidden.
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
        // Leave room on the right of the name field for the clear icon
        nameInputView.editText?.apply {
            setPadding(
                paddingLeft,
                paddingTop,
                44.dip,
                paddingBottom
            )
        }

        // The icon's right edge sits 12dp inside the field's right edge and its top 16dp below the
        // field's top, inside the 44dp right padding set above.
        clearNameImageView.layoutBy(
            x = rightTo { nameInputView.right() - 12.xdip },
            y = topTo { nameInputView.top() + 16.ydip }
        )

        // A 1dp line placed 24dp under the name field. The other dividers follow the same pattern
        // with their own gaps.
        dividerView1.layoutBy(
            x = matchParentX(16.dip),
            y = topTo { nameInputView.bottom() + 24.dip }
                .heightOf { 1.ydip }
        )

        periodInputValueView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { dividerView1.bottom() + 24.ydip }
        )

        dividerView4.layoutBy(
            x = matchParentX(16.dip),
            y = topTo { periodInputValueView.bottom() + 24.dip }
                .heightOf { 1.ydip }
        )

        priceSelectorLabelTextView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { dividerView4.bottom() + 24.ydip }
        )

        // The chip runs from 16dp off the left edge to 4dp short of the centre, so it fills the
        // left half. For example, a 1080px-wide parent at density 3 gives left 48px and right 540
        // − 12 = 528px.
        closePriceChipView.layoutBy(
            x = leftTo { parent.left() + 16.dip }
                .rightTo { parent.width() / 2 - 4.xdip },
            y = topTo { priceSelectorLabelTextView.bottom() + 16.dip }
        )

        dividerView5.layoutBy(
            x = matchParentX(16.dip),
            y = topTo { closePriceChipView.bottom() + 16.dip }
                .heightOf { 1.ydip }
        )

        // Section titles span the full width with no side inset, unlike the other rows.
        mainLineSectionTitleView.layoutBy(
            x = matchParentX(),
            y = topTo { dividerView5.bottom() + 16.ydip }
        )

        mainLineColorPaletteView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { mainLineSectionTitleView.bottom() + 16.ydip }
        )

        // Each divider after a palette is tied to the palette's bottom, with a 12dp gap instead of
        // the 16dp used elsewhere.
        dividerView2.layoutBy(
            x = matchParentX(16.dip),
            y = topTo { mainLineColorPaletteView.bottom() + 12.ydip }
                .heightOf { 1.ydip }
        )

        plusLineCheckBox.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { dividerView2.bottom() + 16.ydip }
        )

        plusLineSectionTitleView.layoutBy(
            x = matchParentX(),
            y = topTo { plusLineCheckBox.bottom() + 16.ydip }
        )

        plusLineColorPaletteView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { plusLineSectionTitleView.bottom() + 16.ydip }
        )

        dividerView3.layoutBy(
            x = matchParentX(16.dip),
            y = topTo { plusLineColorPaletteView.bottom() + 12.ydip }
                .heightOf { 1.ydip }
        )

        minusLineCheckBox.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { dividerView3.bottom() + 16.ydip }
        )

        minusLineSectionTitleView.layoutBy(
            x = matchParentX(),
            y = topTo { minusLineCheckBox.bottom() + 16.ydip }
        )

        minusLineColorPaletteView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { minusLineSectionTitleView.bottom() + 16.ydip }
        )
    }

    /**
     * Every handler follows one pattern: read the current props, copy it with one field changed,
     * and pass the copy to propsChangeListener. Most handlers use props!!, so props must be
     * assigned before the user can interact with these controls.
     */
    private fun initListeners() {
        // This also fires when the props setter writes the name. It then emits a copy that carries
        // the same name, and the safe call skips emitting while props is null. The clear icon is
        // hidden whenever the text is empty.
        nameInputView.editText?.afterTextChanged {
            props?.let { props -> propsChangeListener?.invoke(props.copy(name = it)) }
            clearNameImageView.isVisible = it.isNotEmpty()
        }

        // Clearing the text goes through afterTextChanged, which emits name "" and hides the icon.
        clearNameImageView.setOnClickListener { nameInputView.editText?.setText("") }

        // The listener only emits when the value differs from props.period, so a value the setter
        // just pushed in is not sent back. A null value becomes a null period.
        periodInputValueView.valueChangeListener = {
            if (it != props?.period) {
                propsChangeListener?.invoke(
                    props!!.copy(
                        period = it?.let(Decimal0f::valueOf)
                    )
                )
            }
        }

        // The new expanded flag is the inverse of the one in props, not read from the view. For
        // example, if props says collapsed, the copy says expanded, and the palette opens only
        // once the caller assigns it.
        mainLineSectionTitleView.setOnClickListener {
            propsChangeListener?.invoke(props!!.copy(mainLineSectionExpanded = !props!!.mainLineSectionExpanded))
        }

        // The second callback argument is ignored; only the color index is stored in props.
        mainLineColorPaletteView.colorSelectionListener = { index, _ ->
            propsChangeListener?.invoke(props!!.copy(mainLineColorIndex = index))
        }

        mainLineColorPaletteView.thicknessSelectionListener = { thickness ->
            propsChangeListener?.invoke(props!!.copy(mainLineThickness = thickness))
        }

        // The toggle is taken from props, not from the checkbox's own checked state. The checkbox
        // flips itself on click, and the next props assignment sets it back to whatever the caller
        // decided.
        plusLineCheckBox.setOnClickListener {
            propsChangeListener?.invoke(props!!.copy(plusLineIsEnabled = !props!!.plusLineIsEnabled))
        }

        plusLineSectionTitleView.setOnClickListener {
            propsChangeListener?.invoke(props!!.copy(plusLineSectionExpanded = !props!!.plusLineSectionExpanded))
        }

        plusLineColorPaletteView.colorSelectionListener = { index, _ ->
            propsChangeListener?.invoke(props!!.copy(plusLineColorIndex = index))
        }
        plusLineColorPaletteView.thicknessSelectionListener = { thickness ->
            propsChangeListener?.invoke(props!!.copy(plusLineThickness = thickness))
        }

        // Follows the same rule as the plus line: the emitted flag is the inverse of
        // minusLineIsEnabled in props.
        minusLineCheckBox.setOnClickListener {
            propsChangeListener?.invoke(props!!.copy(minusLineIsEnabled = !props!!.minusLineIsEnabled))
        }

        minusLineSectionTitleView.setOnClickListener {
            propsChangeListener?.invoke(props!!.copy(minusLineSectionExpanded = !props!!.minusLineSectionExpanded))
        }

        minusLineColorPaletteView.colorSelectionListener = { index, _ ->
            propsChangeListener?.invoke(props!!.copy(minusLineColorIndex = index))
        }
        minusLineColorPaletteView.thicknessSelectionListener = { thickness ->
            propsChangeListener?.invoke(props!!.copy(minusLineThickness = thickness))
        }

    }

    /**
     * A data class, so the handlers can rely on copy and the period check can rely on equality. id
     * is never read here and is only carried along through each copy. name defaults to null, while
     * the other fields must be given.
     */
    data class Props(
        val id: String,
        val name: String? = null,
        val nameError: String?,
        val period: Decimal0f?,
        val periodError: String?,

        val mainLineColorIndex: Int,
        val mainLineThickness: LineThickness,
        val mainLineSectionExpanded: Boolean,

        val plusLineIsEnabled: Boolean,
        val plusLineColorIndex: Int,
        val plusLineThickness: LineThickness,
        val plusLineSectionExpanded: Boolean,

        val minusLineIsEnabled: Boolean,
        val minusLineColorIndex: Int,
        val minusLineThickness: LineThickness,
        val minusLineSectionExpanded: Boolean
    )

}
