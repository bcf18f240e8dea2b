/*
 * An animator listener for the prepend loader's fade-out; when the animation ends, it marks the
 * loader hidden and resets its right edge x2 to 0.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class PrependLoaderDisappearanceListener(
    private val loaderView: PrependingLoaderView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        loaderView.isHidden = true
        loaderView.x2 = 0f
    }
}
