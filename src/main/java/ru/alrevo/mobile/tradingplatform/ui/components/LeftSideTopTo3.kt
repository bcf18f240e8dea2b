/*
 * Resolves a Contour layout container to its parent's top edge, as a y-position lambda.
 */
package ru.alrevo.mobile.tradingplatform.ui.components

import com.squareup.contour.LayoutContainer
import com.squareup.contour.YInt

internal object LeftSideTopTo3: (LayoutContainer) -> YInt {
    override fun invoke(topTo: LayoutContainer): YInt {
        return topTo.parent.top()
    }
}
