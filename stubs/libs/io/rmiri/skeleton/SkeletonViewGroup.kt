// Stand-in for Skeleton (not served by any registry): a RelativeLayout whose SkeletonView descendants are
// covered by placeholder blocks while the skeleton is shown; with auto play the blocks pulse.
package io.rmiri.skeleton

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

open class SkeletonViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(context, attrs) {

    private var pulse: ValueAnimator? = null

    var isShowSkeleton: Boolean = true
        set(value) {
            field = value
            updateSkeleton()
        }

    var isAutoPlay: Boolean = false
        set(value) {
            field = value
            updateSkeleton()
        }

    private fun updateSkeleton() {
        pulse?.cancel()
        pulse = null
        setBlocksAlpha(1f)
        if (isShowSkeleton && isAutoPlay) {
            pulse = ValueAnimator.ofFloat(1f, 0.4f).apply {
                duration = PULSE_MILLIS
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener { setBlocksAlpha(it.animatedValue as Float) }
                start()
            }
        }
        skeletonViews(this).forEach { it.invalidate() }
    }

    private fun setBlocksAlpha(alpha: Float) = skeletonViews(this).forEach { it.blockAlpha = alpha }

    private fun skeletonViews(view: View): List<SkeletonView> = when (view) {
        is SkeletonView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { skeletonViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    override fun onDetachedFromWindow() {
        pulse?.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val PULSE_MILLIS = 700L
    }
}
