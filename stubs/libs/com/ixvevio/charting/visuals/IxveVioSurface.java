// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.visuals;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvevio.charting.modifiers.ChartModifierBase;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.annotations.IAnnotationSurface;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

/**
 * The chart view: holds axes, series, annotations and modifiers and attaches them to itself. It
 * renders nothing; the licence check refuses every key, as the SDK does without a valid licence.
 */
public class IxveVioSurface extends FrameLayout implements IUpdateSuspender {
    private static final String TAG = "IxveVioSurface";

    private final ObservableCollection<IAxis> xAxes = new ObservableCollection<>();
    private final ObservableCollection<IAxis> yAxes = new ObservableCollection<>();
    private final ObservableCollection<IRenderableSeries> renderableSeries = new ObservableCollection<>();
    private final ObservableCollection<IAnnotation> annotations = new ObservableCollection<>();
    private final ObservableCollection<ChartModifierBase> chartModifiers = new ObservableCollection<>();
    private final AttachableServiceContainer services = new AttachableServiceContainer();
    private final RenderableSeriesArea renderableSeriesArea;
    private final AnnotationSurface annotationOverlaySurface;
    private int theme;
    private int suspendCount;

    public IxveVioSurface(Context context) {
        this(context, null);
    }

    public IxveVioSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        services.registerService(IxveVioSurface.class, this);
        renderableSeriesArea = new RenderableSeriesArea(context);
        annotationOverlaySurface = new AnnotationSurface(context);
        addView(renderableSeriesArea, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(annotationOverlaySurface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        observe(xAxes);
        observe(yAxes);
        observe(renderableSeries);
        observe(chartModifiers);
        annotations.setObserver(new ObservableCollection.CollectionObserver<IAnnotation>() {
            @Override
            public void onAdded(IAnnotation item) {
                annotationOverlaySurface.safeAdd((View) item);
                ((IAttachable) item).attachTo(services);
            }

            @Override
            public void onRemoved(IAnnotation item) {
                ((IAttachable) item).detach();
                annotationOverlaySurface.safeRemove((View) item);
            }
        });
    }

    private <T> void observe(ObservableCollection<T> collection) {
        collection.setObserver(new ObservableCollection.CollectionObserver<T>() {
            @Override
            public void onAdded(T item) {
                if (item instanceof IAttachable) ((IAttachable) item).attachTo(services);
                invalidateElement();
            }

            @Override
            public void onRemoved(T item) {
                if (item instanceof IAttachable) ((IAttachable) item).detach();
                invalidateElement();
            }
        });
    }

    /**
     * Checks a runtime licence key. This stand-in holds no licence, so every key is refused and
     * the surfaces stay blank.
     */
    public static void setRuntimeLicenseKey(String key) {
        Log.e(TAG, "licence key refused: no valid licence for this chart library");
    }

    public ObservableCollection<IAxis> getXAxes() {
        return xAxes;
    }

    public ObservableCollection<IAxis> getYAxes() {
        return yAxes;
    }

    public ObservableCollection<IRenderableSeries> getRenderableSeries() {
        return renderableSeries;
    }

    public ObservableCollection<IAnnotation> getAnnotations() {
        return annotations;
    }

    public ObservableCollection<ChartModifierBase> getChartModifiers() {
        return chartModifiers;
    }

    public int getTheme() {
        return theme;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public RenderableSeriesArea getRenderableSeriesArea() {
        return renderableSeriesArea;
    }

    public AnnotationSurface getAnnotationOverlaySurface() {
        return annotationOverlaySurface;
    }

    /** Converts a point in this surface's coordinates into the target view's coordinates. */
    public void translatePoint(PointF point, IHitTestable target) {
        if (target instanceof View) {
            View view = (View) target;
            point.x -= view.getLeft();
            point.y -= view.getTop();
        }
    }

    @Override
    public void suspendUpdates() {
        suspendCount++;
    }

    @Override
    public void resumeUpdates() {
        if (suspendCount > 0) suspendCount--;
        invalidateElement();
    }

    public boolean isSuspended() {
        return suspendCount > 0;
    }

    /** Asks for a redraw unless updates are suspended. */
    public void invalidateElement() {
        if (!isSuspended()) invalidate();
    }

    /** Touches go to every enabled modifier, in the order they were added. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ModifierTouchEventArgs args = new ModifierTouchEventArgs(event, true, false);
        for (ChartModifierBase modifier : new java.util.ArrayList<>(chartModifiers)) {
            if (modifier.isEnabled()) modifier.onTouch(args);
        }
        return true;
    }

    /** The area the series are drawn in. */
    public static class RenderableSeriesArea extends View implements IHitTestable {
        RenderableSeriesArea(Context context) {
            super(context);
        }

        public View getView() {
            return this;
        }

        @Override
        public boolean isPointWithinBounds(float x, float y) {
            return x >= 0 && y >= 0 && x < getWidth() && y < getHeight();
        }
    }

    /** The layer above the series that holds the annotation views and their labels. */
    public static class AnnotationSurface extends CanvasLayout implements IAnnotationSurface {
        AnnotationSurface(Context context) {
            super(context);
        }

        @Override
        public void safeAdd(View view) {
            if (view.getParent() == null) addView(view);
        }

        @Override
        public void safeRemove(View view) {
            if (view.getParent() == this) removeView(view);
        }
    }
}
