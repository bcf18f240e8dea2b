/*
 * A settings form for a Fibonacci retracement drawing, stacked top to bottom with ContourLayout: a
 * name field, top and bottom point value inputs, beam and display checkboxes, and one line palette
 * section per level. Data moves one way. Assigning `props` pushes a Props snapshot into every
 * child view. Each child's listener builds a changed copy of the current `props` and passes it to
 * `propsChangeListener`, but never assigns `props` itself, so the form only shows new data when
 * `props` is assigned again. The `init` block must run after all child fields exist, then lay them
 * out, then attach listeners.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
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
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setDrawableStart
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setDrawablePadding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setTextSafe
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.FIB_RETRACEMENT_LEVELS
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.FIB_RETRACEMENT_POINT_DEFAULT_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.FIB_RETRACEMENT_POINT_DEFAULT_VALUE_SCALE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.FIB_RETRACEMENT_POINT_MAX_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.FIB_RETRACEMENT_POINT_MIN_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.FIB_RETRACEMENT_POINT_STEP_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.LinePaletteSectionView

class FibRetracementConfigView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ContourLayout(context, attributeSet) {
    // Обязательные параметры идентификатор
    data class Props(
        val id: String,
        val name: String?,
        val nameError: String?,

        val topPoint: Decimal<*>?,
        val topPointTimestamp: Long?,
        val topPointError: String?,
        val bottomPoint: Decimal<*>?,
        val bottomPointTimestamp: Long?,
        val bottomPointError: String?,

        val leftBeamIsChecked: Boolean,
        val rightBeamIsChecked: Boolean,

        val pointMinValue: Decimal<*> = DecimalFactory.valueOf(FIB_RETRACEMENT_POINT_MIN_VALUE, 2),
        val pointMaxValue: Decimal<*> = DecimalFactory.valueOf(FIB_RETRACEMENT_POINT_MAX_VALUE, 2),
        val pointValueScale: Int,

        val showValue: Boolean,
        val showPrice: Boolean,
        val showArea: Boolean,
        var linePaletteSectionListProps: List<LinePaletteSectionView.Props?>
    )

    /**
     * The initializer writes the backing field directly without running the setter. The setter
     * first runs from `init`, once every child view has been created. Assigning null resets the
     * form: the name is cleared, every checkbox is unchecked, the point inputs lose their value
     * and bounds, and each palette section gets null props.
     */
    var props: Props? = null
        set(value) {
            // The field is stored before the children are updated. If a child update triggers a
            // listener, for example the name text watcher, that listener then copies the new props
            // rather than the old ones.
            field = value

            nameInputView.editText!!.setTextSafe(value?.name)
            nameInputView.error = value?.nameError

            val topPointScale = value?.topPoint?.scale ?: topPointInputValueView.props?.defaultValueAfterEmptyInput?.scale ?: 0
            // The step is one unit at the point's scale divided by 10^scale. For scale 2 that is 1
            // / 100 = 0.01, the smallest change the value's scale can show.
            var topPointStep = DecimalFactory.valueOf(1, topPointScale)
            // Only scales 1 through 8 are divided. Scale 0, a negative scale or a scale above 8
            // keep a step of 1 at that scale.
            if (topPointScale in 1..8) {
                // 10.0.pow(scale) is a Double that is turned into a Long. For scale 3 it gives
                // 1000, so the step becomes 0.001.
                topPointStep /= DecimalFactory.valueOf(10.0.pow(topPointScale.toDouble()).toLong(), topPointScale)
            }
            // Same scale resolution as the top point, applied to the bottom input independently,
            // so the two points can have different steps.
            val bottomPointScale =
                value?.bottomPoint?.scale ?: bottomPointInputValueView.props?.defaultValueAfterEmptyInput?.scale ?: 0
            var bottomPointStep = DecimalFactory.valueOf(1, bottomPointScale)
            if (bottomPointScale in 1..8) {
                bottomPointStep /= DecimalFactory.valueOf(10.0.pow(bottomPointScale.toDouble()).toLong(), bottomPointScale)
            }
            // copy keeps the layout, hint and background set at construction and replaces only the
            // value-related fields. Bounds come from Props, which by default are
            // FIB_RETRACEMENT_POINT_MIN_VALUE and FIB_RETRACEMENT_POINT_MAX_VALUE at scale 2. With
            // null props the bounds and the field value become null.
            topPointInputValueView.props = topPointInputValueView.props?.copy(
                errorText = value?.topPointError,
                step = topPointStep,
                fieldValue = value?.topPoint,
                minValue = value?.pointMinValue,
                maxValue = value?.pointMaxValue,
                defaultValueAfterEmptyInput = DecimalFactory.valueOf(FIB_RETRACEMENT_POINT_DEFAULT_VALUE, topPointScale)
            )
            // Mirrors the top input update for the bottom point, using bottomPointScale for both
            // the step and the empty-input default.
            bottomPointInputValueView.props = bottomPointInputValueView.props?.copy(
                errorText = value?.bottomPointError,
                step = bottomPointStep,
                fieldValue = value?.bottomPoint,
                minValue = value?.pointMinValue,
                maxValue = value?.pointMaxValue,
                defaultValueAfterEmptyInput = DecimalFactory.valueOf(FIB_RETRACEMENT_POINT_DEFAULT_VALUE, bottomPointScale)
            )

            // These only set the displayed state. The click listeners below read the flags from
            // `props`, not from the boxes.
            leftBeamCheckBox.isChecked = value?.leftBeamIsChecked ?: false
            rightBeamCheckBox.isChecked = value?.rightBeamIsChecked ?: false

            showValueCheckBox.isChecked = value?.showValue ?: false
            showPriceCheckBox.isChecked = value?.showPrice ?: false
            showAreaCheckBox.isChecked = value?.showArea ?: false

            // Обновим все pallet section
            linePaletteSectionList.forEachIndexed { index, linePaletteSectionView ->
                linePaletteSectionView.props = value?.linePaletteSectionListProps?.get(index)
            }
        }

    private val titleView: TextView = TextView(context).apply {
        text = getString(R.string.tech_analysis_fib_retracement_config_title)
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Headline4)
    }

    /**
     * The TextInputEditText added here becomes the layout's editText. That is why the `editText!!`
     * calls in the setter and in initListeners hold.
     */
    private val nameInputView: TextInputLayout = TextInputLayout(context).apply {
        hint = getString(R.string.tech_analysis_indicator_name)
        // Removes the error icon, so a nameError shows only as text under the field.
        setErrorIconDrawable(null)
        addView(
            TextInputEditText(this.context).apply {
                setBackgroundColor(
                    colorStateList(R.color.value_input_button_dark_color_selector).defaultColor
                )
                isSingleLine = true
            }
        )
    }

    /**
     * Placed over the right end of the name field; the name text watcher shows it only while the
     * text is not empty.
     */
    private val clearNameImageView: ImageView = ImageView(context).apply {
        setImageResource(R.drawable.ic_clear_24px)
    }

    private val dividerView1 = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }

    private val pointParametersLabelView: TextView = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body1)
        text = getString(R.string.tech_analysis_fib_retracement_points_parameters)
    }

    private val topPointLabelView: TextView = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body2)
        text = getString(R.string.tech_analysis_fib_retracement_top_point)
        setDrawableStart(R.drawable.ic_fib_retracement_top_point)
        setDrawablePadding(8.dip)
    }
    /**
     * Only the layout fields here stay as given. The `props = null` call in `init` replaces step,
     * fieldValue, bounds and the default right away.
     */
    private val topPointInputValueView: ValueInputView = ValueInputView(context).apply {
        props = ValueInputView.Props(
            buttonsSide = ValueInputView.ButtonsSide.Right,
            layoutSpacing = ValueInputView.LayoutSpacing.Compact,
            hint = getString(R.string.tech_analysis_fib_retracement_point_value),
            suffixText = null,
            showHelpButton = false,
            helperText = null,
            errorText = null,
            step = Decimal0f.valueOf(FIB_RETRACEMENT_POINT_STEP_VALUE),
            customInputViewBackground = colorStateList(R.color.value_input_button_dark_color_selector),
            fieldValue = null,
            minValue = null,
            maxValue = null,
            defaultValueAfterEmptyInput = DecimalFactory.valueOf(value = FIB_RETRACEMENT_POINT_DEFAULT_VALUE, scale = FIB_RETRACEMENT_POINT_DEFAULT_VALUE_SCALE),
            floatingPointIsAvailable = true
        )
    }

    private val bottomPointLabelView: TextView = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body2)
        text = getString(R.string.tech_analysis_fib_retracement_bottom_point)
        setDrawableStart(R.drawable.ic_fib_retracement_bottom_point)
        setDrawablePadding(8.dip)
    }
    /**
     * The initial fieldValue here is cleared to null by the `props = null` call in `init` before
     * the view is shown, just like the top input's.
     */
    private val bottomPointInputValueView: ValueInputView = ValueInputView(context).apply {
        props = ValueInputView.Props(
            buttonsSide = ValueInputView.ButtonsSide.Right,
            layoutSpacing = ValueInputView.LayoutSpacing.Compact,
            hint = getString(R.string.tech_analysis_fib_retracement_point_value),
            suffixText = null,
            showHelpButton = false,
            helperText = null,
            errorText = null,
            step = Decimal0f.valueOf(FIB_RETRACEMENT_POINT_STEP_VALUE),
            customInputViewBackground = colorStateList(R.color.value_input_button_dark_color_selector),
            fieldValue = Decimal0f.valueOf(FIB_RETRACEMENT_POINT_DEFAULT_VALUE),
            minValue = null,
            maxValue = null,
            defaultValueAfterEmptyInput = DecimalFactory.valueOf(value = FIB_RETRACEMENT_POINT_DEFAULT_VALUE, scale = FIB_RETRACEMENT_POINT_DEFAULT_VALUE_SCALE),
            floatingPointIsAvailable = true
        )
    }

    private val dividerView2 = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }

    private val levelsLabelView: TextView = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body1)
        text = getString(R.string.tech_analysis_fib_retracement_levels)
    }

    private val leftBeamCheckBox: CheckBox = CheckBox(context).apply {
        text = getString(R.string.tech_analysis_fib_retracement_left_beam)
    }

    private val rightBeamCheckBox: CheckBox = CheckBox(context).apply {
        text = getString(R.string.tech_analysis_fib_retracement_right_beam)
        // Right-to-left direction puts the check mark to the right of the label, matching the
        // box's anchor to the parent's right edge.
        layoutDirection = View.LAYOUT_DIRECTION_RTL
        gravity = Gravity.CENTER_VERTICAL
    }

    private val dividerView3 = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }

    private val showValueCheckBox: CheckBox = CheckBox(context).apply {
        text = getString(R.string.tech_analysis_fib_retracement_show_value)
    }

    private val showPriceCheckBox: CheckBox = CheckBox(context).apply {
        text = getString(R.string.tech_analysis_fib_retracement_show_price)
    }

    private val showAreaCheckBox: CheckBox = CheckBox(context).apply {
        text = getString(R.string.tech_analysis_fib_retracement_show_area)
    }

    /**
     * One section per entry of FIB_RETRACEMENT_LEVELS. A section's index in this list is also its
     * index into `linePaletteSectionListProps`, which must hold at least this many entries, or the
     * `get(index)` in the setter throws.
     */
    private val linePaletteSectionList = ArrayList<LinePaletteSectionView>().apply {
        repeat(FIB_RETRACEMENT_LEVELS.size) {
            add(LinePaletteSectionView(context))
        }
    }

    /**
     * Receives the proposed new Props after each user edit; this view does not store it.
     */
    var propsChangeListener: ((Props) -> Unit)? = null

    init {
        // Goes through the setter to give the point inputs their scale-based step and defaults.
        // Listeners are not attached yet, so this initial update cannot call
        // `propsChangeListener`.
        this@FibRetracementConfigView.props = null
        this.initLayout()
        this.initListeners()
    }

    /**
     * Each view's top is tied to the bottom of the one above it. With wrap-content height, the
     * form's height ends at the last palette section.
     */
    private fun initLayout() {
        contourWidthMatchParent()
        contourHeightWrapContent()

        // Заголовок
        titleView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { parent.top() + 16.ydip }
        )

        // Поле ввода имени
        nameInputView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { titleView.bottom() + 32.ydip }
        )

        // Кнопка очистки имени
        clearNameImageView.layoutBy(
            x = rightTo { nameInputView.right() - 12.xdip },
            y = topTo { nameInputView.top() + 16.ydip }
        )

        // Разделитель
        dividerView1.layoutBy(
            x = matchParentX(),
            y = topTo { nameInputView.bottom() + 24.ydip }.heightOf { 1.ydip }
        )

        // Текст настройки значений точек
        pointParametersLabelView.layoutBy(
            x = matchParentX(
                16.dip, 16.dip
            ),
            y = topTo { dividerView1.bottom() + 24.dip }
        )

        // Текст значения верхней точки
        topPointLabelView.layoutBy(
            x = matchParentX(20.dip, 20.dip),
            y = topTo { pointParametersLabelView.bottom() + 16.dip }
        )

        // Поле ввода верхней точки
        topPointInputValueView.layoutBy(
            x = matchParentX(
                16.dip, 16.dip
            ),
            y = topTo { topPointLabelView.bottom() + 8.ydip }
        )

        // Текст значения нижней точки
        bottomPointLabelView.layoutBy(
            x = matchParentX(20.dip, 20.dip),
            y = topTo { topPointInputValueView.bottom() + 24.dip }
        )

        // Поле ввода нижней точки
        bottomPointInputValueView.layoutBy(
            x = matchParentX(
                16.dip, 16.dip
            ),
            y = topTo { bottomPointLabelView.bottom() + 8.ydip }
        )

        // Разделитель
        dividerView2.layoutBy(
            x = matchParentX(),
            y = topTo { bottomPointInputValueView.bottom() + 24.ydip }.heightOf { 1.ydip }
        )

        // Текст уровней
        levelsLabelView.layoutBy(
            x = matchParentX(
                16.dip, 16.dip
            ),
            y = topTo { dividerView2.bottom() + 24.dip }
        )

        // Чекбокс левого луча
        leftBeamCheckBox.layoutBy(
            x = leftTo { parent.left() + 16.dip },
            y = topTo { levelsLabelView.bottom() + 8.dip }
        )

        // Чекбокс правого луча
        rightBeamCheckBox.layoutBy(
            x = rightTo { parent.right() - 16.dip },
            y = topTo { levelsLabelView.bottom() + 8.dip }
        )

        // Разделитель
        dividerView3.layoutBy(
            x = matchParentX(16.dip),
            y = topTo { rightBeamCheckBox.bottom() + 16.dip }.heightOf { 1.ydip }
        )

        // Чекбокс показать значение уровня
        showValueCheckBox.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { dividerView3.bottom() + 16.dip }
        )

        // Чекбокс показать цену уровня
        showPriceCheckBox.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { showValueCheckBox.bottom() + 16.dip }
        )

        // Чекбокс показать область уровня
        showAreaCheckBox.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { showPriceCheckBox.bottom() + 16.dip }
        )

        // Секции палитры линий
        linePaletteSectionList.forEachIndexed { index, linePaletteSectionView ->
            linePaletteSectionView.layoutBy(
                x = matchParentX(),
                y = topTo {
                    // The first palette section sits under the "show area" checkbox, and each
                    // later one under its predecessor. The lambda runs at layout time, so index -
                    // 1 always refers to a section that already exists.
                    if (index == 0) {
                        showAreaCheckBox.bottom() + 16.dip
                    } else {
                        linePaletteSectionList[index - 1].bottom() + 16.dip
                    }
                }
            )
        }
    }

    /**
     * Every listener needs `props` to have been set by the owner. Apart from the name watcher,
     * they read it with `!!`.
     */
    private fun initListeners() {
        // With null props, nothing is emitted, but the clear icon still follows the text.
        nameInputView.editText!!.afterTextChanged { text ->
            props?.let { propsChangeListener?.invoke(it.copy(name = text)) }
            clearNameImageView.isVisible = text.isNotEmpty()
        }

        clearNameImageView.setOnClickListener {
            // Clearing goes through the text watcher above, which emits a copy with an empty name
            // and hides the icon.
            nameInputView.editText?.setText("")
        }

        // A value equal to `props.topPoint` is dropped, so if the input reports the value the
        // setter just pushed, it is not sent back as a change. A non-null value while `props` is
        // null reaches `props!!` and throws.
        topPointInputValueView.valueChangeListener = { value ->
            if (value != props?.topPoint) {
                propsChangeListener?.invoke(
                    props!!.copy(
                        topPoint = value
                    )
                )
            }
        }

        // Same rule as the top input: emits only when the value differs from `props.bottomPoint`.
        bottomPointInputValueView.valueChangeListener = { value ->
            if (value != props?.bottomPoint) {
                propsChangeListener?.invoke(
                    props!!.copy(
                        bottomPoint = value
                    )
                )
            }
        }

        // The new flag is the inverse of `props`, not the box's state. The box flips itself on
        // click, so the two agree only when `props` matched what was shown.
        leftBeamCheckBox.setOnClickListener {
            propsChangeListener?.invoke(
                props!!.copy(
                    leftBeamIsChecked = !props!!.leftBeamIsChecked
                )
            )
        }

        // Same inversion rule as the left beam, applied to rightBeamIsChecked.
        rightBeamCheckBox.setOnClickListener {
            propsChangeListener?.invoke(
                props!!.copy(
                    rightBeamIsChecked = !props!!.rightBeamIsChecked
                )
            )
        }

        // Toggles showValue from `props`. The next `props` assignment sets the box to whatever the
        // owner accepted.
        showValueCheckBox.setOnClickListener {
            propsChangeListener?.invoke(
                props!!.copy(
                    showValue = !props!!.showValue
                )
            )
        }

        // Toggles showPrice from `props`, following the same rule as the other checkboxes.
        showPriceCheckBox.setOnClickListener {
            propsChangeListener?.invoke(
                props!!.copy(
                    showPrice = !props!!.showPrice
                )
            )
        }

        // Toggles showArea from `props`, following the same rule as the other checkboxes.
        showAreaCheckBox.setOnClickListener {
            propsChangeListener?.invoke(
                props!!.copy(
                    showArea = !props!!.showArea
                )
            )
        }

        // Each section replaces only its own entry, matched by index. For example, a click in
        // section 2 of 3 emits [old0, new, old2], and the other entries keep their references.
        linePaletteSectionList.forEachIndexed { index, linePaletteSectionView ->
            linePaletteSectionView.clickListener = { paletteProps ->
                propsChangeListener?.invoke(props!!.copy(
                    linePaletteSectionListProps = props!!.linePaletteSectionListProps.mapIndexed { i, oldProp ->
                        if (index == i) paletteProps else oldProp
                    }
                ))
            }
        }
    }
}
