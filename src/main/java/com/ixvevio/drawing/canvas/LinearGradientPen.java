/*
 * Stroke pen whose paint takes its colour from a linear gradient brush rather than a solid colour.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.ixvevio.drawing.common.LinearGradientPenStyle;

final class LinearGradientPen extends PenBase<LinearGradientPenStyle>
{
	LinearGradientPen(final LinearGradientPenStyle style, final float alpha)
	{
		super(style, alpha);
	}

	@Override
	protected void applyStyle(final Canvas canvas)
	{
		// The gradient spans the current canvas size, so it is reapplied before every draw.
		applyBrush(paint, canvas, style.gradientStyle);
		paint.setStyle(Paint.Style.STROKE);
	}
}
