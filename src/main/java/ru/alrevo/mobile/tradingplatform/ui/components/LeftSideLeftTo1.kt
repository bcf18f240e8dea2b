/*
 * Resolves a Contour layout container to its parent's left edge, as an x-position lambda.
 */
package ru.alrevo.mobile.tradingplatform.ui.components

import com.squareup.contour.LayoutContainer
import com.squareup.contour.XInt

internal object LeftSideLeftTo1 : (LayoutContainer) -> XInt {
    override fun invoke(leftTo: LayoutContainer): XInt {
        return leftTo.parent.left()
    }
}
