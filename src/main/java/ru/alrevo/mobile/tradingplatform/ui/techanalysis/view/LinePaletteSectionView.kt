/*
 * Renders one collapsible line-settings section: a divider, a checkbox title, a title row with a
 * color circle, and a color and thickness palette shown only when expanded. Assigning props pushes
 * every field into the child views. User actions never change props directly; they send
 * clickListener a copy with one field changed, so the section redraws only when its owner assigns
 * the new props back. Children are stacked vertically, each 8 dip below the previous one.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.view

import android.content.Context
import android.view.View
import android.widget.CheckBox
import androidx.core.view.isVisible
import com.squareup.contour.ContourLayout
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.LineThickness
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor

class LinePaletteSectionView(context: Context) : ContourLayout(context) {

    data class Props(
        val title: String,
        val colorIndex: Int,
        val lineThickness: LineThickness,
        val isChecked: Boolean,
        val isExpand: Boolean
    )

    var clickListener: ((Props) -> Unit)? = null

    /**
     * A null value resets the children to no title, an unchecked box, a hidden palette and no
     * selection.
     */
    var props: Props? = null
        set(value) {
            field = value
            titleCheckBox.text = value?.title
            titleCheckBox.isChecked = value?.isChecked ?: false
            colorPaletteView.isVisible = value?.isExpand ?: false
            colorPaletteView.props = ColorPaletteView.Props(
                selectedColorIndex = value?.colorIndex,
                selectedThickness = value?.lineThickness
            )
            // Stays null when there is no color index, so the title row gets no circle color.
            val circleColor = value?.colorIndex?.let { ColorPaletteView.colorResourceByIndex(it) }
            lineSectionTitleView.props = LineSectionTitleView.Props(circleColor, value?.isExpand ?: false)
        }

    private val dividerView = View(context).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }

    private val titleCheckBox = CheckBox(context).apply {
        text = props?.title
    }

    private val lineSectionTitleView = LineSectionTitleView(context)

    private val colorPaletteView = ColorPaletteView(context)

    init {
        // Runs the setter once all child views exist, so they start in the null state; the
        // initializer of props does not call the setter.
        props = null

        contourWidthMatchParent()
        contourHeightWrapContent()

        initLayout()
        initListeners()
    }

    private fun initLayout() {
        layoutBy(
            dividerView,
            matchParentX(left = 16.dip),
            topTo { parent.top() + 8.dip }.heightOf { 1.ydip }
        )

        layoutBy(
            titleCheckBox,
            matchParentX(16.dip, 16.dip),
            topTo { dividerView.top() + 8.dip }
        )

        layoutBy(
            lineSectionTitleView,
            matchParentX(),
            topTo { titleCheckBox.bottom() + 8.dip }
        )

        layoutBy(
            colorPaletteView,
            matchParentX(16.dip, 16.dip),
            topTo { lineSectionTitleView.bottom() + 8.dip }
        )
    }

    private fun initListeners() {
        lineSectionTitleView.setOnClickListener {
            // Each handler needs props to be set before the user interacts, since !! throws on
            // null.
            clickListener?.invoke(props!!.copy(isExpand = !props!!.isExpand))
        }

        titleCheckBox.setOnClickListener {
            clickListener?.invoke(props!!.copy(isChecked = !props!!.isChecked))
        }

        // The palette's second argument is ignored; only the index goes into the copy.
        colorPaletteView.colorSelectionListener = { colorIndex, _ ->
            clickListener?.invoke(props!!.copy(colorIndex = colorIndex))
        }

        colorPaletteView.thicknessSelectionListener = { thickness ->
            clickListener?.invoke(props!!.copy(lineThickness = thickness))
        }
    }
}
