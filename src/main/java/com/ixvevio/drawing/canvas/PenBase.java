/*
 * Stroke pen built on one shared Paint. The constructor sets up the paint from a PenStyle and an
 * opacity, then picks a renderer once: a Path-based one when the style has a dash array of at
 * least two entries, and direct Canvas calls otherwise. Each draw call runs the subclass's
 * applyStyle against the target canvas and then passes the same coordinates to that renderer.
 * Equality and hashing depend only on the concrete class, the style and the opacity.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.utility.ColorUtil;

abstract class PenBase<T extends PenStyle> extends CanvasPaintHolder implements IPen2D
{
	protected final T style;
	protected final float opacity;

	private final boolean dashed;
	private final boolean transparent;
	private final PenRenderer renderer;

	PenBase(final T penStyle, final float alpha)
	{
		style = penStyle;
		opacity = alpha;

		final float[] strokeDashArray = penStyle.strokeDashArray;
		dashed = strokeDashArray != null && strokeDashArray.length >= 2;
		transparent = !penStyle.isVisible();

		// Alpha is set after initPaint so that the pen's opacity overrides any alpha the style put
		// on the paint.
		penStyle.initPaint(paint);
		paint.setAlpha(ColorUtil.getAlphaFromOpacity(alpha));
		// Both renderers hold this same Paint instance, so changes made in applyStyle reach them.
		renderer = dashed ? new PathRenderer(paint) : new DirectRenderer(paint);
	}

	public final void drawOval(final Canvas canvas, final RectF rect)
	{
		// applyStyle runs before every draw because subclasses may depend on the canvas, such as
		// its size.
		applyStyle(canvas);
		renderer.drawOval(canvas, rect);
	}

	public final void drawLine(final Canvas canvas, final float x0, final float y0, final float x1, final float y1)
	{
		applyStyle(canvas);
		renderer.drawLine(canvas, x0, y0, x1, y1);
	}

	public final void drawRect(final Canvas canvas, final float left, final float top, final float right, final float bottom)
	{
		applyStyle(canvas);
		renderer.drawRect(canvas, left, top, right, bottom);
	}

	public final void drawPolyline(final Canvas canvas, final float[] points, final int start, final int count)
	{
		applyStyle(canvas);
		renderer.drawPolyline(canvas, points, start, count);
	}

	public final void drawLines(final Canvas canvas, final float[] lineCoordinates, final int offset, final int count)
	{
		applyStyle(canvas);
		renderer.drawLines(canvas, lineCoordinates, offset, count);
	}

	@Override
	public final boolean getAntialised()
	{
		return style.antiAliasing;
	}

	@Override
	public final int getColorCode()
	{
		return style.getColor();
	}

	@Override
	public final float getThickness()
	{
		return style.thickness;
	}

	@Override
	public final boolean hasDashes()
	{
		return dashed;
	}

	@Override
	public final boolean isTransparent()
	{
		return transparent;
	}

	@Override
	public void dispose()
	{
	}

	@Override
	public boolean equals(final Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}

		final PenBase that = (PenBase) o;

		// Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f; style
		// equality is left to the style's own equals.
		return Float.compare(that.opacity, opacity) == 0 && style.equals(that.style);

	}

	@Override
	public int hashCode()
	{
		int result = style.hashCode();
		// 0.0f and -0.0f both compare equal to +0.0f here and contribute 0; any other opacity
		// contributes its bit pattern.
		result = 31 * result + (opacity != +0.0f ? Float.floatToIntBits(opacity) : 0);
		return result;
	}

	protected abstract void applyStyle(Canvas canvas);

	protected static void applyBrush(final Paint paint, final Canvas canvas, final BrushStyle brushStyle)
	{
		// The brush is laid out over the whole canvas, from (0, 0) to its width and height.
		brushStyle.initPaint(paint, 0, 0, canvas.getWidth(), canvas.getHeight());
	}

	/**
	 * Turns pen draw calls into Canvas calls; coordinate arrays hold x, y pairs, and counts are
	 * numbers of floats.
	 */
	private static abstract class PenRenderer
	{
		protected final Paint paint;

		PenRenderer(final Paint paint)
		{
			this.paint = paint;
		}

		abstract void drawLine(Canvas canvas, float x0, float y0, float x1, float y1);

		abstract void drawOval(Canvas canvas, RectF rect);

		abstract void drawPolyline(Canvas canvas, float[] points, int start, int count);

		abstract void drawLines(Canvas canvas, float[] lineCoordinates, int offset, int count);

		abstract void drawRect(Canvas canvas, float left, float top, float right, float bottom);
	}

	private static final class DirectRenderer extends PenRenderer
	{
		DirectRenderer(final Paint paint)
		{
			super(paint);
		}

		@Override
		final void drawOval(final Canvas canvas, final RectF rect)
		{
			canvas.drawOval(rect, paint);
		}

		@Override
		final void drawRect(final Canvas canvas, final float left, final float top, final float right, final float bottom)
		{
			canvas.drawRect(left, top, right, bottom, paint);
		}

		@Override
		final void drawLine(final Canvas canvas, final float x0, final float y0, final float x1, final float y1)
		{
			canvas.drawLine(x0, y0, x1, y1, paint);
		}

		@Override
		final void drawPolyline(final Canvas canvas, final float[] points, final int start, final int count)
		{
			// Consecutive points are drawn as two passes of line pairs, the second shifted by one point,
			// so that together they cover every segment of the polyline
			if (count % 4 == 0)
			{
				// Even point count, e.g. 4 points (8 floats): the first pass draws p0-p1 and
				// p2-p3, and the second, starting one point later with 4 floats, draws p1-p2.
				canvas.drawLines(points, start, count, paint);
				canvas.drawLines(points, start + 2, count - 4, paint);
			}
			else
			{
				// Odd point count, e.g. 3 points (6 floats): each pass takes 4 floats, the first
				// drawing p0-p1 and the second p1-p2.
				canvas.drawLines(points, start, count - 2, paint);
				canvas.drawLines(points, start + 2, count - 2, paint);
			}
		}

		@Override
		final void drawLines(final Canvas canvas, final float[] lineCoordinates, final int offset, final int count)
		{
			canvas.drawLines(lineCoordinates, offset, count, paint);
		}
	}

	private static final class PathRenderer extends PenRenderer
	{
		/**
		 * Reused for every shape; each draw method rewinds it afterwards so that shapes do not
		 * build up across calls.
		 */
		private final Path path = new Path();

		PathRenderer(final Paint paint)
		{
			super(paint);
		}

		@Override
		final void drawOval(final Canvas canvas, final RectF rect)
		{
			path.addOval(rect, Path.Direction.CW);
			canvas.drawPath(path, paint);
			path.rewind();
		}

		@Override
		final void drawRect(final Canvas canvas, final float left, final float top, final float right, final float bottom)
		{
			path.addRect(left, top, right, bottom, Path.Direction.CW);
			canvas.drawPath(path, paint);
			path.rewind();
		}

		@Override
		final void drawLine(final Canvas canvas, final float x0, final float y0, final float x1, final float y1)
		{
			path.moveTo(x0, y0);
			path.lineTo(x1, y1);
			canvas.drawPath(path, paint);
			path.rewind();
		}

		@Override
		final void drawPolyline(final Canvas canvas, final float[] points, final int start, final int count)
		{
			int i = start;

			// The first point opens the contour, and the loop then adds count / 2 - 1 segments,
			// e.g. 8 floats give 4 points and 3 segments.
			path.moveTo(points[i++], points[i++]);

			for (int l = count / 2, j = 1; j < l; j++)
			{
				path.lineTo(points[i++], points[i++]);
			}

			canvas.drawPath(path, paint);
			path.rewind();
		}

		@Override
		final void drawLines(final Canvas canvas, final float[] lineCoordinates, final int offset, final int count)
		{
			int i = offset;

			// Each group of four floats becomes its own move-and-line subpath, and one drawPath
			// call strokes them all; floats left over past a multiple of four are ignored.
			for (int l = count / 4, j = 0; j < l; j++)
			{
				path.moveTo(lineCoordinates[i++], lineCoordinates[i++]);
				path.lineTo(lineCoordinates[i++], lineCoordinates[i++]);
			}

			canvas.drawPath(path, paint);
			path.rewind();
		}
	}
}
