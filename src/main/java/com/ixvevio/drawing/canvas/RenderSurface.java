/*
 * Android View that draws through a pluggable IRenderSurfaceRenderer. On each onDraw, when a
 * renderer is set and the license check passed, it binds the Canvas to a reused
 * CanvasRenderContext2D and passes it, with the asset manager, to an IDrawable. That drawable
 * forwards to the renderer, either directly or, in edit mode, through a RegionRenderContextWrapper
 * set to the view's bounds. Renderers receive attach, detach and size-change notifications.
 */
package com.ixvevio.drawing.canvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.licensing.Credentials;
import com.ixvevio.core.licensing.ILicenseProvider;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.core.utility.ViewUtil;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IDrawable;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.IRenderSurface;
import com.ixvevio.drawing.common.IRenderSurfaceRenderer;
import com.ixvevio.drawing.common.RegionRenderContextWrapper;

public class RenderSurface extends View implements IRenderSurface
{
	private final CanvasRenderContext2D renderBuffer = new CanvasRenderContext2D();
	private final CanvasAssetManager2D assetManager = new CanvasAssetManager2D();
	private final IDrawable drawable;

	private IRenderSurfaceRenderer renderer;
	/**
	 * Written only by LicenseValidator during construction; while it is false, onDraw draws
	 * nothing.
	 */
	private boolean licensed;

	public RenderSurface(final Context context)
	{
		super(context);
		// The drawable is chosen once per instance: the bounds-wrapping ClippedDrawable in edit
		// mode, and the direct SurfaceDrawable otherwise.
		this.drawable = isInEditMode() ? new ClippedDrawable(this) : new SurfaceDrawable(this);
		this.validateLicense();
	}

	public RenderSurface(final Context context, final AttributeSet attributeSet)
	{
		super(context, attributeSet);
		this.drawable = isInEditMode() ? new ClippedDrawable(this) : new SurfaceDrawable(this);
		this.validateLicense();
	}

	public RenderSurface(final Context context, final AttributeSet attributeSet, final int defStyle)
	{
		super(context, attributeSet, defStyle);
		this.drawable = isInEditMode() ? new ClippedDrawable(this) : new SurfaceDrawable(this);
		this.validateLicense();
	}

	public RenderSurface(final Context context, final AttributeSet attributeSet, final int defStyle, final int defStyleRes)
	{
		super(context, attributeSet, defStyle, defStyleRes);
		this.drawable = isInEditMode() ? new ClippedDrawable(this) : new SurfaceDrawable(this);
		this.validateLicense();
	}

	@Override
	public void exportToBitmap(final Bitmap bitmap) {
		final Canvas canvas = new Canvas(bitmap);
		// View.draw runs onDraw against the bitmap's canvas, so the export stays empty unless a
		// renderer is set and the license is valid; Canvas accepts only a mutable bitmap.
		draw(canvas);
	}

	@Override
	public final boolean getBoundsRelativeTo(final Rect outRect, final IHitTestable relativeTo)
	{
		return ViewUtil.getBoundsRelativeTo(this, relativeTo, outRect);
	}

	@Override
	public final boolean getBoundsRelativeTo(final RectF outRect, final IHitTestable relativeTo)
	{
		return ViewUtil.getBoundsRelativeTo(this, relativeTo, outRect);
	}

	@Override
	public final View getView()
	{
		return this;
	}

	@Override
	public void invalidateElement()
	{
		// postInvalidate lets callers that are off the UI thread request a redraw.
		postInvalidate();
	}

	@Override
	public final boolean isPointWithinBounds(final float x, final float y)
	{
		return ViewUtil.isPointWithinBounds(this, x, y);
	}

	@Override
	public final boolean isPointWithinBounds(final float x, final float y, final IHitTestable relativeTo)
	{
		return ViewUtil.isPointWithinBounds(this, x, y, relativeTo);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		renderBuffer.dispose();
		assetManager.dispose();
		super.onDetachedFromWindow();
	}

	@Override
	protected final void onDraw(final Canvas canvas)
	{
		// This null check is what lets both drawables use surface.renderer without checking it
		// again.
		if (renderer != null && licensed)
		{
			try
			{
				renderBuffer.beginDraw(canvas, getWidth(), getHeight());
				drawable.onDraw(renderBuffer, assetManager);
			}
			catch (final Exception e)
			{
				// Exceptions from the renderer are logged and swallowed, so a failing frame does
				// not leave the view's draw pass.
				IxveVioDebugLogger.instance().handleException(e);
			}
			finally
			{
				// endDraw runs even after a failure, so beginDraw and endDraw stay paired for each
				// frame.
				renderBuffer.endDraw();
			}
		}
	}

	@Override
	protected void onSizeChanged(final int w, final int h, final int oldW, final int oldH)
	{
		super.onSizeChanged(w, h, oldW, oldH);

		final IRenderSurfaceRenderer renderer1 = this.renderer;
		if (renderer1 != null)
		{
			renderer1.onSurfaceSizeChanged(w, h, oldW, oldH);
		}
	}

	@Override
	public void setRenderer(final IRenderSurfaceRenderer newRenderer)
	{
		final IRenderSurfaceRenderer renderer1 = renderer;

		// Setting the current renderer again does nothing, so it gets no extra detach and attach
		// pair.
		if (renderer1 == newRenderer)
		{
			return;
		}

		if (renderer1 != null)
		{
			// The old renderer is told before the field changes and the new one only after, so it
			// is already current when onSurfaceAttached runs; passing null only detaches.
			renderer1.onSurfaceDetached(this);
		}

		renderer = newRenderer;

		if (newRenderer != null)
		{
			newRenderer.onSurfaceAttached(this);
		}
	}

	@Override
	public final boolean supportsTransparency()
	{
		return true;
	}

	@Override
	public final boolean translatePoint(final PointF point, final IHitTestable destination)
	{
		return ViewUtil.translatePoint(this, point, destination);
	}

	private void validateLicense()
	{
		new LicenseValidator().validate(this);
	}

	private final static class LicenseValidator extends Credentials implements ILicenseProvider
	{
		@Override
		public void validate(final Object object)
		{
			// Objects of other types are ignored; the surface counts as licensed only if the
			// credentials are valid and include the 2D feature.
			if (object instanceof RenderSurface)
			{
				((RenderSurface) object).licensed = isLicenseValid() && hasFeature(Credentials.FEATURE_2D);
			}
		}
	}

	private static class SurfaceDrawable implements IDrawable
	{
		private final RenderSurface surface;

		SurfaceDrawable(final RenderSurface surface)
		{
			this.surface = surface;
		}

		@Override
		public void onDraw(final IRenderContext2D renderContext, final IAssetManager2D assetManager)
		{
			surface.renderer.onDraw(renderContext, assetManager);
		}
	}

	private static class ClippedDrawable implements IDrawable
	{
		private final RegionRenderContextWrapper regionWrapper = new RegionRenderContextWrapper();
		private final RenderSurface surface;
		private final Rect bounds = new Rect();

		ClippedDrawable(final RenderSurface surface)
		{
			this.surface = surface;
		}

		@Override
		public void onDraw(final IRenderContext2D renderContext, final IAssetManager2D assetManager)
		{
			// getLeft, getTop, getRight and getBottom are relative to the parent, and the Rect is
			// reused so that no allocation happens per frame.
			bounds.set(surface.getLeft(), surface.getTop(), surface.getRight(), surface.getBottom());
			regionWrapper.onBeginDrawing(renderContext, bounds, false);
			surface.renderer.onDraw(regionWrapper, assetManager);
			regionWrapper.onEndDrawing();
		}
	}
}
