/*
 * Shows a stop-limit order price as a horizontal-line annotation whose label sits on the axis.
 * Assigning props moves the annotation to the price, restyles the label with the given background
 * and the cursor text colour, and writes the formatted price. Assigning null clears the position
 * and the text but keeps the last label style.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.ixvevio.charting.visuals.annotations.AnnotationLabel
import com.ixvevio.charting.visuals.annotations.HorizontalLineAnnotation
import com.ixvevio.charting.visuals.annotations.LabelPlacement
import com.ixvevio.drawing.common.FontStyle
import com.ixvevio.drawing.common.SolidPenStyle
import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.drawable
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString
import ru.alrevo.uicore.sp

class StopLimitOrderAnnotationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : HorizontalLineAnnotation(context, attrs, defStyle) {

    /**
     * Every assignment reruns all three steps. For example, Props(bg, 101.25) sets y1 to 101.25
     * and the label text to that price as formatToString renders it.
     */
    var props: Props? = null
        set(value) {
            field = value
            y1 = value?.yValue?.doubleValue()
            if (value != null) valueLabel.setAxisLabelStyle { label ->
                label.background = drawable(value.backgroundRes)!!
                label.fontStyle = FontStyle(sp(10), styledColor(R.attr.chartCurrentCursorTextColor))
            }
            valueLabel.text = value?.yValue?.formatToString()?.let { formatted ->
                buildSpannedString {
                    inSpans(ForegroundColorSpan(styledColor(R.attr.chartCurrentCursorTextColor))) {
                        append(formatted)
                    }
                }
            }
        }

    /**
     * The props setter reads this field, which is declared below it. That works because props
     * starts as null through its backing field, so the setter only runs after construction.
     */
    private val valueLabel = AnnotationLabel(context)

    init {
        stroke = SolidPenStyle(R.color.transparent, false, 0f, floatArrayOf(0f, 0f))
        valueLabel.labelPlacement = LabelPlacement.Axis
        valueLabel.setPadding(dip(18), dip(2), dip(4), dip(2))
        valueLabel.setTextGravity(Gravity.CENTER)
        annotationLabels.add(valueLabel)
    }

    data class Props(val backgroundRes: Int, val yValue: Decimal<*>)
}
