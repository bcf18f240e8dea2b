/*
 * Builds a settings panel for an Awesome Oscillator indicator: a title, a name field with a clear
 * button, and two sections for the rise and fall lines, each with a title row and a color palette.
 * Data flows one way: assigning props pushes its values into every child, and user actions never
 * change props here but emit an edited copy through propsChangeListener. A toggle, color pick or
 * name edit shows up only once the caller assigns that copy back. The layout is a vertical chain
 * in which each child's top is tied to the bottom of the view above it.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.squareup.contour.ContourLayout

import ru.alrevo.common.injection.views.afterTextChanged
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.core.extension.colorStateList
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setTextSafe
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.ColorPaletteView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.LineSectionTitleView

class AwesomeOscillatorConfigView(
    context: Context,
    attrs: AttributeSet? = null,
) : ContourLayout(context, attrs) {

    private val titleView = TextView(context).apply {
        text = getString(R.string.tech_analysis_awesome_oscillator_config_title)
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Headline4)
    }
    private val nameInputView = TextInputLayout(context).apply {
        hint = getString(R.string.tech_analysis_indicator_name)
        errorIconDrawable = null
        // The setter and listeners reach this field through nameInputView.editText with !!, so
        // they rely on this addView having attached it to the layout.
        val editText = TextInputEditText(this.context).apply {
            setBackgroundColor(
                colorStateList(R.color.value_input_button_dark_color_selector).defaultColor
            )
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, 56.dip)
            gravity = Gravity.BOTTOM
            isSingleLine = true
        }
        addView(editText)
    }
    private val clearNameImageView = ImageView(context).apply {
        setImageResource(R.drawable.ic_clear_24px)
    }
    private val dividerView1 = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }
    private val riseLabelView = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body1)
        text = getString(R.string.tech_analysis_awesome_oscillator_rise_line)
    }
    private val riseLineSectionTitleView = LineSectionTitleView(context)
    private val riseLineColorPaletteView = ColorPaletteView(context)
    private val dividerView2 = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }
    private val fallLabelView = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body1)
        text = getString(R.string.tech_analysis_awesome_oscillator_fall_line)
    }
    private val fallLineSectionTitleView = LineSectionTitleView(context)
    private val fallLineColorPaletteView = ColorPaletteView(context)

    /**
     * A null value is the empty state: the name text and error get null, both palettes get a null
     * index, and both sections collapse.
     */
    var props: Props? = null
        set(props) {
            // The field is stored first, so any listener that fires during the updates below reads
            // the new props.
            field = props

            nameInputView.editText!!.setTextSafe(props?.name)
            nameInputView.error = props?.nameError

            // The title row's circle shows the selected color, turned from a palette index into a
            // color resource by colorResourceByIndex.
            riseLineSectionTitleView.props = LineSectionTitleView.Props(
                circleTintColor = props?.riseColorIndex?.let { ColorPaletteView.colorResourceByIndex(it) },
                isExpanded = props?.riseLineSectionExpanded,
            )
            fallLineSectionTitleView.props = LineSectionTitleView.Props(
                circleTintColor = props?.fallColorIndex?.let { ColorPaletteView.colorResourceByIndex(it) },
                isExpanded = props?.fallLineSectionExpanded,
            )

            riseLineColorPaletteView.props = ColorPaletteView.Props(
                props?.riseColorIndex,
                null,
                false,
            )
            fallLineColorPaletteView.props = ColorPaletteView.Props(
                props?.fallColorIndex,
                null,
                false,
            )

            // Only an explicit true shows the palette; for example, riseLineSectionExpanded =
            // false or props = null both give GONE.
            riseLineColorPaletteView.visibility = if (props?.riseLineSectionExpanded == true) {
                VISIBLE
            } else {
                GONE
            }
            fallLineColorPaletteView.visibility = if (props?.fallLineSectionExpanded == true) {
                VISIBLE
            } else {
                GONE
            }
        }

    /**
     * Gets a full Props copy with one field changed per user action; the view does not apply it
     * itself.
     */
    var propsChangeListener: ((Props) -> Unit)? = null

    /**
     * The child properties above are initialized before this block runs, so the setter can already
     * reach them.
     */
    init {
        // Runs the setter so the child views start in the empty state
        props = null
        initLayout()
        // Listeners are attached after the initial props assignment, so setting up the empty state
        // emits no callbacks.
        initListeners()
    }

    private fun initLayout() {
        contourWidthMatchParent()
        contourHeightWrapContent()

        titleView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { parent.top() + 16.ydip },
        )
        nameInputView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { titleView.bottom() + 32.ydip },
        )
        // Keeps the typed text clear of the clear button
        nameInputView.editText?.apply {
            setPadding(
                paddingLeft,
                paddingTop,
                44.dip,
                paddingBottom,
            )
        }

        // The button sits 12dp inside the input's right edge, within the 44dp of right padding
        // reserved for it on the edit text.
        clearNameImageView.layoutBy(
            x = rightTo { nameInputView.right() - 12.xdip },
            y = topTo { nameInputView.top() + 16.ydip },
        )

        // A 1dp line placed 24dp below the name input, separating it from the rise section.
        dividerView1.layoutBy(
            x = matchParentX(),
            y = topTo { nameInputView.bottom() + 24.ydip }.heightOf { 1.ydip },
        )

        riseLabelView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { dividerView1.bottom() + 16.ydip },
        )
        riseLineSectionTitleView.layoutBy(
            x = matchParentX(),
            y = topTo { riseLabelView.bottom() + 16.ydip },
        )
        riseLineColorPaletteView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { riseLineSectionTitleView.bottom() + 16.ydip },
        )

        // Anchored to the rise palette's bottom, so its position depends on how that palette is
        // laid out when it is hidden.
        dividerView2.layoutBy(
            x = matchParentX(16.dip),
            y = topTo { riseLineColorPaletteView.bottom() + 12.ydip }.heightOf { 1.ydip },
        )

        fallLabelView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { dividerView2.bottom() + 16.ydip },
        )
        fallLineSectionTitleView.layoutBy(
            x = matchParentX(),
            y = topTo { fallLabelView.bottom() + 16.ydip },
        )
        fallLineColorPaletteView.layoutBy(
            x = matchParentX(16.dip, 16.dip),
            y = topTo { fallLineSectionTitleView.bottom() + 16.ydip },
        )
    }

    private fun initListeners() {
        // Each edit emits a copy carrying only the new name, and only while props is set; the
        // clear button stays visible while there is text and is hidden when the field is empty.
        nameInputView.editText!!.afterTextChanged { text ->
            props?.let { propsChangeListener?.invoke(it.copy(name = text)) }
            clearNameImageView.visibility = if (text.isNotEmpty()) VISIBLE else GONE
        }
        clearNameImageView.setOnClickListener {
            // Clearing goes through the text watcher above, which emits name "" and hides this
            // button.
            nameInputView.editText?.setText("")
        }
        riseLineSectionTitleView.setOnClickListener {
            // Emits the inverted flag; for example, false becomes true, but the palette appears
            // only after the caller assigns the copy back.
            propsChangeListener?.invoke(props!!.copy(riseLineSectionExpanded = !props!!.riseLineSectionExpanded))
        }
        fallLineSectionTitleView.setOnClickListener {
            propsChangeListener?.invoke(props!!.copy(fallLineSectionExpanded = !props!!.fallLineSectionExpanded))
        }
        // Only the picked index is stored; the listener's second argument is ignored.
        riseLineColorPaletteView.colorSelectionListener = { colorIndex, _ ->
            propsChangeListener?.invoke(props!!.copy(riseColorIndex = colorIndex))
        }
        fallLineColorPaletteView.colorSelectionListener = { colorIndex, _ ->
            propsChangeListener?.invoke(props!!.copy(fallColorIndex = colorIndex))
        }
    }

    /**
     * The state that the view renders. The id is passed through every copy unchanged, and the two
     * color values are palette indices resolved through ColorPaletteView.colorResourceByIndex.
     */
    data class Props(
        val id: String,
        val name: String?,
        val nameError: String?,
        val riseColorIndex: Int,
        val fallColorIndex: Int,
        val riseLineSectionExpanded: Boolean,
        val fallLineSectionExpanded: Boolean,
    )
}
