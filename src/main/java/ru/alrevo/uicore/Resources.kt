/*
 * Thin extension helpers that resolve colours and drawables from a Context, View or Fragment
 * through ContextCompat or the themed-colour helper, plus a one-shot background fade. Every
 * colour-resource overload ends in the top-level color(context, res), so changing how colours
 * resolve means changing that one function.
 */
package ru.alrevo.uicore

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import ru.alrevo.common.injection.styledColor as themeColor

fun color(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

/**
 * The JVM name keeps this extension from clashing in Java with the top-level color(Context, Int),
 * which has the same signature once the receiver becomes the first parameter.
 */
@JvmName("colorOf")
fun Context.color(@ColorRes colorRes: Int): Int = color(this, colorRes)

fun View.color(@ColorRes colorRes: Int): Int = color(context, colorRes)

fun Fragment.color(@ColorRes colorRes: Int): Int = color(requireContext(), colorRes)

fun View.drawable(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)

/**
 * The colour a theme attribute resolves to in this context.
 */
fun Context.styledColor(@AttrRes attrRes: Int): Int = themeColor(attrRes)

fun View.styledColor(@AttrRes attrRes: Int): Int = context.styledColor(attrRes)

/**
 * Fades the background of [view] from [fromColor] to [toColor].
 */
fun animateBackgroundColorChanges(view: View, @ColorInt fromColor: Int, @ColorInt toColor: Int) {
    ValueAnimator.ofArgb(fromColor, toColor).apply {
        addUpdateListener { view.setBackgroundColor(it.animatedValue as Int) }
        start()
    }
}
