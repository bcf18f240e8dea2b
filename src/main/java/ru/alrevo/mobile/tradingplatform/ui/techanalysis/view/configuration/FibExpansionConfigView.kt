/*
 * Builds a settings form with a name field, three decimal point inputs, five checkboxes and one
 * palette section for each entry in FIB_EXPANSION_LEVELS, all stacked in a single vertical chain
 * with ContourLayout. Data flows one way. The owner assigns props, and the setter pushes each
 * field into the matching child view. Every user edit builds a modified copy of the current Props
 * and hands it to propsChangeListener. The view never assigns its own props, so the owner must
 * assign the new copy back to keep the children and props in sync.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.squareup.contour.ContourLayout
import kotlin.math.pow
import org.decimal4j.api.Decimal
import org.decimal4j.immutable.Decimal0f
import ru.alrevo.common.injection.views.afterTextChanged
import ru.alrevo.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.div
import ru.alrevo.mobile.tradingplatform.ui.components.ValueInputView
import ru.alrevo.mobile.tradingplatform.ui.core.extension.colorStateList
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setDrawablePadding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setDrawableStart
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setTextSafe
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.FIB_EXPANSION_LEVELS
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.FIB_EXPANSION_POINT_DEFAULT_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.FIB_EXPANSION_POINT_DEFAULT_VALUE_SCALE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.FIB_EXPANSION_POINT_MAX_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.FIB_EXPANSION_POINT_MIN_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.FIB_EXPANSION_POINT_STEP_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.LinePaletteSectionView

/**
 * Works as a controlled component: it renders whatever Props it is given and reports edits as new
 * Props. Most listeners dereference props with !!, so props must be non-null before the user
 * touches a point input, checkbox or palette section.
 */
class FibExpansionConfigView(context: Context, attrs: AttributeSet? = null) : ContourLayout(context, attrs) {

