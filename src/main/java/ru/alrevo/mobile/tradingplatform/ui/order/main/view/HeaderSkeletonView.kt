/*
 * Draws a static loading placeholder for an order header: six plain views in the skeleton
 * background color, laid out in two rows with Contour rules. Each patch is placed relative to the
 * parent or to an earlier patch, so moving one patch also shifts the patches tied to it.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.squareup.contour.ContourLayout
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor

internal class HeaderSkeletonView(context: Context, attrs: AttributeSet? = null) :
    ContourLayout(context, attrs) {

    private val skeletonRow1Patch1: View = View(context).apply {
        setBackgroundColor(styledColor(R.attr.skeletonBackgroundColor))
    }
    private val skeletonRow1Patch2: View = View(context).apply {
        setBackgroundColor(styledColor(R.attr.skeletonBackgroundColor))
    }
    private val skeletonRow1Patch3: View = View(context).apply {
        setBackgroundColor(styledColor(R.attr.skeletonBackgroundColor))
    }

    private val skeletonRow2Patch1: View = View(context).apply {
        setBackgroundColor(styledColor(R.attr.skeletonBackgroundColor))
    }
    private val skeletonRow2Patch2: View = View(context).apply {
        setBackgroundColor(styledColor(R.attr.skeletonBackgroundColor))
    }
    private val skeletonRow2Patch3: View = View(context).apply {
        setBackgroundColor(styledColor(R.attr.skeletonBackgroundColor))
    }

    init {

        skeletonRow1Patch1.layoutBy(
            x = leftTo { parent.left() + 16.xdip }.widthOf { 24.xdip },
            y = topTo { parent.top() + 20.ydip }.heightOf { 24.ydip }
        )

        skeletonRow1Patch2.layoutBy(
            x = leftTo { skeletonRow1Patch1.right() + 32.xdip }.widthOf { 92.xdip },
            y = topTo { parent.top() + 20.ydip }.heightOf { 24.ydip }
        )

        // Its width is not fixed: it runs from 88dp past the second patch to 16dp short of the
        // parent's right edge, so it narrows with the view. At 28dp tall and centered on the 24dp
        // patch, it extends 2dp above and below it.
        skeletonRow1Patch3.layoutBy(
            x = leftTo { skeletonRow1Patch2.right() + 88.xdip }
                .rightTo { parent.right() - 16.xdip },
            y = centerVerticallyTo { skeletonRow1Patch2.centerY() }
                .heightOf { 28.ydip }
        )

        // The second row starts 24dp below the first square, 20+24+24 = 68dp from the top, and is
        // indented 60dp.
        skeletonRow2Patch1.layoutBy(
            x = leftTo { parent.left() + 60.xdip }.widthOf { 102.xdip },
            y = topTo { skeletonRow1Patch1.bottom() + 24.ydip }
                .heightOf { 24.ydip }
        )

        // The top comes from the row's first patch, so only that patch sets the row's vertical
        // position.
        skeletonRow2Patch2.layoutBy(
            x = leftTo { skeletonRow2Patch1.right() + 24.xdip }.widthOf { 102.xdip },
            y = topTo { skeletonRow2Patch1.top() }.heightOf { 24.ydip }
        )

        // This patch stretches to the parent's right edge with no 16dp margin, unlike the last
        // patch in row 1.
        skeletonRow2Patch3.layoutBy(
            x = leftTo { skeletonRow2Patch2.right() + 24.xdip }.rightTo { parent.right() },
            y = topTo { skeletonRow2Patch2.top() }.heightOf { 24.ydip }
        )
    }
}
