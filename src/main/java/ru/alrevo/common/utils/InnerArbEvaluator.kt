/*
 * Animator evaluator that blends two ARGB colour ints channel by channel, linearly by the
 * animation fraction.
 */
package ru.alrevo.common.utils

import android.animation.TypeEvaluator

class InnerArbEvaluator : TypeEvaluator<Int> {
	override fun evaluate(
		fraction: Float,
		startValue: Int,
		endValue: Int
	): Int {
		val startInt = startValue
		val startA = startInt shr 24 and 0xff
		val startR = startInt shr 16 and 0xff
		val startG = startInt shr 8 and 0xff
		val startB = startInt and 0xff
		
		val endInt = endValue
		val endA = endInt shr 24 and 0xff
		val endR = endInt shr 16 and 0xff
		val endG = endInt shr 8 and 0xff
		val endB = endInt and 0xff
		
		// Each channel moves by fraction times its difference, truncated toward zero, so red 255
		// to 0 at 0.5 gives 255 + (-127) = 128; + binds tighter than shl and or, so each sum is
		// shifted before merging.
		return startA + (fraction * (endA - startA)).toInt() shl 24 or
				(startR + (fraction * (endR - startR)).toInt() shl 16) or
				(startG + (fraction * (endG - startG)).toInt() shl 8) or
				startB + (fraction * (endB - startB)).toInt()
	}
}
