/*
 * For landscape layout, computes a y-position a fixed spacing above the top of the box picked by
 * the execution layout captured at construction.
 */
package ru.alrevo.mobile.tradingplatform.ui.main.view

import com.squareup.contour.LayoutContainer
import com.squareup.contour.YInt

private class OpenOrderViewInitLandscapeLayout32(
    private val executionLayout: OpenOrderView.ExecutionBoxLayout,
    private val view: OpenOrderView,
) : (LayoutContainer) -> YInt {
    override fun invoke(container: LayoutContainer): YInt {
        return with(view) {
            // Each case picks one box's top and then subtracts that same case's spacing, so a top
            // of 200 with a spacing of 16 gives 184.
            when (executionLayout) {
                OpenOrderView.ExecutionBoxLayout.None -> binding.pendingOrderBox.top()
                OpenOrderView.ExecutionBoxLayout.Deviation -> binding.deviationBox.top()
                OpenOrderView.ExecutionBoxLayout.Execution -> binding.executionSelectionBox.top()
            } - container.landscapeBlockSpacing(executionLayout)
        }
    }
}
