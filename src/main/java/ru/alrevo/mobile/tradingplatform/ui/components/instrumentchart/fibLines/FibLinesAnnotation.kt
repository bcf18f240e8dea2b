/*
 * Shows Fibonacci-style levels as a box chart annotation whose content is a FibLinesView filling
 * the whole box. Each time props is set, the setter turns the annotation's Props into FibLinesView
 * props. Only checked levels are kept, and each kept level gets a price interpolated between y2
 * and y1, a relative position, a palette color and a thickness. When props is null, area, value
 * and price are shown, both beams are off and there are no lines.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart.fibLines

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup

import com.ixvevio.charting.visuals.annotations.BoxAnnotation

import ru.alrevo.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.ui.core.extension.color
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.ColorPaletteView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.LinePaletteSectionView

class FibLinesAnnotation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BoxAnnotation(context, attrs, defStyleAttr) {

    data class Props(
        val y1: Double,
        val y2: Double,
        val valueScale: Int,
        val showArea: Boolean,
        val showValue: Boolean,
        val showPrice: Boolean,
        val leftBeam: Boolean,
        val rightBeam: Boolean,
        val levels: List<Float>,
        val lineProps: List<LinePaletteSectionView.Props>,
    )

    private val content = FibLinesView(context, attrs).apply {
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    companion object {
        /**
         * This amount is added to the last level when scaling positions. With a last level of 100
         * the divisor is 200, so a 50% level sits at position 0.25.
         */
        const val SPACE_FOR_LAST_LEVEL_VALUE_TEXT = 100
    }

    init {
        setContentView(content)
    }

    /**
     * The setter rebuilds the content's props on every assignment, even when the value has not
     * changed.
     */
    var props: Props? = null
        set(value) {
            field = value
            val showArea = value?.showArea ?: true
            val showValue = value?.showValue ?: true
            val showPrice = value?.showPrice ?: true
            val leftBeam = value?.leftBeam ?: false
            val rightBeam = value?.rightBeam ?: false
            // This compares the annotation's own y1 and y2, not the ones in value: with y1 below y2
            // the titles go below their lines (TOP gravity), else above them.
            val lineTitleGravity = if (y1 < y2) Gravity.TOP else Gravity.BOTTOM
            content.props = FibLinesView.Props(
                showPrice = showPrice,
                showValue = showValue,
                showArea = showArea,
                leftBeam = leftBeam,
                rightBeam = rightBeam,
                lineTitleGravity = lineTitleGravity,
                lineProps = (value?.levels ?: listOf())
                    .withIndex()
                    .filter { (levelIndex, _) -> value!!.lineProps[levelIndex].isChecked }
                    .map { (levelIndex, levelPercent) ->
                        val props = value!!.lineProps[levelIndex]
                        // Relative position of the level, leaving room for the last level's value text
                        val position = levelPercent / (value.levels.last() + SPACE_FOR_LAST_LEVEL_VALUE_TEXT)
                        // Inside run, y1 and y2 are the Props fields. A level of 0% gives y2 and
                        // 100% gives y1. For example, y1=100, y2=200 and level 61.8 gives 138.2,
                        // built at valueScale.
                        val number = value.run {
                            DecimalFactory.valueOf(
                                y2 - (y2 - y1) * (levelPercent / 100F),
                                valueScale
                            )
                        }
                        FibLinesView.LineProps(
                            levelPercent,
                            number.floatValue(),
                            if (value.y1 > value.y2) 1F - position else position,
                            color(ColorPaletteView.colorResourceByIndex(props.colorIndex)),
                            props.lineThickness
                        )
                    }
            )
        }
}
