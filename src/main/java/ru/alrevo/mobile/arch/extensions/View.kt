package ru.alrevo.mobile.arch.extensions

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.widget.TextView

/**
 * Fades the text colour from one colour to the other over the given time.
 */
fun TextView.animateColorChanges(fromColor: Int, toColor: Int, duration: Long) {
    ValueAnimator.ofObject(ArgbEvaluator(), fromColor, toColor).apply {
        this.duration = duration
        addUpdateListener { setTextColor(it.animatedValue as Int) }
        start()
    }
}
