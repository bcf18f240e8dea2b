/*
 * Builds an RSI indicator settings form with a name field, a period stepper, a close-price chip, a
 * list of up to five level lines with an add/remove mode, and color and thickness palettes for the
 * indicator line and the level lines. The view keeps no state beyond the last Props it received.
 * User actions handled here build a copy of the current props and pass it to propsChangeListener.
 * The screen changes only when the owner assigns that value back to props, whose setter pushes
 * each field into the child views and into RSILevelsController. Layout is a vertical chain in
 * which each child is anchored below a view above it.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.squareup.contour.ContourLayout
import org.decimal4j.api.Decimal
import org.decimal4j.immutable.Decimal0f
import ru.alrevo.common.injection.views.afterTextChanged
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.LineThickness
import ru.alrevo.mobile.tradingplatform.ui.components.ChipButton
import ru.alrevo.mobile.tradingplatform.ui.components.ValueInputView
import ru.alrevo.mobile.tradingplatform.ui.core.extension.color
import ru.alrevo.mobile.tradingplatform.ui.core.extension.colorStateList
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setTextSafe
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.RSI_LEVEL_DEFAULT_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.RSI_PERIOD_DEFAULT_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.RSI_PERIOD_MAX_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.RSI_PERIOD_MIN_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.RSI_STEP_DEFAULT_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.ColorPaletteView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.LineSectionTitleView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.rsi.RSILevelsController

class RSIConfigurationView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ContourLayout(context, attrs) {

    companion object {
        /**
         * Upper bound on the number of levels; once props.levels holds this many, the add button
         * does nothing.
         */
        private const val MAX_RSI_LEVEL_COUNT = 5
    }

    private val titleView = TextView(context).apply {
        text = getString(R.string.tech_analysis_rsi_config_title)
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Headline4)
    }
    /**
     * The edit text is added as a direct child, so nameInputView.editText is non-null, which the
     * props setter relies on with !!.
     */
    private val nameInputView = TextInputLayout(context).apply {
        hint = getString(R.string.tech_analysis_indicator_name)
        errorIconDrawable = null
        addView(TextInputEditText(context).apply {
            setBackgroundColor(
                    colorStateList(R.color.value_input_button_dark_color_selector).defaultColor
            )
            // Fixed height of 56 dip; bottom gravity sets the typed text at the lower edge of that
            // height.
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 56.dip)
            gravity = Gravity.BOTTOM
            setSingleLine()
        })
    }

    /**
     * Shown only while the name is non-empty. Tapping it empties the field, and that change
     * reaches propsChangeListener through the name text listener like any other edit.
     */
    private val clearNameImageView = ImageView(context).apply {
        setImageResource(R.drawable.ic_clear_24px)
    }

    private val dividerView1 = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }

    /**
     * The stepper is configured from the RSI step, default, min and max constants. The props
     * setter later replaces only fieldValue and errorText, so everything else set here stays in
     * place.
     */
    private val periodInputValueView =
            ValueInputView(context).apply {
                props = ValueInputView.Props(
                        ValueInputView.ButtonsSide.Right,
                        ValueInputView.LayoutSpacing.Compact,
                        getString(R.string.tech_analysis_rsi_period),
                        null,
                        false,
                        null,
                        null,
                        Decimal0f.valueOf(RSI_STEP_DEFAULT_VALUE),
                        colorStateList(R.color.value_input_button_dark_color_selector),
                        Decimal0f.valueOf(RSI_PERIOD_DEFAULT_VALUE),
                        Decimal0f.valueOf(RSI_PERIOD_MIN_VALUE),
                        Decimal0f.valueOf(RSI_PERIOD_MAX_VALUE),
                        Decimal0f.valueOf(RSI_PERIOD_DEFAULT_VALUE)
                )
                setInputFieldFilter()
            }

    private val indicatorLineSectionView = LineSectionTitleView(context)
    private val indicatorLineColorPalette = ColorPaletteView(context)
    private val priceSelectorLabelTextView = TextView(context).apply {
        text = getString(R.string.tech_analysis_build_by_price_title)
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body1)
    }
    /**
     * Starts checked and has no listener attached, so its state is not part of Props.
     */
    private val closePriceChipView = ChipButton(context).apply {
        text = getString(R.string.tech_analysis_close_price)
        isChecked = true
        textAlignment = View.TEXT_ALIGNMENT_CENTER
    }
    private val dividerView3 = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }
    private val levelsTitleView = TextView(context).apply {
        text = getString(R.string.tech_analysis_rsi_levels)
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body1)
    }
    /**
     * Occupies the same slot as levelsTitleView and is shown only in removal mode. It starts with
     * a count of "0", which the setter rewrites with the number of checked levels.
     */
    private val removeLevelTitleView = TextView(context).apply {
        text = getString(R.string.tech_analysis_rsi_delete_level, "0")
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body1)
        setTextColor(color(R.color.primary_lime_green_100))
        visibility = View.INVISIBLE
    }
    private val addLevelView = ImageView(context).apply {
        setImageResource(R.drawable.ic_plus_24)
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(styledColor(R.attr.iconColor)))
    }
    private val removeLevelView = ImageView(context).apply {
        setImageResource(R.drawable.ic_delete_outline)
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(styledColor(R.attr.iconColor)))
    }
    /**
     * Level edits from the list return here. A change is merged only if a level with the same id
     * is still in props; only isChecked, value and error on that level are replaced, and other
     * levels and their order are untouched. Example: with ids 1 and 2, a change for id 2 yields
     * level 1 as before plus an updated level 2, while a change for id 7 is dropped.
     */
    private val levelsController = RSILevelsController().apply {
        levelPropsChangeListener = { changedLevelProps ->
            if (props?.levels?.any { it.id == changedLevelProps.id } == true) {
                propsChangeListener?.invoke(props!!.run {
                    copy(levels = levels.map {
                        if (it.id == changedLevelProps.id) {
                            it.copy(
                                    isChecked = changedLevelProps.isChecked,
                                    value = changedLevelProps.value,
                                    error = changedLevelProps.error
                            )
                        } else {
                            it
                        }
                    })
                })
            }
        }
    }
    /**
     * Rows come from levelsController. Wrap-content height means rows added to the list push every
     * view below it further down.
     */
    private val levelsView = EpoxyRecyclerView(context).apply {
        layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        setController(levelsController)
    }
    /**
     * Fixed 16-unit gap under the indicator palette, made visible only together with that palette
     * so dividerView2 does not sit directly on it.
     */
    private val divider2Space = View(context)
    private val dividerView2 = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }
    /**
     * Shown in place of level rows only when there are no levels, together with
     * levelsPlaceholderTopSpace.
     */
    private val levelsPlaceholder = TextView(context).apply {
        text = getString(R.string.tech_analysis_rsi_levels_placeholder)
        visibility = View.GONE
        gravity = Gravity.CENTER
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body1)
        setTextColor(color(R.color.white_50))
    }
    private val levelsPlaceholderTopSpace = View(context)
    private val levelLineSectionView = LineSectionTitleView(context)
    private val levelLineColorPalette = ColorPaletteView(context)

    /**
     * Each child's top is expressed from a view above it, so a height change in one child moves
     * every child below it. The width matches the parent and the height wraps the chain.
     */
    private fun initLayout() {
        contourWidthMatchParent()
        contourHeightWrapContent()

        layoutBy(titleView,
                x = matchParentX(left = 16.dip, right = 16.dip),
                y = topTo {parent.top()+16.ydip }
        )

        layoutBy(nameInputView,
                x = matchParentX(left = 16.dip, right = 16.dip),
                y = topTo { titleView.bottom() + 32.ydip }
        )
        // The right padding reserves room for clearNameImageView, which sits 12 in from the
        // field's right edge, so typed text does not run under it.
        nameInputView.editText?.apply {
            setPadding(paddingLeft, paddingTop, 44.dip, paddingBottom)
        }

        layoutBy(clearNameImageView,
                x = rightTo { nameInputView.right() - 12.xdip },
                y = topTo { nameInputView.top() + 16.ydip }
        )

        layoutBy(dividerView1,
                x = matchParentX(),
                y = topTo { nameInputView.bottom() + 16.dip }
                        .heightOf { 1.ydip })

        layoutBy(periodInputValueView,
                x = matchParentX(left = 16.dip, right = 16.dip),
                y = topTo { dividerView1.bottom() + 32.ydip }
        )

        layoutBy(indicatorLineSectionView,
                x = matchParentX(),
                y = topTo { periodInputValueView.bottom() + 24.ydip }
        )

        layoutBy(indicatorLineColorPalette,
                x = matchParentX(left = 16.dip, right = 16.dip),
                y = topTo { indicatorLineSectionView.bottom() + 24.ydip }
        )

        layoutBy(divider2Space,
                x = matchParentX(),
                y = topTo { indicatorLineColorPalette.bottom() }
                        .heightOf { 16.ydip }
        )

        layoutBy(dividerView2,
                x = matchParentX(),
                y = topTo { divider2Space.bottom() }
                        .heightOf { 1.ydip }
        )

        layoutBy(priceSelectorLabelTextView,
                x = matchParentX(left = 16.dip, right = 16.dip),
                y = topTo { dividerView2.bottom() + 24.ydip }
        )

        // The chip spans from the left margin to 4 short of the horizontal middle. At density 1, a
        // 360-px-wide parent gives left 16 and right 176.
        layoutBy(closePriceChipView,
                x = leftTo { parent.left() + 16.dip }
                        .rightTo { parent.width() / 2 - 4.xdip },
                y = topTo { priceSelectorLabelTextView.bottom() + 16.dip }
        )

        layoutBy(dividerView3,
                x = matchParentX(),
                y = topTo { closePriceChipView.bottom() + 16.dip }
                        .heightOf { 1.ydip }
        )

        // levelsTitleView and removeLevelTitleView share this position. The setter makes one of
        // them invisible rather than gone, so the row keeps its height when the mode flips.
        layoutBy(levelsTitleView,
                x = leftTo { parent.left() + 16.dip }.rightTo { addLevelView.right() - 16.dip },
                y = topTo { dividerView3.bottom() + 24.dip })

        layoutBy(removeLevelTitleView,
                x = leftTo { parent.left() + 16.dip }.rightTo { removeLevelView.right() - 16.dip },
                y = topTo { dividerView3.bottom() + 24.dip })

        // The icons chain from the right. removeLevelView is 20 wide and ends 16 from the parent's
        // right edge, and addLevelView is 24 wide and ends 16 left of it. Both are top-aligned
        // with the levels title.
        layoutBy(addLevelView,
                x = rightTo { removeLevelView.left() - 16.dip }.widthOf { 24.xdip },
                y = topTo { levelsTitleView.top() }.heightOf { 24.ydip })

        layoutBy(removeLevelView,
                x = rightTo { parent.right() - 16.dip }.widthOf { 20.xdip },
                y = topTo { levelsTitleView.top() }.heightOf { 20.ydip })

        layoutBy(levelsView,
                x = matchParentX(),
                y = topTo { levelsTitleView.bottom() })

        layoutBy(levelsPlaceholderTopSpace,
                x = matchParentX(),
                y = topTo { levelsView.bottom() }
                        .heightOf { 24.ydip }
        )

        layoutBy(levelsPlaceholder,
                x = matchParentX(left = 16.dip, right = 16.dip),
                y = topTo { levelsPlaceholderTopSpace.bottom() }
        )

        // Anchored to the placeholder rather than to levelsView, so this section follows the
        // placeholder and its top space, which sit below the list.
        layoutBy(levelLineSectionView,
                x = matchParentX(),
                y = topTo { levelsPlaceholder.bottom() + 24.ydip }
        )

        layoutBy(levelLineColorPalette,
                x = matchParentX(left = 16.dip, right = 16.dip),
                y = topTo { levelLineSectionView.bottom() + 24.ydip }
        )
    }

    /**
     * Called from init after the setter's first pass, so the setter's initial writes to child
     * views happen before any listener is attached.
     */
    private fun initListeners() {
        nameInputView.editText?.afterTextChanged {
            // The other listeners here read props with !!, so props must be set before the user
            // can interact with the view.
            props?.let { props -> propsChangeListener?.invoke(props.copy(name = it)) }
            clearNameImageView.isVisible = it.isNotEmpty()
        }
        clearNameImageView.setOnClickListener {
            nameInputView.editText?.setText("")
        }
        // Only a value that differs from the current period produces an update, so writing the
        // same period back through the setter does not emit again. A null value clears the period.
        periodInputValueView.valueChangeListener = { newValue: Decimal<*>? ->
            if (newValue != props?.period) {
                propsChangeListener?.invoke(props!!.copy(period = newValue?.let { Decimal0f.valueOf(newValue) }))
            }
        }

        // A header tap toggles expansion through props; palette visibility then follows in the
        // setter.
        indicatorLineSectionView.setOnClickListener {
            propsChangeListener?.invoke(props!!.copy(indicatorLineSectionIsExpanded = !props!!.indicatorLineSectionIsExpanded))
        }
        indicatorLineColorPalette.colorSelectionListener = { colorIndex, _ ->
            propsChangeListener?.invoke(props!!.copy(indicatorLineColorIndex = colorIndex))
        }
        indicatorLineColorPalette.thicknessSelectionListener = {
            propsChangeListener?.invoke(props!!.copy(indicatorLineThickness = it))
        }

        levelLineSectionView.setOnClickListener {
            propsChangeListener?.invoke(props!!.copy(levelLineSectionIsExpanded = !props!!.levelLineSectionIsExpanded))
        }
        levelLineColorPalette.colorSelectionListener = { colorIndex, _ ->
            propsChangeListener?.invoke(props!!.copy(levelLineColorIndex = colorIndex))
        }
        levelLineColorPalette.thicknessSelectionListener = {
            propsChangeListener?.invoke(props!!.copy(levelLineThickness = it))
        }

        // The new level gets the last level's id plus one and the default level value. For
        // example, ids [1, 3] give 4, and an empty list gives 1. The id comes from the last entry
        // in the list, not from a search of all ids.
        addLevelView.setOnClickListener {
            val levels = props!!.levels
            if (levels.size < MAX_RSI_LEVEL_COUNT) {
                val newLevelProps = Props.RSILevelProps(
                        id = (levels.lastOrNull()?.id ?: 0) + 1,
                        value = Decimal0f.valueOf(RSI_LEVEL_DEFAULT_VALUE)
                )
                propsChangeListener?.invoke(props!!.copy(levels = levels + newLevelProps))
            }
        }

        // Removal takes two taps. The first tap enters removal mode, but only if there is at least
        // one level. The second tap keeps every level whose isChecked is not true (false or null)
        // and leaves the mode. For example, levels 1, 2 and 3 with only 2 checked leave 1 and 3.
        removeLevelView.setOnClickListener {
            if (!props!!.isRemovingLevelsInProcess) {
                if (props!!.levels.isNotEmpty()) {
                    propsChangeListener?.invoke(props!!.copy(isRemovingLevelsInProcess = true))
                }
            } else {
                // Removes checked levels and leaves the removal mode
                propsChangeListener?.invoke(props!!.copy(
                        levels = props!!.levels
                                .filter { it.isChecked != true },
                        isRemovingLevelsInProcess = false
                ))
            }
        }
    }

    /**
     * The complete form state, owned by the caller. Each listener here emits a copy of it with one
     * field changed. nameError and periodError are displayed as given, and
     * isRemovingLevelsInProcess switches the levels block between add mode and checkbox removal
     * mode.
     */
    data class Props(
            val id: String,
            val name: String? = null,
            val nameError: String?,
            val period: Decimal0f?,
            val periodError: String?,
            val levels: List<RSILevelProps>,
            val indicatorLineColorIndex: Int,
            val indicatorLineThickness: LineThickness,
            val indicatorLineSectionIsExpanded: Boolean,
            val levelLineColorIndex: Int,
            val levelLineThickness: LineThickness,
            val levelLineSectionIsExpanded: Boolean,
            val isRemovingLevelsInProcess: Boolean,
    ) {

        /**
         * One level row. The id identifies the row when controller edits are merged back;
         * isChecked is only meaningful while removal mode is on.
         */
        data class RSILevelProps(
                val id: Int,
                val isChecked: Boolean? = null,
                val value: Decimal0f?,
                val error: String? = null,
        )
    }

    /**
     * The setter renders the whole form from the value, including null. A null value yields an
     * empty state: palettes hidden, no rows and the placeholder shown.
     */
    var props: Props? = null
        set(value) {
            // Read before field is replaced. It is true when the removal mode is the same in the
            // old and new props (including both null); the remove icon is then recolored only when
            // the mode actually flips.
            val illegalToUpdateCheckboxes = props?.isRemovingLevelsInProcess == value?.isRemovingLevelsInProcess
            field = value

            nameInputView.editText!!.setTextSafe(value?.name)
            nameInputView.error = value?.nameError

            // Keeps the stepper's construction-time configuration and swaps only its value and
            // error. If the stepper has no props, the result stays null.
            periodInputValueView.props = periodInputValueView.props?.copy(
                    fieldValue = value?.period,
                    errorText = value?.periodError
            )

            indicatorLineColorPalette.props = ColorPaletteView.Props(
                    selectedColorIndex = value?.indicatorLineColorIndex,
                    selectedThickness = value?.indicatorLineThickness
            )
            indicatorLineSectionView.props = LineSectionTitleView.Props(
                    circleTintColor = value?.indicatorLineColorIndex?.let { ColorPaletteView.colorResourceByIndex(it) },
                    isExpanded = value?.indicatorLineSectionIsExpanded
            )
            levelLineColorPalette.props = ColorPaletteView.Props(
                    selectedColorIndex = value?.levelLineColorIndex,
                    selectedThickness = value?.levelLineThickness
            )
            levelLineSectionView.props = LineSectionTitleView.Props(
                    circleTintColor = value?.levelLineColorIndex?.let { ColorPaletteView.colorResourceByIndex(it) },
                    isExpanded = value?.levelLineSectionIsExpanded
            )
            // In removal mode each isChecked becomes a plain Boolean, with null turned into false.
            // Outside removal mode every level reaches the controller with null, so stored check
            // marks are not passed on.
            levelsController.setData(
                    value?.levels?.map {
                        it.copy(
                                isChecked = if (value.isRemovingLevelsInProcess) it.isChecked == true else null
                        )
                    } ?: emptyList()
            )

            // Each palette is shown only while its section is expanded; a null value collapses
            // both.
            indicatorLineColorPalette.isVisible = value?.indicatorLineSectionIsExpanded == true
            divider2Space.isVisible = value?.indicatorLineSectionIsExpanded == true
            levelLineColorPalette.isVisible = value?.levelLineSectionIsExpanded == true

            // In removal mode the add icon is gone and removeLevelTitleView takes the place of
            // levelsTitleView.
            val isRemovingLevelsInProcess = value?.isRemovingLevelsInProcess == true
            addLevelView.isGone = isRemovingLevelsInProcess
            levelsTitleView.isInvisible = isRemovingLevelsInProcess
            removeLevelTitleView.isInvisible = !isRemovingLevelsInProcess

            // Counts levels whose isChecked is true for the delete title. For example, two checked
            // out of three gives "2", and a null value or an empty list gives "0".
            val checkedLevelsCount = value?.levels?.count { it.isChecked == true } ?: 0
            removeLevelTitleView.text = getString(R.string.tech_analysis_rsi_delete_level, checkedLevelsCount.toString())
            if(!illegalToUpdateCheckboxes) ImageViewCompat.setImageTintList(removeLevelView, ColorStateList.valueOf(
                if (isRemovingLevelsInProcess) color(R.color.primary_lime_green_100)
                else styledColor(R.attr.iconColor)
            ))

            // Placeholder and top space are shown when levels is empty or props is null.
            levelsPlaceholderTopSpace.isVisible = value?.levels?.isNotEmpty() != true
            levelsPlaceholder.isVisible = value?.levels?.isNotEmpty() != true
        }

    /**
     * Receives each edited copy of props. Nothing changes on screen until the caller assigns the
     * new value back to props.
     */
    var propsChangeListener: ((Props) -> Unit)? = null

    /**
     * Assigning null runs the setter, so the children start in the empty state before layout and
     * listeners are set up.
     */
    init {
        props = null
        initLayout()
        initListeners()
    }
}
