/*
 * Reduces a bitmap to one averaged ARGB color plus a brightness score. The channel sums are
 * averaged, then the averaged color's RGB is weighted into luminance and scaled to 0..200. Any
 * exception yields 0 to 0f.
 */
package com.ixrevan.sns.prooface.domain

import android.graphics.Bitmap
import android.graphics.Color

object BrightnessAnalyzer {

    private const val SCALE = 200

    fun measureBrightness(image: Bitmap): Pair<Int, Float> {
        return try {
            // Averaging every pixel gives the average color of the image
            val pixels = IntArray(image.width * image.height)
            image.getPixels(pixels, 0, image.width, 0, 0, image.width, image.height)
            // Long sums keep many 255-valued pixels from overflowing.
            var sumA = 0L
            var sumR = 0L
            var sumG = 0L
            var sumB = 0L
            for (p in pixels) {
                sumA += Color.alpha(p)
                sumR += Color.red(p)
                sumG += Color.green(p)
                sumB += Color.blue(p)
            }
            // An empty bitmap makes count 0, so the division throws ArithmeticException and the
            // catch returns 0 to 0f.
            val count = pixels.size.toLong()
            val currentPixel = Color.argb(
                (sumA / count).toInt(),
                (sumR / count).toInt(),
                (sumG / count).toInt(),
                (sumB / count).toInt()
            )
            val normalizedRed = Color.red(currentPixel) / 255.0
            val normalizedGreen = Color.green(currentPixel) / 255.0
            val normalizedBlue = Color.blue(currentPixel) / 255.0
            // The weights sum to 1, so a mid gray of 128 gives 128/255 ≈ 0.502, which scales to
            // about 100.4.
            val brightness = normalizedRed * 0.2126 +
                normalizedGreen * 0.7152 +
                normalizedBlue * 0.0722

            currentPixel to SCALE.toFloat() * brightness.toFloat()
        } catch (e: Exception) {
            0 to 0f
        }
    }

}
