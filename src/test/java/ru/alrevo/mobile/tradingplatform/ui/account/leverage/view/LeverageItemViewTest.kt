/*
 * Lays out one selected leverage row at an exact 360 dip width on an xhdpi screen and checks the
 * pixel bounds of its radio, label and divider.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.leverage.view

import android.view.ContextThemeWrapper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.alrevo.mobile.tradingplatform.R
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "xhdpi")
class LeverageItemViewTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App)
    /**
     * xhdpi gives a density of 2, so dip(16) is 32 px.
     */
    private val density = context.resources.displayMetrics.density

    private fun dip(value: Int) = (value * density).roundToInt()

    @Test
    fun rowPlacesRadioLabelAndDividerByItsRules() {
        val row = LeverageItemView(context)
        row.props = LeverageItemView.Props(100, "1:100", isSelected = true)
        // Exact width but unspecified height, so the row picks its own height.
        row.measure(
            View.MeasureSpec.makeMeasureSpec(dip(360), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        row.layout(0, 0, row.measuredWidth, row.measuredHeight)
        // Assumes the children come in the order radio, label, divider; fewer than three fails
        // here.
        val (radio, label, divider) = (0 until row.childCount).map { row.getChildAt(it) }

        // Wrap-content height: 16 + 32 + 16 + 1 dip.
        assertEquals(dip(65), row.height)
        // Radio: a 32 dip square inset 16 dip from the row's top-left corner.
        assertEquals(listOf(dip(16), dip(16), dip(48), dip(48)), listOf(radio.left, radio.top, radio.right, radio.bottom))
        // The label starts 16 dip after the radio, 6 dip below its top, and ends at its bottom.
        assertEquals(listOf(dip(64), dip(22), dip(48)), listOf(label.left, label.top, label.bottom))
        // The label is laid out at its full measured width, not clipped.
        assertEquals(label.measuredWidth, label.width)
        // The divider runs from the label's start to the row's end, 16 dip under the radio.
        assertEquals(listOf(dip(64), dip(64), dip(360), dip(65)), listOf(divider.left, divider.top, divider.right, divider.bottom))
    }
}
