/*
 * Supplies a Contour y-position callback that resolves to the parent's top edge on each layout
 * pass.
 */
package ru.alrevo.mobile.tradingplatform.ui.main.view

import com.squareup.contour.LayoutContainer
import com.squareup.contour.YInt

private object OpenOrderViewInitPortraitLayout3 : (LayoutContainer) -> YInt {
    override fun invoke(container: LayoutContainer): YInt = container.parent.top()
}
