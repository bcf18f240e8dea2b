/*
 * Resolves a Contour layout container to its parent's right edge, for use as an x-position lambda.
 */
package ru.alrevo.mobile.tradingplatform.ui.components

import com.squareup.contour.LayoutContainer
import com.squareup.contour.XInt

internal object RightSideRightTo8 : (LayoutContainer) -> XInt {
    override fun invoke(rightTo: LayoutContainer): XInt {
        return rightTo.parent.right()
    }
}
