/*
 * Draws one code cell at the size its Style gives: a filled rounded box, a border that takes the
 * cursor colour while the cell is active, and then either the centred symbol or, for an empty
 * active cell when showCursor is set, a vertical cursor line. Setting symbol or isActive calls
 * invalidate, so the owner only assigns these fields to get a redraw.
 */
package ru.alrevo.personal_account.common.ui.code_confirmation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.view.View

/**
 * One cell of [CodeConfirmationView]: a rounded box with its symbol, and a cursor line while the
 * cell is the one to be filled next.
 */
@SuppressLint("ViewConstructor")
class SymbolCodeView(context: Context, private val symbolStyle: Style) : View(context) {

    data class Style(
        val showCursor: Boolean,
        val width: Int,
        val height: Int,
        val backgroundColor: Int,
        val borderColor: Int,
        val cursorColor: Int,
        val borderWidth: Int,
        val borderCornerRadius: Float,
        val textColor: Int,
        val textSize: Int,
        val textTypeface: Typeface = Typeface.DEFAULT_BOLD
    )

    var symbol: Char? = null
        set(value) {
            field = value
            invalidate()
        }

    var isActive: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = symbolStyle.backgroundColor
        this.style = Paint.Style.FILL
    }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = symbolStyle.borderColor
        strokeWidth = symbolStyle.borderWidth.toFloat()
        this.style = Paint.Style.STROKE
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = symbolStyle.textColor
        textSize = symbolStyle.textSize.toFloat()
        typeface = symbolStyle.textTypeface
        textAlign = Paint.Align.CENTER
    }

    private val box = RectF()

    /**
     * resolveSize keeps the Style size unless the parent's measure spec requires an exact size or
     * sets a smaller limit.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(symbolStyle.width, widthMeasureSpec),
            resolveSize(symbolStyle.height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        // The stroke is centred on the box edge, so insetting by half the border width keeps it
        // inside the view; a border of 4 gives a 2 px inset.
        val inset = symbolStyle.borderWidth / 2f
        box.set(inset, inset, width - inset, height - inset)
        canvas.drawRoundRect(box, symbolStyle.borderCornerRadius, symbolStyle.borderCornerRadius, backgroundPaint)
        // The colour is set again on each draw because the cursor branch below changes this paint
        // to cursorColor.
        borderPaint.color = if (isActive) symbolStyle.cursorColor else symbolStyle.borderColor
        canvas.drawRoundRect(box, symbolStyle.borderCornerRadius, symbolStyle.borderCornerRadius, borderPaint)

        val text = symbol
        if (text != null) {
            // ascent is negative, so this puts the text's middle at the view's middle: with a
            // height of 100, an ascent of -30 and a descent of 8, the baseline is 50 + 11 = 61.
            val baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
            canvas.drawText(text.toString(), width / 2f, baseline, textPaint)
        } else if (isActive && symbolStyle.showCursor) {
            // The cursor is as tall as the text size and is centred vertically; it reuses
            // borderPaint, so its stroke width equals borderWidth.
            val cursorHeight = textPaint.textSize
            borderPaint.color = symbolStyle.cursorColor
            canvas.drawLine(
                width / 2f, (height - cursorHeight) / 2f,
                width / 2f, (height + cursorHeight) / 2f,
                borderPaint
            )
        }
    }
}
