/*
 * Supplies a Contour x-position callback that resolves to the parent's left edge on each layout
 * pass.
 */
package ru.alrevo.mobile.tradingplatform.ui.main.view

import com.squareup.contour.LayoutContainer
import com.squareup.contour.XInt

private object OpenOrderViewInitLandscapeLayout24 : (LayoutContainer) -> XInt {
    override fun invoke(container: LayoutContainer): XInt = container.parent.left()
}
