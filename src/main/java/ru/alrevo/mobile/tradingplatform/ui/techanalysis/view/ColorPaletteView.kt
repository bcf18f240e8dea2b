/*
 * Builds a picker for styling chart lines: a grid of fifteen colour swatches, five per row, with a
 * column of line-thickness samples to its right, all laid out with ContourLayout and sized to its
 * content. Taps do not change the selection themselves. They only report through
 * colorSelectionListener or thicknessSelectionListener, and the owner must assign new Props before
 * highlights, sample colour and thickness visibility update. Until props is first assigned,
 * nothing is selected and the thickness column is shown.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.widget.TextViewCompat
import com.google.android.material.textview.MaterialTextView
import com.squareup.contour.ContourLayout
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.LineThickness
import ru.alrevo.mobile.tradingplatform.ui.core.extension.color
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dp
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledDrawable

class ColorPaletteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ContourLayout(context, attrs) {

    companion object {
        /**
         * The array order defines the swatch index: index i is the i-th swatch reading rows left
         * to right, and Props.selectedColorIndex and the colour listener use the same index.
         */
        private val paletteColorResourceIds: Array<Int> = arrayOf(
            R.color.colorTechAnalysisPalette1,
            R.color.colorTechAnalysisPalette2,
            R.color.colorTechAnalysisPalette3,
            R.color.colorTechAnalysisPalette4,
            R.color.colorTechAnalysisPalette5,
            R.color.colorTechAnalysisPalette6,
            R.color.colorTechAnalysisPalette7,
            R.color.colorTechAnalysisPalette8,
            R.color.colorTechAnalysisPalette9,
            R.color.colorTechAnalysisPalette10,
            R.color.colorTechAnalysisPalette11,
            R.color.colorTechAnalysisPalette12,
            R.color.colorTechAnalysisPalette13,
            R.color.colorTechAnalysisPalette14,
            R.color.colorTechAnalysisPalette15
        )

        /**
         * Indexes the array directly, so any index outside 0..14 throws.
         */
        fun colorResourceByIndex(index: Int): Int {
            return paletteColorResourceIds[index]
        }
    }

    /**
     * A null selection highlights nothing; a null colour also makes the thickness samples fall
     * back to the default line colour.
     */
    data class Props(
        val selectedColorIndex: Int?,
        val selectedThickness: LineThickness?,
        val thicknessSelectionIsVisible: Boolean = true
    )

    private val colorSwatchViews: List<ImageView>

    private val paletteTitleView: MaterialTextView
    private val lineThicknessTitleView: MaterialTextView

    private val lineThicknessViews: List<LineView>

    /**
     * Receives the tapped swatch's index and its colour resource id, not a resolved colour;
     * tapping the seventh swatch passes 6 and colorTechAnalysisPalette7.
     */
    var colorSelectionListener: ((Int, Int) -> Unit)? = null

    /**
     * Receives the LineThickness of the tapped sample.
     */
    var thicknessSelectionListener: ((LineThickness) -> Unit)? = null

    /**
     * Assigning null clears everything: no swatch or sample is selected, samples use the default
     * colour, and the thickness title and samples are hidden because the null-safe comparison with
     * true fails.
     */
    var props: Props? = null
        set(value) {
            field = value

            colorSwatchViews.forEachIndexed { i, view ->
                view.isSelected = i == value?.selectedColorIndex
            }

            lineThicknessViews.forEach { view ->
                view.isSelected = view.thickness == value?.selectedThickness
            }

            // Passes a colour resource id, which LineView resolves itself; selectedColorIndex must
            // lie within the palette or this lookup throws.
            lineThicknessViews.forEach { view ->
                view.color = value?.selectedColorIndex?.let { paletteColorResourceIds[it] }
            }

            lineThicknessViews.forEach { view ->
                view.visibility = if (value?.thicknessSelectionIsVisible == true) View.VISIBLE else View.GONE
            }

            lineThicknessTitleView.visibility = if (value?.thicknessSelectionIsVisible == true) View.VISIBLE else View.GONE
        }

    init {

        // Fifteen swatches give three rows, and the thickness layout below relies on that.
        val columnCount = 5

        colorSwatchViews = paletteColorResourceIds.mapIndexed { i, resId ->
            ImageView(context).apply {
                setPadding(8.dip, 8.dip, 8.dip, 8.dip)
                setImageDrawable(ColorDrawable(color(resId)))
                setBackgroundResource(R.drawable.bg_rounded_corners_8dp_selector)
                // View.foreground can only be set from API 23, so older devices get no ripple
                // overlay.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    foreground = styledDrawable(R.attr.selectableItemBackgroundBorderless)
                }
                // Captures i from mapIndexed so each swatch reports its own position.
                setOnClickListener {
                    colorSelectionListener?.invoke(i, paletteColorResourceIds[i])
                }
            }
        }

        paletteTitleView = MaterialTextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Caption)
            setTextColor(styledColor(android.R.attr.textColorSecondary))
            text = getString(R.string.tech_analysis_color_palette_color)
        }

        lineThicknessTitleView = MaterialTextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Caption)
            setTextColor(styledColor(android.R.attr.textColorSecondary))
            text = getString(R.string.tech_analysis_color_palette_thickness)
        }

        // Creates one sample per LineThickness value. Sample i is centred on swatch (i + 1) * 5 -
        // 1, so the three values line up with swatches 4, 9 and 14, the last swatch of each row.
        lineThicknessViews = LineThickness.values().map {
            LineView(context, it).apply {
                setBackgroundResource(R.drawable.bg_rounded_corners_8dp_selector)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    foreground = styledDrawable(R.attr.selectableItemBackground)
                }
                setOnClickListener {
                    thicknessSelectionListener?.invoke(thickness)
                }
            }
        }

        contourWidthWrapContent()
        contourHeightWrapContent()

        paletteTitleView.layoutBy(
            x = leftTo { parent.left() + 2.xdip },
            y = topTo { parent.top() }
        )

        // Each grid cell is this square; swatch 7 falls in column 2, row 1, which is 72dp from the
        // left and 36dp below the palette title.
        val swatchSize = 36.dip

        // Anchored to the last swatch of the first row, so the thickness column starts to the
        // right of the whole grid.
        lineThicknessTitleView.layoutBy(
            x = leftTo { colorSwatchViews[columnCount - 1].right() + 8.xdip },
            y = topTo { parent.top() }
        )

        // Swatches form a grid of columnCount columns below the palette title
        colorSwatchViews.forEachIndexed { i, it ->
            it.layoutBy(
                x = leftTo { parent.left() + (i % columnCount) * swatchSize }
                    .widthOf { swatchSize.toXInt() },
                y = topTo { paletteTitleView.bottom() + (i / columnCount) * swatchSize }
                    .heightOf { swatchSize.toYInt() }
            )
        }

        // Each thickness option sits to the right of a swatch row, centred on its last swatch
        lineThicknessViews.forEachIndexed { i, view ->
            view.layoutBy(
                x = leftTo { colorSwatchViews[columnCount - 1].right() + 12.xdip }
                    .widthOf { 56.xdip },
                y = centerVerticallyTo { colorSwatchViews[((i + 1) * columnCount) - 1].centerY() }
                    .heightOf { 32.ydip }
            )
        }

    }

    /**
     * Draws a horizontal sample line whose stroke width shows its thickness and whose colour
     * follows the selected swatch.
     */
    private class LineView @JvmOverloads constructor(context: Context, val thickness: LineThickness) : View(context) {

        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {

            // Thin, Medium and Thick map to strokes of 0.5, 1 and 2 dp.
            strokeWidth = when (thickness) {
                LineThickness.Thin -> dp(0.5f)
                LineThickness.Medium -> dp(1f)
                LineThickness.Thick -> dp(2f)
            }
            style = Paint.Style.STROKE
            color = color(R.color.colorTechAnalysisLineThickness)
        }

        private val hPadding: Float = dp(8)

        /**
         * Holds a colour resource id, not an ARGB value; null restores the default line colour,
         * and invalidate redraws with the updated paint.
         */
        var color: Int? = null
            set(value) {
                field = value
                paint.color = if (value != null) color(value) else color(R.color.colorTechAnalysisLineThickness)
                invalidate()
            }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            // The line runs along the vertical middle, inset by hPadding on both sides, so in the
            // 56dp-wide cell it spans 40dp.
            canvas.drawLine(hPadding, height / 2f, width - hPadding, height / 2f, paint)
        }

    }
}