    private val titleView = TextView(context).apply {
        text = getString(R.string.tech_analysis_fib_expansion_config_title)
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Headline4)
    }

    /**
     * The single TextInputEditText is added here as the layout's child, and the rest of the class
     * relies on editText being non-null because of it (editText!!).
     */
    private val nameInputView = TextInputLayout(context, null).apply {
        hint = getString(R.string.tech_analysis_indicator_name)
        addView(TextInputEditText(this.context).apply {
            setBackgroundColor(colorStateList(R.color.value_input_button_dark_color_selector).defaultColor)
            isSingleLine = true
        })
    }
    /**
     * Sits over the right end of the name field; its visibility is switched from the name field's
     * afterTextChanged listener.
     */
    private val clearNameImageView = ImageView(context).apply {
        setImageResource(R.drawable.ic_clear_24px)
    }

    private val dividerView1 = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }

    private val pointParametersLabelView = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body1)
        text = getString(R.string.tech_analysis_fib_expansion_points_parameters)
    }

    private val topPointLabelView = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body2)
        text = getString(R.string.tech_analysis_fib_expansion_top_point)
        setDrawableStart(R.drawable.ic_fib_expansion_top_point)
        setDrawablePadding(8.dip)
    }
    /**
     * These props are only a template: the props setter copies them and overwrites errorText,
     * step, fieldValue, minValue, maxValue and defaultValueAfterEmptyInput, so every other
     * argument given here stays for the life of the view. The default value's scale
     * (FIB_EXPANSION_POINT_DEFAULT_VALUE_SCALE) is also the scale fallback the setter uses when no
     * point is given.
     */
    private val topPointInputValueView = ValueInputView(context).apply {
        props = ValueInputView.Props(
                ValueInputView.ButtonsSide.Right,
                ValueInputView.LayoutSpacing.Compact,
                getString(R.string.tech_analysis_fib_expansion_point_value),
                null,
                false,
                null,
                null,
                Decimal0f.valueOf(FIB_EXPANSION_POINT_STEP_VALUE),
                colorStateList(R.color.value_input_button_dark_color_selector),
                null,
                null,
                null,
                DecimalFactory.valueOf(FIB_EXPANSION_POINT_DEFAULT_VALUE, FIB_EXPANSION_POINT_DEFAULT_VALUE_SCALE),
                floatingPointIsAvailable = true
            )
    }

    private val middlePointLabelView = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body2)
        text = getString(R.string.tech_analysis_fib_expansion_middle_point)
        setDrawableStart(R.drawable.ic_fib_expansion_middle_point)
        setDrawablePadding(8.dip)
    }
    /**
     * Same template as the top point input; the setter overrides the same six fields from the
     * middle-point data.
     */
    private val middlePointInputValueView = ValueInputView(context).apply {
        props = ValueInputView.Props(
                ValueInputView.ButtonsSide.Right,
                ValueInputView.LayoutSpacing.Compact,
                getString(R.string.tech_analysis_fib_expansion_point_value),
                null,
                false,
                null,
                null,
                Decimal0f.valueOf(FIB_EXPANSION_POINT_STEP_VALUE),
                colorStateList(R.color.value_input_button_dark_color_selector),
                null,
                null,
                null,
                DecimalFactory.valueOf(FIB_EXPANSION_POINT_DEFAULT_VALUE, FIB_EXPANSION_POINT_DEFAULT_VALUE_SCALE),
                floatingPointIsAvailable = true
            )
    }

    private val bottomPointLabelView = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body2)
        text = getString(R.string.tech_analysis_fib_expansion_bottom_point)
        setDrawableStart(R.drawable.ic_fib_expansion_bottom_point)
        setDrawablePadding(8.dip)
    }
    /**
     * Same template as the top point input; the setter overrides the same six fields from the
     * bottom-point data.
     */
    private val bottomPointInputValueView = ValueInputView(context).apply {
        props = ValueInputView.Props(
                ValueInputView.ButtonsSide.Right,
                ValueInputView.LayoutSpacing.Compact,
                getString(R.string.tech_analysis_fib_expansion_point_value),
                null,
                false,
                null,
                null,
                Decimal0f.valueOf(FIB_EXPANSION_POINT_STEP_VALUE),
                colorStateList(R.color.value_input_button_dark_color_selector),
                null,
                null,
                null,
                DecimalFactory.valueOf(FIB_EXPANSION_POINT_DEFAULT_VALUE, FIB_EXPANSION_POINT_DEFAULT_VALUE_SCALE),
                floatingPointIsAvailable = true
            )
    }

    private val dividerView2 = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }

    private val levelsLabelView = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body1)
        text = getString(R.string.tech_analysis_fib_expansion_levels)
    }
    private val leftBeamCheckBox = CheckBox(context).apply {
        text = getString(R.string.tech_analysis_fib_expansion_left_beam)
    }
    /**
     * The right-to-left layout direction puts the box after its text, which mirrors
     * leftBeamCheckBox at the opposite edge of the same row.
     */
    private val rightBeamCheckBox = CheckBox(context).apply {
        text = getString(R.string.tech_analysis_fib_expansion_right_beam)
        layoutDirection = LAYOUT_DIRECTION_RTL
        gravity = Gravity.CENTER_VERTICAL
    }

    private val dividerView3 = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }

    private val showValueCheckBox = CheckBox(context).apply {
        text = getString(R.string.tech_analysis_fib_expansion_show_value)
    }
    private val showPriceCheckBox = CheckBox(context).apply {
        text = getString(R.string.tech_analysis_fib_expansion_show_price)
    }
    private val showAreaCheckBox = CheckBox(context).apply {
        text = getString(R.string.tech_analysis_fib_expansion_show_area)
    }

    /**
     * One section per level, created once, so the count is fixed for the life of the view. The
     * setter reads linePaletteSectionListProps by these indices with get(index), so a non-null
     * Props must carry at least this many items or the setter throws.
     */
    private val linePaletteSectionList = ArrayList<LinePaletteSectionView>().apply {
        repeat(FIB_EXPANSION_LEVELS.size) {
            add(LinePaletteSectionView(context))
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //  Props
    ///////////////////////////////////////////////////////////////////////////

    data class Props(
        val id: String,
        val name: String?,
        val nameError: String?,
        val topPoint: Decimal<*>?,
        val topPointTimestamp: Long?,
        val topPointError: String?,
        val middlePoint: Decimal<*>?,
        val middlePointTimestamp: Long?,
        val middlePointError: String?,
        val bottomPoint: Decimal<*>?,
        val bottomPointTimestamp: Long?,
        val bottomPointError: String?,
        val leftBeamIsChecked: Boolean,
        val rightBeamIsChecked: Boolean,
        val pointMinValue: Decimal<*> = DecimalFactory.valueOf(FIB_EXPANSION_POINT_MIN_VALUE, 2),
        val pointMaxValue: Decimal<*> = DecimalFactory.valueOf(FIB_EXPANSION_POINT_MAX_VALUE, 2),
        val pointValueScale: Int,
        val showValue: Boolean,
        val showPrice: Boolean,
        val showArea: Boolean,
        var linePaletteSectionListProps: List<LinePaletteSectionView.Props>,
    )

    /**
     * With a null value, the name is set from null, the point inputs get null values and bounds,
     * every checkbox is unchecked, and each palette section gets null.
     */
    var props: Props? = null
        set(value) {
            // The field is stored before the children are updated, so any child callback that
            // fires during this update reads the new props.
            field = value

            // Name
            nameInputView.editText!!.setTextSafe(value?.name)
            nameInputView.error = value?.nameError

            // Top point: the input step is one unit of the last decimal place
            val topPointScale = value?.topPoint?.scale
                ?: topPointInputValueView.props?.defaultValueAfterEmptyInput?.scale ?: 0
            // The step is one unit of the last decimal place. Example: with scale 2, the step
            // starts as 1 and is divided by 100, giving 0.01. For scale 0, or any scale outside
            // 1..8, no division happens and the step stays 1. The scale comes from the point
            // itself, then from the input's current default, then 0. Because the default is
            // rebuilt at this scale below, a later null point keeps the last known scale.
            var topPointInputStep: Decimal<*> = DecimalFactory.valueOf(1L, topPointScale)
            if (topPointScale in 1..8) {
                topPointInputStep = topPointInputStep.div(
                    DecimalFactory.valueOf(10.0.pow(topPointScale).toLong(), topPointScale)
                )
            }
            // The existing input props are never null at this point, because the field initializer
            // set them. With a null value, minValue and maxValue become null as well.
            topPointInputValueView.props = topPointInputValueView.props?.copy(
                    errorText = value?.topPointError,
                    step = topPointInputStep,
                    fieldValue = value?.topPoint,
                    minValue = value?.pointMinValue,
                    maxValue = value?.pointMaxValue,
                    defaultValueAfterEmptyInput = DecimalFactory.valueOf(FIB_EXPANSION_POINT_DEFAULT_VALUE, topPointScale)
                )

            // Middle point
            val middlePointScale = value?.middlePoint?.scale
                ?: middlePointInputValueView.props?.defaultValueAfterEmptyInput?.scale ?: 0
            // Same step rule as the top point. Example: middle point scale 4 gives 1 divided by
            // 10000, which is 0.0001.
            var middlePointInputStep: Decimal<*> = DecimalFactory.valueOf(1L, middlePointScale)
            if (middlePointScale in 1..8) {
                middlePointInputStep = middlePointInputStep.div(
                    DecimalFactory.valueOf(10.0.pow(middlePointScale).toLong(), middlePointScale)
                )
            }
            // Same merge as the top point: only the error, step, value, bounds and scaled default
            // change.
            middlePointInputValueView.props = middlePointInputValueView.props?.copy(
                    errorText = value?.middlePointError,
                    step = middlePointInputStep,
                    fieldValue = value?.middlePoint,
                    minValue = value?.pointMinValue,
                    maxValue = value?.pointMaxValue,
                    defaultValueAfterEmptyInput = DecimalFactory.valueOf(FIB_EXPANSION_POINT_DEFAULT_VALUE, middlePointScale)
                )

            // Bottom point
            val bottomPointScale = value?.bottomPoint?.scale
                ?: bottomPointInputValueView.props?.defaultValueAfterEmptyInput?.scale ?: 0
            // Same step rule again. A bottom point with scale 9 skips the division, so its step
            // remains 1.
            var bottomPointInputStep: Decimal<*> = DecimalFactory.valueOf(1L, bottomPointScale)
            if (bottomPointScale in 1..8) {
                bottomPointInputStep = bottomPointInputStep.div(
                    DecimalFactory.valueOf(10.0.pow(bottomPointScale).toLong(), bottomPointScale)
                )
            }
            // Same merge as the top point, fed from the bottom-point fields.
            bottomPointInputValueView.props = bottomPointInputValueView.props?.copy(
                    errorText = value?.bottomPointError,
                    step = bottomPointInputStep,
                    fieldValue = value?.bottomPoint,
                    minValue = value?.pointMinValue,
                    maxValue = value?.pointMaxValue,
                    defaultValueAfterEmptyInput = DecimalFactory.valueOf(FIB_EXPANSION_POINT_DEFAULT_VALUE, bottomPointScale)
                )

            // A null Props unchecks all five boxes.
            leftBeamCheckBox.isChecked = value?.leftBeamIsChecked ?: false
            rightBeamCheckBox.isChecked = value?.rightBeamIsChecked ?: false
            showValueCheckBox.isChecked = value?.showValue ?: false
            showPriceCheckBox.isChecked = value?.showPrice ?: false
            showAreaCheckBox.isChecked = value?.showArea ?: false


            // Each section gets the item at its own position; a null Props clears every section.
            linePaletteSectionList.forEachIndexed { index, linePaletteSectionView ->
                linePaletteSectionView.props = value?.linePaletteSectionListProps?.get(index)
            }
        }

    ///////////////////////////////////////////////////////////////////////////
    //  Callbacks
    ///////////////////////////////////////////////////////////////////////////

    var propsChangeListener: ((Props) -> Unit)? = null

    /**
     * The first props assignment runs before initListeners, so resetting the children here cannot
     * send anything to propsChangeListener. It also relies on every child field declared above
     * already being initialized.
     */
    init {
        props = null
        @Suppress("LeakingThis")
        initLayout()
        // Listeners are attached last, after both the initial props reset and the layout.
        initListeners()
    }

    /**
     * Lays the children out as one top-to-bottom chain: each view's top is anchored to the bottom
     * of the view before it. The width matches the parent and the height wraps the content. Most
     * rows use 16dp horizontal margins; the point labels use 20dp.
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
        // Overlays the clear icon inside the name field, 12dp from its right edge and 16dp below
        // its top, rather than giving it its own row.
        clearNameImageView.layoutBy(
            x = rightTo { nameInputView.right() - 12.xdip },
            y = topTo { nameInputView.top() + 16.ydip }
        )

        // A full-width 1dp line with no horizontal margins, unlike the content rows.
        dividerView1.layoutBy(
            x = matchParentX(),
            y = topTo { nameInputView.bottom() + 24.ydip }.heightOf { 1.ydip }
        )

        pointParametersLabelView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { dividerView1.bottom() + 24.dip }
        )

        /**
         * Top point
         */
        topPointLabelView.layoutBy(
            x = matchParentX(20.dip, 20.dip),
            y = topTo { pointParametersLabelView.bottom() + 16.dip }
        )

        // Each point input sits 8dp under its label, and the next label starts 24dp under the
        // input.
        topPointInputValueView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { topPointLabelView.bottom() + 8.ydip }
        )

        /**
         * Middle point
         */
        middlePointLabelView.layoutBy(
            x = matchParentX(20.dip, 20.dip),
            y = topTo { topPointInputValueView.bottom() + 24.dip }
        )

        middlePointInputValueView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { middlePointLabelView.bottom() + 8.ydip }
        )

        /**
         * Bottom point
         */
        bottomPointLabelView.layoutBy(
            x = matchParentX(20.dip, 20.dip),
            y = topTo { middlePointInputValueView.bottom() + 24.dip }
        )

        bottomPointInputValueView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { bottomPointLabelView.bottom() + 8.ydip }
        )

        // A second full-width 1dp line separates the point inputs from the level options.
        dividerView2.layoutBy(
            x = matchParentX(),
            y = topTo { bottomPointInputValueView.bottom() + 24.ydip }.heightOf { 1.ydip }
        )

        levelsLabelView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { dividerView2.bottom() + 24.dip }
        )

        // Both beam checkboxes share the same top, forming one row with one box pinned to each
        // edge.
        leftBeamCheckBox.layoutBy(
            x = leftTo { parent.left() + 16.dip },
            y = topTo { levelsLabelView.bottom() + 8.dip }
        )
        rightBeamCheckBox.layoutBy(
            x = rightTo { parent.right() - 16.dip },
            y = topTo { levelsLabelView.bottom() + 8.dip }
        )

        // The line is anchored only to rightBeamCheckBox's bottom, so the row spacing assumes both
        // beam boxes have similar heights.
        dividerView3.layoutBy(
            x = matchParentX(16.dip),
            y = topTo { rightBeamCheckBox.bottom() + 16.dip }.heightOf { 1.ydip }
        )

        showValueCheckBox.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { dividerView3.bottom() + 16.dip }
        )

        showPriceCheckBox.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { showValueCheckBox.bottom() + 16.dip }
        )

        showAreaCheckBox.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { showPriceCheckBox.bottom() + 16.dip }
        )

        // The first section hangs below showAreaCheckBox; each later section hangs 16dp below the
        // one before it, found by index - 1.
        linePaletteSectionList.forEachIndexed { index, linePaletteSectionView ->
            linePaletteSectionView.layoutBy(
                x = matchParentX(),
                y = topTo { if (index == 0) showAreaCheckBox.bottom() + 16.dip else linePaletteSectionList[index - 1].bottom() + 16.dip },
            )
        }
    }

    /**
     * Every handler reports a modified copy of the current props and leaves props itself
     * unchanged; the owner decides whether to assign the copy back.
     */
    private fun initListeners() {
        // Emits the edited name and shows the clear icon only while the text is non-empty. Nothing
        // is emitted while props is null, but the icon's visibility is still updated.
        nameInputView.editText!!.afterTextChanged {
            props?.let { props -> propsChangeListener?.invoke(props.copy(name = it)) }
            clearNameImageView.visibility =
                if (it.isNotEmpty()) View.VISIBLE else View.GONE
        }
        // Setting empty text goes through the afterTextChanged handler above, which reports an
        // empty name and hides the icon.
        clearNameImageView.setOnClickListener {
            nameInputView.editText?.setText("")
        }

        // A value equal to the current top point is dropped, so values the setter has just pushed
        // into the input are not sent back as edits. If a different value arrives while props is
        // null, props!! throws.
        topPointInputValueView.valueChangeListener = {
            if (it != props?.topPoint) {
                propsChangeListener?.invoke(props!!.copy(topPoint = it))
            }
        }
        // Same equality filter for the middle point.
        middlePointInputValueView.valueChangeListener = {
            if (it != props?.middlePoint) {
                propsChangeListener?.invoke(props!!.copy(middlePoint = it))
            }
        }
        // Same equality filter for the bottom point.
        bottomPointInputValueView.valueChangeListener = {
            if (it != props?.bottomPoint) {
                propsChangeListener?.invoke(props!!.copy(bottomPoint = it))
            }
        }

        // The new flag is the negation of props, not the checkbox's own isChecked. If the owner
        // does not assign the copy back, props keeps the old flag, and the next click emits the
        // same value again.
        showValueCheckBox.setOnClickListener {
            propsChangeListener?.invoke(props!!.copy(showValue = !props!!.showValue))
        }
        showPriceCheckBox.setOnClickListener {
            propsChangeListener?.invoke(props!!.copy(showPrice = !props!!.showPrice))
        }
        showAreaCheckBox.setOnClickListener {
            propsChangeListener?.invoke(props!!.copy(showArea = !props!!.showArea))
        }

        // Works like the show checkboxes: it flips props.leftBeamIsChecked and relies on the owner
        // to re-render.
        leftBeamCheckBox.setOnClickListener {
            propsChangeListener?.invoke(props!!.copy(leftBeamIsChecked = !props!!.leftBeamIsChecked))
        }
        rightBeamCheckBox.setOnClickListener {
            propsChangeListener?.invoke(props!!.copy(rightBeamIsChecked = !props!!.rightBeamIsChecked))
        }

        // Each section's click replaces only the list item at that section's own index (matched
        // against index2) with the Props the section emitted; all other items are kept as they
        // are.
        linePaletteSectionList.forEachIndexed { index, linePaletteSectionView ->
            linePaletteSectionView.clickListener = {
                propsChangeListener?.invoke(props!!.copy(linePaletteSectionListProps = props!!.linePaletteSectionListProps.mapIndexed { index2, item ->
                    if (index == index2) it else item
                }))

            }
        }
    }
}
