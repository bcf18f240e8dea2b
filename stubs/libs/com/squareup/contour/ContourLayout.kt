// Stand-in for Contour (not served by any registry): a ViewGroup that places each child by the two rules
// given to layoutBy, an x rule and a y rule. Each rule names one edge (or the centre) through a function of
// the parent's geometry and of other children's edges, and the size either through a second edge, an
// explicit size, or the child's own measured size. Rules are solved lazily on each pass, so a child may
// refer to children declared after it; a rule that refers back to itself is an error, but a y rule may read
// its own height where that height does not hang on the position (an explicit or the measured size).
package com.squareup.contour

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max
import kotlin.math.roundToInt

/** The parent's content box (inside its padding) as seen from a child's rules. */
interface ParentGeometry {
    fun left(): XInt
    fun right(): XInt
    fun width(): XInt
    fun centerX(): XInt
    fun top(): YInt
    fun bottom(): YInt
    fun height(): YInt
    fun centerY(): YInt
}

/** The receiver of every rule. */
interface LayoutContainer {
    val parent: ParentGeometry
}

internal enum class Anchor { MIN, MID, MAX }

/** A horizontal rule: one edge or the centre, then optionally the other edge or the width. */
class XAxisSolver internal constructor(
    internal val anchor: Anchor,
    internal val point: (LayoutContainer.() -> XInt)?,
) {
    internal var end: (LayoutContainer.() -> XInt)? = null
    internal var size: (LayoutContainer.() -> XInt)? = null

    fun rightTo(provider: LayoutContainer.() -> XInt): XAxisSolver = apply { end = provider }

    fun widthOf(provider: LayoutContainer.() -> XInt): XAxisSolver = apply { size = provider }
}

/** A vertical rule: one edge or the centre, then optionally the other edge or the height. */
class YAxisSolver internal constructor(
    internal val anchor: Anchor,
    internal val point: (LayoutContainer.() -> YInt)?,
) {
    internal var end: (LayoutContainer.() -> YInt)? = null
    internal var size: (LayoutContainer.() -> YInt)? = null

    fun bottomTo(provider: LayoutContainer.() -> YInt): YAxisSolver = apply { end = provider }

    fun heightOf(provider: LayoutContainer.() -> YInt): YAxisSolver = apply { size = provider }
}

