/*
 * Renders an editable form for one Ichimoku indicator: a name field, period inputs for three
 * lines, and a colour-and-thickness palette with a collapsible header for each of five lines. Data
 * flows one way. The owner assigns an immutable Props snapshot, and its setter pushes each value,
 * error and expanded flag into the child views. Every user action builds a modified copy of the
 * current props and passes it to propsChangeListener without changing the view itself, so the form
 * only updates once the owner assigns that copy back to props.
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
import ru.alrevo.common.injection.views.afterTextChanged
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.LineThickness
import ru.alrevo.mobile.tradingplatform.ui.components.ValueInputView
import ru.alrevo.mobile.tradingplatform.ui.core.extension.colorStateList
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setTextSafe
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.KIJUN_SEN_MAX_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.KIJUN_SEN_MIN_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.SENKOU_SPAN_B_MAX_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.SENKOU_SPAN_B_MIN_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.TENKAN_SEN_MAX_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.TENKAN_SEN_MIN_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.ColorPaletteView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.LineSectionTitleView

/**
 * Takes only a context and optional attributes, and the Java-visible two-argument constructor
 * matches the signature used for XML inflation. Every child view is built in a field initializer
 * and then placed by initLayout.
 */
class IchimokuConfigurationView(
    context: Context,
    attrs: AttributeSet? = null
) : ContourLayout(context, attrs) {

    // STATE

    data class Props(
        val id: String,
        val name: String?,
        val nameError: String?,
        val tenkanSenValue: Decimal0f?,
        val tenkanSenValueError: String?,
        val tenkanSenColorIndex: Int,
        val tenkanSenThickness: LineThickness,
        val kijunSenValue: Decimal0f?,
        val kijunSenValueError: String?,
        val kijunSenColorIndex: Int,
        val kijunSenThickness: LineThickness,
        val senkouSpanAColorIndex: Int,
        val senkouSpanAThickness: LineThickness,
        val senkouSpanBValue: Decimal0f?,
        val senkouSpanBValueError: String?,
        val senkouSpanBColorIndex: Int,
        val senkouSpanBThickness: LineThickness,
        val chikouSpanColorIndex: Int,
        val chikouSpanThickness: LineThickness,
        val tenkanLineConfigExpanded: Boolean,
        val kijunLineConfigExpanded: Boolean,
        val senkoeALineConfigExpanded: Boolean,
        val senkoeBLineConfigExpanded: Boolean,
        val chikoeLineConfigExpanded: Boolean
    )

    /**
     * Current snapshot shown by the form. Periods and their error texts go to the value inputs,
     * and colour indices and thicknesses go to the palettes and header circles. The five expanded
     * flags decide which palettes are shown. The setter stores the value before touching any
     * child, so a child callback fired during the update already reads the new snapshot through
     * props.
     */
    var props: Props? = null
        set(value) {
            field = value

            // A null snapshot clears the name. editText is the TextInputEditText added in
            // nameInputView's initializer, so the !! holds.
            nameInputView.editText!!.setTextSafe(value?.name)
            // A null nameError removes any error message shown under the field.
            nameInputView.error = value?.nameError

            // Copies the input's existing props so the step, limits and labels set at construction
            // survive, and only the error text and current value change. If the input's props were
            // null, the safe call leaves them null.
            tenkanSenValueView.props = tenkanSenValueView.props?.copy(
                errorText = value?.tenkanSenValueError,
                fieldValue = value?.tenkanSenValue
            )

            // Palette props are rebuilt whole on every assignment. With a null snapshot, both the
            // selected index and the thickness are null.
            tenkanSenColorPaletteView.props = ColorPaletteView.Props(
                selectedColorIndex = value?.tenkanSenColorIndex,
                selectedThickness = value?.tenkanSenThickness
            )
            kijunSenValueView.props = kijunSenValueView.props?.copy(
                errorText = value?.kijunSenValueError,
                fieldValue = value?.kijunSenValue
            )
            kijunSenColorPaletteView.props = ColorPaletteView.Props(
                selectedColorIndex = value?.kijunSenColorIndex,
                selectedThickness = value?.kijunSenThickness
            )
            senkouSpanAColorPaletteView.props = ColorPaletteView.Props(
                selectedColorIndex = value?.senkouSpanAColorIndex,
                selectedThickness = value?.senkouSpanAThickness
            )
            // Only the third line has a period input besides the first two; Senkou Span A and
            // Chikou Span get colour and thickness only.
            senkouSpanBValueView.props = senkouSpanBValueView.props?.copy(
                errorText = value?.senkouSpanBValueError,
                fieldValue = value?.senkouSpanBValue
            )
            senkouSpanBColorPaletteView.props = ColorPaletteView.Props(
                selectedColorIndex = value?.senkouSpanBColorIndex,
                selectedThickness = value?.senkouSpanBThickness
            )
            chikouSpanColorPaletteView.props = ColorPaletteView.Props(
                selectedColorIndex = value?.chikouSpanColorIndex,
                selectedThickness = value?.chikouSpanThickness
            )

            // The header circle is tinted with the colour resource ColorPaletteView maps from the
            // selected index, so a colour picked in the palette recolours the header once the copy
            // comes back as props. A null snapshot gives no tint and a header with isExpanded
            // false.
            tenkanSenLineSectionTitleView.props = LineSectionTitleView.Props(
                circleTintColor = value?.tenkanSenColorIndex?.let { ColorPaletteView.colorResourceByIndex(it) },
                isExpanded = value?.tenkanLineConfigExpanded ?: false
            )
            // The != false test shows the palette for true and also for a null snapshot, since
            // null != false; only an explicit false hides it with GONE. The four sections below
            // follow the same rule.
            tenkanSenColorPaletteView.visibility = if (value?.tenkanLineConfigExpanded != false) View.VISIBLE else View.GONE
            kijunSenLineSectionTitleView.props = LineSectionTitleView.Props(
                circleTintColor = value?.kijunSenColorIndex?.let { ColorPaletteView.colorResourceByIndex(it) },
                isExpanded = value?.kijunLineConfigExpanded ?: false
            )
            kijunSenColorPaletteView.visibility = if (value?.kijunLineConfigExpanded != false) View.VISIBLE else View.GONE
            senkouSpanALineSectionTitleView.props = LineSectionTitleView.Props(
                circleTintColor = value?.senkouSpanAColorIndex?.let { ColorPaletteView.colorResourceByIndex(it) },
                isExpanded = value?.senkoeALineConfigExpanded ?: false
            )
            senkouSpanAColorPaletteView.visibility = if (value?.senkoeALineConfigExpanded != false) View.VISIBLE else View.GONE
            senkouSpanBLineSectionTitleView.props = LineSectionTitleView.Props(
                circleTintColor = value?.senkouSpanBColorIndex?.let { ColorPaletteView.colorResourceByIndex(it) },
                isExpanded = value?.senkoeBLineConfigExpanded ?: false
            )
            senkouSpanBColorPaletteView.visibility = if (value?.senkoeBLineConfigExpanded != false) View.VISIBLE else View.GONE
            chikouSpanLineSectionTitleView.props = LineSectionTitleView.Props(
                circleTintColor = value?.chikouSpanColorIndex?.let { ColorPaletteView.colorResourceByIndex(it) },
                isExpanded = value?.chikoeLineConfigExpanded ?: false
            )
            chikouSpanColorPaletteView.visibility = if (value?.chikoeLineConfigExpanded != false) View.VISIBLE else View.GONE
        }

    // EVENTS

    var propsChangeListener: ((Props) -> Unit)? = null

    // LAYOUT

    private val titleView = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Headline4)
        text = getString(R.string.tech_analysis_ichimoku_config_title)
    }
    /**
     * Hint and error text come from resources and props. The error icon drawable is removed, so an
     * error shows only as text.
     */
    private val nameInputView = TextInputLayout(context, null).apply {
        hint = getString(R.string.tech_analysis_indicator_name)
        errorIconDrawable = null
        // The edit text is added by hand with a 56 dip height, bottom gravity and a single line.
        // Its background takes the default colour of the selector also passed to the period
        // inputs.
        addView(TextInputEditText(this.context).apply {
            setBackgroundColor(colorStateList(R.color.value_input_button_dark_color_selector).defaultColor)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 56.dip
            )
            gravity = Gravity.BOTTOM
            isSingleLine = true
        })
    }
    /**
     * Clears the name. The name watcher hides it whenever the text is empty and shows it
     * otherwise.
     */
    private val clearNameImageView = ImageView(context).apply {
        setImageResource(R.drawable.ic_clear_24px)
    }
    /**
     * Separator between sections. All five dividers take their colour from the theme's
     * dividerColor attribute.
     */
    private val dividerView1 = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }
    private val tenkanSenValueLabelView = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body1)
        text = getString(R.string.tech_analysis_tenkan_sen)
    }
    /**
     * Period input for the first line. Its Props arguments are positional: the step and the
     * default value, which is passed twice, are this file's constants, and the min and max come
     * from the indicator list package. Every number is a Decimal0f, so periods carry no fraction
     * digits.
     */
    private val tenkanSenValueView = ValueInputView(context).apply {
        props = ValueInputView.Props(
            ValueInputView.ButtonsSide.Right,
            ValueInputView.LayoutSpacing.Compact,
            getString(R.string.tech_analysis_period),
            null,
            false,
            null,
            null,
            Decimal0f.valueOf(TENKAN_SEN_STEP),
            colorStateList(R.color.value_input_button_dark_color_selector),
            Decimal0f.valueOf(TENKAN_SEN_DEFAULT_VALUE),
            Decimal0f.valueOf(TENKAN_SEN_MIN_VALUE),
            Decimal0f.valueOf(TENKAN_SEN_MAX_VALUE),
            Decimal0f.valueOf(TENKAN_SEN_DEFAULT_VALUE)
        )
    }
    /**
     * Clickable header whose click toggles the section's expanded flag in an emitted copy. The
     * props setter shows or hides the palette below it.
     */
    private val tenkanSenLineSectionTitleView = LineSectionTitleView(context)
    private val tenkanSenColorPaletteView = ColorPaletteView(context)
    private val dividerView2 = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }
    private val kijunSenValueLabelView = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body1)
        text = getString(R.string.tech_analysis_kijun_sen)
    }
    /**
     * Built the same way as the first input, using the KIJUN_SEN constants.
     */
    private val kijunSenValueView = ValueInputView(context).apply {
        props = ValueInputView.Props(
            ValueInputView.ButtonsSide.Right,
            ValueInputView.LayoutSpacing.Compact,
            getString(R.string.tech_analysis_period),
            null,
            false,
            null,
            null,
            Decimal0f.valueOf(KIJUN_SEN_STEP),
            colorStateList(R.color.value_input_button_dark_color_selector),
            Decimal0f.valueOf(KIJUN_SEN_DEFAULT_VALUE),
            Decimal0f.valueOf(KIJUN_SEN_MIN_VALUE),
            Decimal0f.valueOf(KIJUN_SEN_MAX_VALUE),
            Decimal0f.valueOf(KIJUN_SEN_DEFAULT_VALUE)
        )
    }
    private val kijunSenLineSectionTitleView = LineSectionTitleView(context)
    private val kijunSenColorPaletteView = ColorPaletteView(context)
    private val dividerView3 = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }
    private val senkouSpanAValueLabelView = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body1)
        text = getString(R.string.tech_analysis_senkou_span_a)
    }
    /**
     * The Senkou Span A and Chikou Span sections have no period input, so their headers sit
     * directly under the label.
     */
    private val senkouSpanALineSectionTitleView = LineSectionTitleView(context)
    private val senkouSpanAColorPaletteView = ColorPaletteView(context)
    private val dividerView4 = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }
    private val senkouSpanBValueLabelView = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body1)
        text = getString(R.string.tech_analysis_senkou_span_b)
    }
    /**
     * Built the same way as the first input, using the SENKOU_SPAN_B constants.
     */
    private val senkouSpanBValueView = ValueInputView(context).apply {
        props = ValueInputView.Props(
            ValueInputView.ButtonsSide.Right,
            ValueInputView.LayoutSpacing.Compact,
            getString(R.string.tech_analysis_period),
            null,
            false,
            null,
            null,
            Decimal0f.valueOf(SENKOU_SPAN_B_STEP),
            colorStateList(R.color.value_input_button_dark_color_selector),
            Decimal0f.valueOf(SENKOU_SPAN_B_DEFAULT_VALUE),
            Decimal0f.valueOf(SENKOU_SPAN_B_MIN_VALUE),
            Decimal0f.valueOf(SENKOU_SPAN_B_MAX_VALUE),
            Decimal0f.valueOf(SENKOU_SPAN_B_DEFAULT_VALUE)
        )
    }
    private val senkouSpanBLineSectionTitleView = LineSectionTitleView(context)
    private val senkouSpanBColorPaletteView = ColorPaletteView(context)
    private val dividerView5 = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }
    private val chikouSpanValueLabelView = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body1)
        text = getString(R.string.tech_analysis_chikou_span)
    }
    private val chikouSpanLineSectionTitleView = LineSectionTitleView(context)
    private val chikouSpanColorPaletteView = ColorPaletteView(context)

    /**
     * Places every child in one top-down chain in which each view's top is pinned to the bottom of
     * the view above. Removing or reordering a view therefore means re-pointing the next topTo.
     * Width matches the parent and height wraps the content.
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
        )
        // Leave room on the right for the clear button
        nameInputView.editText?.run { setPadding(paddingLeft, paddingTop, 44.dip, paddingBottom) }
        // Pinned 12 dip inside the field's right edge and 16 dip below its top, over the right
        // padding reserved just above.
        clearNameImageView.layoutBy(
            x = rightTo { nameInputView.right() - 12.xdip },
            y = topTo { nameInputView.top() + 16.ydip }
        )
        // Starts 16 dip from the left and runs to the right edge at a fixed height of 1 dip.
        dividerView1.layoutBy(
            x = matchParentX(16.dip, 0.dip),
            y = topTo { nameInputView.bottom() + 24.ydip }.heightOf { 1.ydip }
        )
        // Each section repeats one spacing pattern: label 24 below the divider, input 8 below the
        // label, header 22 below the input, palette 8 below the header, and the next divider 24
        // below the palette.
        tenkanSenValueLabelView.layoutBy(
            x = leftTo { parent.left() + 16.dip },
            y = topTo { dividerView1.bottom() + 24.ydip }
        )
        tenkanSenValueView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { tenkanSenValueLabelView.bottom() + 8.ydip }
        )
        // Headers use an 8 dip inset on both sides, narrower than the 16 dip used for labels and
        // inputs.
        tenkanSenLineSectionTitleView.layoutBy(
            x = matchParentX(8.dip, 8.dip),
            y = topTo { tenkanSenValueView.bottom() + 22.ydip }
        )
        // The palette is anchored only on the left, so its width comes from its own measurement.
        tenkanSenColorPaletteView.layoutBy(
            x = leftTo { parent.left() + 16.xdip },
            y = topTo { tenkanSenLineSectionTitleView.bottom() + 8.ydip }
        )
        dividerView2.layoutBy(
            x = matchParentX(16.dip, 0.dip),
            y = topTo { tenkanSenColorPaletteView.bottom() + 24.ydip }.heightOf { 1.ydip }
        )
        kijunSenValueLabelView.layoutBy(
            x = leftTo { parent.left() + 16.dip },
            y = topTo { dividerView2.bottom() + 24.ydip }
        )
        kijunSenValueView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { kijunSenValueLabelView.bottom() + 8.ydip }
        )
        kijunSenLineSectionTitleView.layoutBy(
            x = matchParentX(8.dip, 8.dip),
            y = topTo { kijunSenValueView.bottom() + 22.ydip }
        )
        kijunSenColorPaletteView.layoutBy(
            x = leftTo { parent.left() + 16.xdip },
            y = topTo { kijunSenLineSectionTitleView.bottom() + 8.ydip }
        )
        dividerView3.layoutBy(
            x = matchParentX(16.dip, 0.dip),
            y = topTo { kijunSenColorPaletteView.bottom() + 24.ydip }.heightOf { 1.ydip }
        )
        senkouSpanAValueLabelView.layoutBy(
            x = leftTo { parent.left() + 16.dip },
            y = topTo { dividerView3.bottom() + 24.ydip }
        )
        // With no input in this section, the header follows the label by 8 dip instead of
        // following an input by 22.
        senkouSpanALineSectionTitleView.layoutBy(
            x = matchParentX(8.dip, 8.dip),
            y = topTo { senkouSpanAValueLabelView.bottom() + 8.ydip }
        )
        senkouSpanAColorPaletteView.layoutBy(
            x = leftTo { parent.left() + 16.xdip },
            y = topTo { senkouSpanALineSectionTitleView.bottom() + 8.ydip }
        )
        dividerView4.layoutBy(
            x = matchParentX(16.dip, 0.dip),
            y = topTo { senkouSpanAColorPaletteView.bottom() + 24.ydip }.heightOf { 1.ydip }
        )
        senkouSpanBValueLabelView.layoutBy(
            x = leftTo { parent.left() + 16.dip },
            y = topTo { dividerView4.bottom() + 24.ydip }
        )
        senkouSpanBValueView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { senkouSpanBValueLabelView.bottom() + 8.ydip }
        )
        senkouSpanBLineSectionTitleView.layoutBy(
            x = matchParentX(8.dip, 8.dip),
            y = topTo { senkouSpanBValueView.bottom() + 22.ydip }
        )
        senkouSpanBColorPaletteView.layoutBy(
            x = leftTo { parent.left() + 16.xdip },
            y = topTo { senkouSpanBLineSectionTitleView.bottom() + 8.ydip }
        )
        dividerView5.layoutBy(
            x = matchParentX(16.dip, 0.dip),
            y = topTo { senkouSpanBColorPaletteView.bottom() + 24.ydip }.heightOf { 1.ydip }
        )
        chikouSpanValueLabelView.layoutBy(
            x = leftTo { parent.left() + 16.dip },
            y = topTo { dividerView5.bottom() + 24.ydip }
        )
        // Same shortened spacing as the Senkou Span A section, since Chikou Span has no period
        // input either.
        chikouSpanLineSectionTitleView.layoutBy(
            x = matchParentX(8.dip, 8.dip),
            y = topTo { chikouSpanValueLabelView.bottom() + 8.ydip }
        )
        // Last link of the chain; nothing is pinned below this palette.
        chikouSpanColorPaletteView.layoutBy(
            x = leftTo { parent.left() + 16.xdip },
            y = topTo { chikouSpanLineSectionTitleView.bottom() + 8.ydip }
        )
    }

    /**
     * Every handler but the name watcher uses props!!, so props must be assigned before the user
     * can interact with the form.
     */
    private fun initListeners() {
        // Runs on every edit, including text the props setter writes once listeners are attached.
        // With no props yet it only updates the clear button; otherwise it emits a copy carrying
        // the new name.
        nameInputView.editText!!.afterTextChanged {
            props?.let { props -> propsChangeListener?.invoke(props.copy(name = it)) }
            clearNameImageView.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }
        // Clearing goes through setText, so the watcher above reports the empty name and hides
        // this button.
        clearNameImageView.setOnClickListener {
            nameInputView.editText?.setText("")
        }
        // Emits only when the reported value differs from the one held in props, so reporting the
        // stored value again produces no event. A null value stays null; any other value is
        // converted with Decimal0f.valueOf.
        tenkanSenValueView.valueChangeListener = { value ->
            if (value != props?.tenkanSenValue) {
                propsChangeListener?.invoke(props!!.copy(tenkanSenValue = value?.let { Decimal0f.valueOf(it) }))
            }
        }
        kijunSenValueView.valueChangeListener = { value ->
            if (value != props?.kijunSenValue) {
                propsChangeListener?.invoke(props!!.copy(kijunSenValue = value?.let { Decimal0f.valueOf(it) }))
            }
        }
        senkouSpanBValueView.valueChangeListener = { value ->
            if (value != props?.senkouSpanBValue) {
                propsChangeListener?.invoke(props!!.copy(senkouSpanBValue = value?.let { Decimal0f.valueOf(it) }))
            }
        }
        // Toggle example: with tenkanLineConfigExpanded true, the emitted copy carries false, and
        // the palette hides only once the owner assigns that copy back. If propsChangeListener is
        // null, the safe call skips its argument, so props!! is never evaluated.
        tenkanSenLineSectionTitleView.setOnClickListener {
            propsChangeListener?.invoke(props!!.copy(
                tenkanLineConfigExpanded = !props!!.tenkanLineConfigExpanded
            ))
        }
        // The second callback argument is ignored. Only the index is stored, and the setter later
        // turns it into the header tint.
        tenkanSenColorPaletteView.colorSelectionListener = { colorIndex, _ ->
            propsChangeListener?.invoke(props!!.copy(
                tenkanSenColorIndex = colorIndex
            ))
        }
        // The selected LineThickness replaces the stored one unchanged.
        tenkanSenColorPaletteView.thicknessSelectionListener = { thickness ->
            propsChangeListener?.invoke(props!!.copy(
                tenkanSenThickness = thickness
            ))
        }
        // Same toggle as the first header, flipping kijunLineConfigExpanded.
        kijunSenLineSectionTitleView.setOnClickListener {
            propsChangeListener?.invoke(props!!.copy(
                kijunLineConfigExpanded = !props!!.kijunLineConfigExpanded
            ))
        }
        kijunSenColorPaletteView.colorSelectionListener = { colorIndex, _ ->
            propsChangeListener?.invoke(props!!.copy(
                kijunSenColorIndex = colorIndex
            ))
        }
        kijunSenColorPaletteView.thicknessSelectionListener = { thickness ->
            propsChangeListener?.invoke(props!!.copy(
                kijunSenThickness = thickness
            ))
        }
        // Same toggle, flipping senkoeALineConfigExpanded.
        senkouSpanALineSectionTitleView.setOnClickListener {
            propsChangeListener?.invoke(props!!.copy(
                senkoeALineConfigExpanded = !props!!.senkoeALineConfigExpanded
            ))
        }
        senkouSpanAColorPaletteView.colorSelectionListener = { colorIndex, _ ->
            propsChangeListener?.invoke(props!!.copy(
                senkouSpanAColorIndex = colorIndex
            ))
        }
        senkouSpanAColorPaletteView.thicknessSelectionListener = { thickness ->
            propsChangeListener?.invoke(props!!.copy(
                senkouSpanAThickness = thickness
            ))
        }
        // Same toggle, flipping senkoeBLineConfigExpanded.
        senkouSpanBLineSectionTitleView.setOnClickListener {
            propsChangeListener?.invoke(props!!.copy(
                senkoeBLineConfigExpanded = !props!!.senkoeBLineConfigExpanded
            ))
        }
        senkouSpanBColorPaletteView.colorSelectionListener = { colorIndex, _ ->
            propsChangeListener?.invoke(props!!.copy(
                senkouSpanBColorIndex = colorIndex
            ))
        }
        senkouSpanBColorPaletteView.thicknessSelectionListener = { thickness ->
            propsChangeListener?.invoke(props!!.copy(
                senkouSpanBThickness = thickness
            ))
        }
        // Same toggle, flipping chikoeLineConfigExpanded.
        chikouSpanLineSectionTitleView.setOnClickListener {
            propsChangeListener?.invoke(props!!.copy(
                chikoeLineConfigExpanded = !props!!.chikoeLineConfigExpanded
            ))
        }
        chikouSpanColorPaletteView.colorSelectionListener = { colorIndex, _ ->
            propsChangeListener?.invoke(props!!.copy(
                chikouSpanColorIndex = colorIndex
            ))
        }
        chikouSpanColorPaletteView.thicknessSelectionListener = { thickness ->
            propsChangeListener?.invoke(props!!.copy(
                chikouSpanThickness = thickness
            ))
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so every child exists
     * before this block runs. Assigning null first puts the children into their empty state before
     * any listener is attached, so that first pass emits no events. Layout and listeners follow.
     */
    init {
        props = null
        initLayout()
        initListeners()
    }

}

/**
 * Default period for the first line, used as both the initial field value and the last Props
 * argument. Decimal0f.valueOf(9L) gives a whole 9.
 */
private const val TENKAN_SEN_DEFAULT_VALUE = 9L

private const val KIJUN_SEN_DEFAULT_VALUE = 26L

private const val SENKOU_SPAN_B_DEFAULT_VALUE = 52L

/**
 * Step passed to the first period input. All three steps in this file are 1.
 */
private const val TENKAN_SEN_STEP = 1L

private const val KIJUN_SEN_STEP = 1L

private const val SENKOU_SPAN_B_STEP = 1L
