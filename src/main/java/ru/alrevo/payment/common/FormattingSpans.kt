package ru.alrevo.payment.common

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Draws the characters it covers followed by a suffix that is not part of the text, so formatted
 * input (card number groups, expiry slash, currency label) keeps only the typed characters.
 */
open class SuffixSpan(private val suffix: String) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) paint.getFontMetricsInt(fm)
        return (paint.measureText(text, start, end) + paint.measureText(suffix)).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
        canvas.drawText(suffix, x + paint.measureText(text, start, end), y.toFloat(), paint)
    }
}

/** A space after every fourth card digit. */
class SpaceSpan : SuffixSpan(" ")

/** The slash between the month and the year of a card expiry. */
class SlashSpan : SuffixSpan("/")

/** The currency label after an amount. */
class CurrencySpan(label: String) : SuffixSpan(" $label")
