// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): keeps values, draws nothing.
package com.github.mikephil.charting.animation

object Easing {
    enum class EasingOption { Linear, EaseInExpo, EaseOutExpo }
}
