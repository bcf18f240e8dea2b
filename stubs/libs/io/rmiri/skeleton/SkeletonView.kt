// Stand-in for Skeleton (not served by any registry): a frame around content that draws a rounded grey
// block over it while its SkeletonViewGroup shows the skeleton.
package io.rmiri.skeleton

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout

open class SkeletonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = BLOCK_COLOR }
    private val corner = 4 * resources.displayMetrics.density

    internal var blockAlpha = 1f
        set(value) {
            field = value
            invalidate()
        }

    init {
        setWillNotDraw(false)
    }

    private fun owner(): SkeletonViewGroup? {
        var parent = parent
        while (parent != null && parent !is SkeletonViewGroup) parent = parent.parent
        return parent as? SkeletonViewGroup
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (owner()?.isShowSkeleton == true) {
            paint.alpha = (255 * blockAlpha).toInt()
            canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), corner, corner, paint)
        }
    }

    private companion object {
        val BLOCK_COLOR = Color.rgb(0xE0, 0xE0, 0xE0)
    }
}
