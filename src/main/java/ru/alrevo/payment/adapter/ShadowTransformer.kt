package ru.alrevo.payment.adapter

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Raises the card in focus while paging: its shadow grows to the adapter's maximum elevation and,
 * with scaling enabled, the card grows a little; the card leaving focus shrinks back.
 */
class ShadowTransformer(
    private val viewPager: ViewPager,
    private val adapter: CardAdapter
) : ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private var scalingEnabled = false

    init {
        viewPager.addOnPageChangeListener(this)
    }

    fun enableScaling(enable: Boolean) {
        scalingEnabled = enable
        // Applies the current state to the card in focus at once.
        adapter.getCardViewAt(viewPager.currentItem)?.apply {
            val scale = if (enable) 1 + SCALE_STEP else 1f
            scaleX = scale
            scaleY = scale
        }
    }

    override fun transformPage(page: View, position: Float) = Unit

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val baseElevation = adapter.getBaseElevation()
        raise(position, 1 - positionOffset, baseElevation)
        if (position + 1 < adapter.countItems) raise(position + 1, positionOffset, baseElevation)
    }

    /** share is 1 for the card fully in focus and 0 for one fully out of it. */
    private fun raise(position: Int, share: Float, baseElevation: Float) {
        val card = adapter.getCardViewAt(position) ?: return
        if (scalingEnabled) {
            card.scaleX = 1 + SCALE_STEP * share
            card.scaleY = 1 + SCALE_STEP * share
        }
        card.cardElevation = baseElevation + baseElevation * (MAX_ELEVATION_FACTOR - 1) * share
    }

    override fun onPageSelected(position: Int) = Unit

    override fun onPageScrollStateChanged(state: Int) = Unit

    private companion object {
        const val SCALE_STEP = 0.1f
        // The adapter sets maxCardElevation to four times the base elevation.
        const val MAX_ELEVATION_FACTOR = 4
    }
}