open class ContourLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

    private sealed class SizeMode {
        object MatchParent : SizeMode()
        object WrapContent : SizeMode()
        class Of(val config: (Int) -> Int) : SizeMode()
    }

    private var widthMode: SizeMode = SizeMode.MatchParent
    private var heightMode: SizeMode = SizeMode.MatchParent

    // Full size of this layout used while solving; during measuring it is the offered size.
    private var solveWidth = 0
    private var solveHeight = 0

    private val density = context.resources.displayMetrics.density

    private val geometry = object : ParentGeometry {
        override fun left() = XInt(paddingLeft)
        override fun right() = XInt(solveWidth - paddingRight)
        override fun width() = right() - left()
        override fun centerX() = left() + width() / 2
        override fun top() = YInt(paddingTop)
        override fun bottom() = YInt(solveHeight - paddingBottom)
        override fun height() = bottom() - top()
        override fun centerY() = top() + height() / 2
    }

    private val container = object : LayoutContainer {
        override val parent: ParentGeometry get() = geometry
    }

    val Int.dip: Int get() = (density * this).roundToInt()
    val Float.dip: Float get() = density * this
    val Int.xdip: XInt get() = XInt(dip)
    val Int.ydip: YInt get() = YInt(dip)
    fun Int.toXInt() = XInt(this)
    fun Int.toYInt() = YInt(this)

    fun contourWidthMatchParent() = setWidthMode(SizeMode.MatchParent)
    fun contourWidthWrapContent() = setWidthMode(SizeMode.WrapContent)
    fun contourWidthOf(config: (available: XInt) -> XInt) = setWidthMode(SizeMode.Of { config(XInt(it)).value })
    fun contourHeightMatchParent() = setHeightMode(SizeMode.MatchParent)
    fun contourHeightWrapContent() = setHeightMode(SizeMode.WrapContent)
    fun contourHeightOf(config: (available: YInt) -> YInt) = setHeightMode(SizeMode.Of { config(YInt(it)).value })

    private fun setWidthMode(mode: SizeMode) {
        widthMode = mode
        requestLayout()
    }

    private fun setHeightMode(mode: SizeMode) {
        heightMode = mode
        requestLayout()
    }

    fun leftTo(provider: LayoutContainer.() -> XInt) = XAxisSolver(Anchor.MIN, provider)
    fun rightTo(provider: LayoutContainer.() -> XInt) = XAxisSolver(Anchor.MAX, provider)
    fun topTo(provider: LayoutContainer.() -> YInt) = YAxisSolver(Anchor.MIN, provider)
    fun bottomTo(provider: LayoutContainer.() -> YInt) = YAxisSolver(Anchor.MAX, provider)
    fun centerVerticallyTo(provider: LayoutContainer.() -> YInt) = YAxisSolver(Anchor.MID, provider)

    fun matchParentX(left: Int = 0, right: Int = 0): XAxisSolver =
        leftTo { parent.left() + left }.rightTo { parent.right() - right }

    /** Same left and right edges as [view]. */
    fun matchXTo(view: View): XAxisSolver = leftTo { view.left() }.rightTo { view.right() }

    /** Same top and bottom edges as [view]. */
    fun matchYTo(view: View): YAxisSolver = topTo { view.top() }.bottomTo { view.bottom() }

    /** No horizontal room: the child is zero wide. */
    fun emptyX() = XAxisSolver(Anchor.MIN, null)

    /** No vertical room: the child is zero high. */
    fun emptyY() = YAxisSolver(Anchor.MIN, null)

    /** Adds this view to the layout if it isn't a child yet and places it by [x] and [y]. */
    @JvmName("layoutChildBy")
    fun View.layoutBy(x: XAxisSolver, y: YAxisSolver) {
        val params = ContourLayoutParams(x, y).also { it.view = this }
        if (parent == null) addView(this, params) else {
            require(parent === this@ContourLayout) { "$this belongs to another parent" }
            layoutParams = params
        }
    }

    /** The same as [view].layoutBy(x, y). */
    fun layoutBy(view: View, x: XAxisSolver, y: YAxisSolver) = view.layoutBy(x, y)

    /** Replaces the rules of a child. */
    fun View.updateLayoutBy(x: XAxisSolver, y: YAxisSolver) = layoutBy(x, y)

    fun View.left(): XInt = XInt(solved().resolveX().left)
    fun View.right(): XInt = XInt(solved().resolveX().let { it.left + it.width })
    fun View.width(): XInt = XInt(solved().let { p -> (if (p.left == UNSOLVED) p.widthApart() else null) ?: p.resolveX().width })
    fun View.top(): YInt = YInt(solved().resolveY().top)
    fun View.bottom(): YInt = YInt(solved().resolveY().let { it.top + it.height })
    fun View.height(): YInt = YInt(solved().let { p -> (if (p.top == UNSOLVED) p.heightApart() else null) ?: p.resolveY().height })
    fun View.centerY(): YInt = YInt(solved().resolveY().let { it.top + it.height / 2 })

    private fun View.solved(): ContourLayoutParams {
        require(parent === this@ContourLayout) { "$this is not a child of this layout" }
        return layoutParams as ContourLayoutParams
    }

    private fun ContourLayoutParams.resolveX(): ContourLayoutParams {
        if (left != UNSOLVED) return this
        check(!solvingX) { "The x rule of $view refers to itself" }
        solvingX = true
        try {
            val solver = x
            val point = solver.point?.invoke(container)?.value ?: 0
            val size = solver.size?.invoke(container)?.value
                ?: solver.end?.invoke(container)?.value?.minus(point)
                ?: if (solver.point == null) 0 else preferredWidth(view)
            width = max(size, 0)
            left = when (solver.anchor) {
                Anchor.MIN -> point
                Anchor.MID -> point - width / 2
                Anchor.MAX -> point - width
            }
        } finally {
            solvingX = false
        }
        return this
    }

    private fun ContourLayoutParams.resolveY(): ContourLayoutParams {
        if (top != UNSOLVED) return this
        check(!solvingY) { "The y rule of $view refers to itself" }
        solvingY = true
        try {
            val solver = y
            val point = solver.point?.invoke(container)?.value ?: 0
            height = heightApart() ?: max(solver.end!!.invoke(container).value - point, 0)
            top = when (solver.anchor) {
                Anchor.MIN -> point
                Anchor.MID -> point - height / 2
                Anchor.MAX -> point - height
            }
        } finally {
            solvingY = false
        }
        return this
    }

    /** The width when the x rule gives it apart from the position (an explicit or the preferred size); null when it spans to an edge. */
    private fun ContourLayoutParams.widthApart(): Int? = when {
        x.size != null -> max(x.size!!.invoke(container).value, 0)
        x.end != null -> null
        x.point == null -> 0
        else -> preferredWidth(view)
    }

    /** The height when the y rule gives it apart from the position (an explicit or the measured size); null when it spans to an edge. */
    private fun ContourLayoutParams.heightApart(): Int? = when {
        y.size != null -> max(y.size!!.invoke(container).value, 0)
        y.end != null -> null
        y.point == null -> 0
        else -> preferredHeight(this)
    }

    /** The child's own width, at most the parent's content width when that is known. */
    private fun preferredWidth(child: View): Int {
        if (child.visibility == GONE) return 0
        val room = geometry.width().value
        val widthSpec = if (room > 0) MeasureSpec.makeMeasureSpec(room, MeasureSpec.AT_MOST)
        else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        child.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        return child.measuredWidth
    }

    /** The child's own height at its solved width. */
    private fun preferredHeight(params: ContourLayoutParams): Int {
        val child = params.view
        if (child.visibility == GONE) return 0
        params.resolveX()
        child.measure(
            MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        )
        return child.measuredHeight
    }

    private fun forgetSolutions() {
        for (i in 0 until childCount) (getChildAt(i).layoutParams as ContourLayoutParams).forget()
    }

    private fun visibleChildren() = (0 until childCount).map { getChildAt(it) }.filter { it.visibility != GONE }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        solveWidth = MeasureSpec.getSize(widthMeasureSpec)
        solveHeight = MeasureSpec.getSize(heightMeasureSpec)
        forgetSolutions()
        solveWidth = when (val mode = widthMode) {
            SizeMode.MatchParent -> solveWidth
            SizeMode.WrapContent -> (visibleChildren().maxOfOrNull { it.right().value } ?: paddingLeft) + paddingRight
            is SizeMode.Of -> mode.config(solveWidth)
        }
        forgetSolutions()
        solveHeight = when (val mode = heightMode) {
            SizeMode.MatchParent -> solveHeight
            SizeMode.WrapContent -> (visibleChildren().maxOfOrNull { it.bottom().value } ?: paddingTop) + paddingBottom
            is SizeMode.Of -> mode.config(solveHeight)
        }
        forgetSolutions()
        measureChildrenToRules()
        setMeasuredDimension(solveWidth, solveHeight)
    }

    private fun measureChildrenToRules() {
        for (child in visibleChildren()) {
            val params = child.solved().resolveX().resolveY()
            child.measure(
                MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY),
            )
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (solveWidth != r - l || solveHeight != b - t) {
            solveWidth = r - l
            solveHeight = b - t
            forgetSolutions()
            measureChildrenToRules()
        }
        for (child in visibleChildren()) {
            val params = child.solved().resolveX().resolveY()
            child.layout(params.left, params.top, params.left + params.width, params.top + params.height)
        }
    }

    /** Children added without rules (e.g. inflated into this layout) start at the top left. */
    override fun generateDefaultLayoutParams(): LayoutParams = defaultParams()

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = defaultParams()

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = defaultParams()

    override fun checkLayoutParams(p: LayoutParams?) = p is ContourLayoutParams

    private fun defaultParams() = ContourLayoutParams(leftTo { parent.left() }, topTo { parent.top() })

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        (child.layoutParams as ContourLayoutParams).view = child
    }

    internal class ContourLayoutParams(val x: XAxisSolver, val y: YAxisSolver) :
        LayoutParams(WRAP_CONTENT, WRAP_CONTENT) {
        lateinit var view: View
        var left = UNSOLVED
        var width = 0
        var top = UNSOLVED
        var height = 0
        var solvingX = false
        var solvingY = false

        fun forget() {
            left = UNSOLVED
            top = UNSOLVED
        }
    }

    private companion object {
        const val UNSOLVED = Int.MIN_VALUE
    }
}
