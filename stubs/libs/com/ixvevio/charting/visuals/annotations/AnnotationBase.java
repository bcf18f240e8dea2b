// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ixvevio.charting.Direction2D;
import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.axes.AxisBase;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.ComparableUtil;

/**
 * An annotation view: keeps its coordinates, axes, anchors and editing settings. Its view sits on
 * the surface's annotation layer while attached; it draws nothing of its own.
 */
public abstract class AnnotationBase extends FrameLayout implements IAnnotation {
    private Comparable x1;
    private Comparable y1;
    private Comparable x2;
    private Comparable y2;
    private boolean hidden;
    private boolean isEditable;
    private String xAxisId = AxisBase.DEFAULT_AXIS_ID;
    private String yAxisId = AxisBase.DEFAULT_AXIS_ID;
    private AnnotationCoordinateMode coordinateMode = AnnotationCoordinateMode.Absolute;
    private HorizontalAnchorPoint horizontalAnchorPoint = HorizontalAnchorPoint.Left;
    private VerticalAnchorPoint verticalAnchorPoint = VerticalAnchorPoint.Top;
    private Direction2D dragDirections = Direction2D.XyDirection;
    private IResizingGrip resizingGrip = new EllipseResizingGrip(0xFF000000, 1f, 0xFFFFFFFF, 8f);
    private OnAnnotationDragListener onAnnotationDragListener;
    private OnAnnotationSelectionChangeListener onAnnotationSelectionChangeListener;
    private IAnnotationSelectionDrawable annotationSelectionDrawable;
    private IxveVioSurface parentSurface;

    protected AnnotationBase(Context context) {
        super(context);
    }

    protected AnnotationBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected AnnotationBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void attachTo(IServiceContainer services) {
        parentSurface = services.getService(IxveVioSurface.class);
    }

    @Override
    public void detach() {
        parentSurface = null;
    }

    @Override
    public boolean isAttached() {
        return parentSurface != null;
    }

    public final IxveVioSurface getParentSurface() {
        return parentSurface;
    }

    /** Redraws the annotation after a change of its settings. */
    public void refresh() {
        requestLayout();
        invalidate();
    }

    @Override
    public Comparable getX1() {
        return x1;
    }

    @Override
    public void setX1(Comparable x1) {
        this.x1 = x1;
        refresh();
    }

    @Override
    public Comparable getY1() {
        return y1;
    }

    @Override
    public void setY1(Comparable y1) {
        this.y1 = y1;
        refresh();
    }

    @Override
    public Comparable getX2() {
        return x2;
    }

    @Override
    public void setX2(Comparable x2) {
        this.x2 = x2;
        refresh();
    }

    @Override
    public Comparable getY2() {
        return y2;
    }

    @Override
    public void setY2(Comparable y2) {
        this.y2 = y2;
        refresh();
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        setVisibility(hidden ? GONE : VISIBLE);
    }

    @Override
    public void setIsHidden(boolean hidden) {
        setHidden(hidden);
    }

    @Override
    public void show() {
        setHidden(false);
    }

    @Override
    public void hide() {
        setHidden(true);
    }

    /** Tells the selection listener of each change. */
    @Override
    public void setSelected(boolean selected) {
        boolean changed = selected != isSelected();
        super.setSelected(selected);
        if (changed && onAnnotationSelectionChangeListener != null) {
            if (selected) {
                onAnnotationSelectionChangeListener.onSelected(this);
            } else {
                onAnnotationSelectionChangeListener.onUnselected(this);
            }
        }
    }

    @Override
    public String getXAxisId() {
        return xAxisId;
    }

    @Override
    public void setXAxisId(String xAxisId) {
        this.xAxisId = xAxisId;
    }

    @Override
    public String getYAxisId() {
        return yAxisId;
    }

    @Override
    public void setYAxisId(String yAxisId) {
        this.yAxisId = yAxisId;
    }

    public IAxis getXAxis() {
        return parentSurface != null ? findAxis(parentSurface.getXAxes(), xAxisId) : null;
    }

    public IAxis getYAxis() {
        return parentSurface != null ? findAxis(parentSurface.getYAxes(), yAxisId) : null;
    }

    private static IAxis findAxis(Iterable<IAxis> axes, String axisId) {
        for (IAxis axis : axes) {
            if (axisId.equals(axis.getAxisId())) return axis;
        }
        return null;
    }

    @Override
    public AnnotationCoordinateMode getCoordinateMode() {
        return coordinateMode;
    }

    @Override
    public void setCoordinateMode(AnnotationCoordinateMode coordinateMode) {
        this.coordinateMode = coordinateMode;
    }

    public HorizontalAnchorPoint getHorizontalAnchorPoint() {
        return horizontalAnchorPoint;
    }

    public void setHorizontalAnchorPoint(HorizontalAnchorPoint horizontalAnchorPoint) {
        this.horizontalAnchorPoint = horizontalAnchorPoint;
    }

    public VerticalAnchorPoint getVerticalAnchorPoint() {
        return verticalAnchorPoint;
    }

    public void setVerticalAnchorPoint(VerticalAnchorPoint verticalAnchorPoint) {
        this.verticalAnchorPoint = verticalAnchorPoint;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    public Direction2D getDragDirections() {
        return dragDirections;
    }

    public void setDragDirections(Direction2D dragDirections) {
        this.dragDirections = dragDirections;
    }

    public IResizingGrip getResizingGrip() {
        return resizingGrip;
    }

    public void setResizingGrip(IResizingGrip resizingGrip) {
        this.resizingGrip = resizingGrip;
    }

    public OnAnnotationDragListener getOnAnnotationDragListener() {
        return onAnnotationDragListener;
    }

    public void setOnAnnotationDragListener(OnAnnotationDragListener listener) {
        this.onAnnotationDragListener = listener;
    }

    public void setOnAnnotationSelectionChangeListener(OnAnnotationSelectionChangeListener listener) {
        this.onAnnotationSelectionChangeListener = listener;
    }

    public IAnnotationSelectionDrawable getAnnotationSelectionDrawable() {
        return annotationSelectionDrawable;
    }

    public void setAnnotationSelectionDrawable(IAnnotationSelectionDrawable annotationSelectionDrawable) {
        this.annotationSelectionDrawable = annotationSelectionDrawable;
    }

    /** Moves the annotation by a distance in pixels, converted into its coordinates. */
    public void moveAnnotation(float dx, float dy) {
        if (dx != 0) {
            x1 = shift(x1, dx, true);
            x2 = shift(x2, dx, true);
        }
        if (dy != 0) {
            y1 = shift(y1, dy, false);
            y2 = shift(y2, dy, false);
        }
        refresh();
    }

    private Comparable shift(Comparable value, float pixels, boolean horizontal) {
        if (value == null || parentSurface == null) return value;
        double current = ComparableUtil.toDouble(value);
        boolean relative = coordinateMode == AnnotationCoordinateMode.Relative
                || coordinateMode == (horizontal ? AnnotationCoordinateMode.RelativeX : AnnotationCoordinateMode.RelativeY);
        if (relative) {
            int size = horizontal ? parentSurface.getWidth() : parentSurface.getHeight();
            return size == 0 ? current : current + pixels / size;
        }
        IAxis axis = horizontal ? getXAxis() : getYAxis();
        if (axis == null) return value;
        return axis.getDataValue(axis.getCoordinate(current) + pixels);
    }

    @Override
    public boolean isPointWithinBounds(float x, float y) {
        return x >= getLeft() && x < getRight() && y >= getTop() && y < getBottom();
    }
}
