// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.visuals.axes;

import android.content.Context;
import android.view.View;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.numerics.labelProviders.ILabelProvider;
import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.RangeClipMode;
import com.ixvevio.drawing.common.PenStyle;

/**
 * Keeps what is set on it; ranges are in doubles (a category axis counts in point indexes). Pixel
 * conversions use the size of the parent surface. Draws nothing.
 */
public abstract class AxisBase extends View implements IAxis {
    public static final String DEFAULT_AXIS_ID = "DefaultAxisId";

    private String axisId = DEFAULT_AXIS_ID;
    private boolean isXAxis;
    private IRange<Double> visibleRange = new DoubleRange(0.0, 10.0);
    private IRange<Double> visibleRangeLimit;
    private RangeClipMode visibleRangeLimitMode = RangeClipMode.MinMax;
    private AutoRange autoRange = AutoRange.Once;
    private DoubleRange growBy;
    private Comparable minimalZoomConstrain;
    private Comparable maximumZoomConstrain;
    private ILabelProvider labelProvider;
    private VisibleRangeChangeListener visibleRangeChangeListener;
    private boolean drawMinorGridLines = true;
    private boolean drawMinorTicks = true;
    private boolean isLabelCullingEnabled = true;
    private int maxAutoTicks = 10;
    private PenStyle majorGridLineStyle;
    private PenStyle majorTickLineStyle;
    private String cursorTextFormatting;
    private IxveVioSurface parentSurface;

    private final com.ixvevio.data.model.RangeChangeObserver<Double> rangeObserver = (oldMin, oldMax, newMin, newMax) -> {
        if (visibleRangeChangeListener != null) {
            visibleRangeChangeListener.onVisibleRangeChanged(this, new DoubleRange(oldMin, oldMax), visibleRange, false);
        }
    };

    private final IAxisInteractivityHelper interactivityHelper = new IAxisInteractivityHelper() {
        @Override
        public void scrollInMinDirection(IRange<?> range, float pixels) {
            DoubleRange doubleRange = (DoubleRange) range;
            doubleRange.setMin(doubleRange.getMin() + toDataDistance(pixels));
        }

        @Override
        public void scrollInMaxDirection(IRange<?> range, float pixels) {
            DoubleRange doubleRange = (DoubleRange) range;
            doubleRange.setMax(doubleRange.getMax() + toDataDistance(pixels));
        }
    };

    protected AxisBase(Context context) {
        super(context);
        visibleRange.addRangeChangeObserver(rangeObserver);
    }

    @Override
    public void attachTo(IServiceContainer services) {
        parentSurface = services.getService(IxveVioSurface.class);
        isXAxis = parentSurface != null && parentSurface.getXAxes().contains(this);
        if (labelProvider != null) labelProvider.attachTo(this);
    }

    @Override
    public void detach() {
        if (labelProvider != null) labelProvider.detach();
        parentSurface = null;
    }

    @Override
    public boolean isAttached() {
        return parentSurface != null;
    }

    public final IxveVioSurface getParentSurface() {
        return parentSurface;
    }

    @Override
    public String getAxisId() {
        return axisId;
    }

    public void setAxisId(String axisId) {
        this.axisId = axisId;
    }

    @Override
    public boolean isHorizontalAxis() {
        return isXAxis;
    }

    /** With AutoRange.Always the visible range follows the data range, grown by growBy. */
    @Override
    public IRange<Double> getVisibleRange() {
        if (autoRange == AutoRange.Always && isAttached()) {
            IRange<Double> data = getDataRange();
            if (data.isDefined()) {
                double diff = data.getMax() - data.getMin();
                double below = growBy != null ? growBy.getMin() * diff : 0.0;
                double above = growBy != null ? growBy.getMax() * diff : 0.0;
                visibleRange.setMinMax(data.getMin() - below, data.getMax() + above);
            }
        }
        return visibleRange;
    }

    /** The axis shows the given range object itself, so changes to it move the axis. */
    @SuppressWarnings("unchecked")
    public void setVisibleRange(IRange visibleRange) {
        IRange<Double> old = this.visibleRange;
        old.removeRangeChangeObserver(rangeObserver);
        this.visibleRange = (IRange<Double>) visibleRange;
        this.visibleRange.addRangeChangeObserver(rangeObserver);
        if (visibleRangeChangeListener != null) {
            visibleRangeChangeListener.onVisibleRangeChanged(this, old, this.visibleRange, false);
        }
    }

    @Override
    public IRange<Double> getVisibleRangeLimit() {
        return visibleRangeLimit;
    }

    public void setVisibleRangeLimit(IRange<Double> visibleRangeLimit) {
        this.visibleRangeLimit = visibleRangeLimit;
    }

    @Override
    public RangeClipMode getVisibleRangeLimitMode() {
        return visibleRangeLimitMode;
    }

    public void setVisibleRangeLimitMode(RangeClipMode visibleRangeLimitMode) {
        this.visibleRangeLimitMode = visibleRangeLimitMode;
    }

    /** min..max over the series of the parent surface; undefined (min > max) without data. */
    @Override
    public IRange<Double> getDataRange() {
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        if (parentSurface != null) {
            for (IRenderableSeries series : parentSurface.getRenderableSeries()) {
                IDataSeries<?, ?> dataSeries = series.getDataSeries();
                if (dataSeries == null || dataSeries.getCount() == 0) continue;
                IRange<?> range = isXAxis ? getXDataRange(dataSeries) : dataSeries.getYRange();
                min = Math.min(min, range.getMinAsDouble());
                max = Math.max(max, range.getMaxAsDouble());
            }
        }
        return new DoubleRange(min, max);
    }

    /** The range of the x values of a series in this axis' units. */
    protected IRange<?> getXDataRange(IDataSeries<?, ?> dataSeries) {
        return dataSeries.getXRange();
    }

    @Override
    public IRange<Double> getMaximumRange() {
        return getDataRange();
    }

    @Override
    public AutoRange getAutoRange() {
        return autoRange;
    }

    public void setAutoRange(AutoRange autoRange) {
        this.autoRange = autoRange;
    }

    public DoubleRange getGrowBy() {
        return growBy;
    }

    public void setGrowBy(DoubleRange growBy) {
        this.growBy = growBy;
    }

    public Comparable getMinimalZoomConstrain() {
        return minimalZoomConstrain;
    }

    public void setMinimalZoomConstrain(Comparable minimalZoomConstrain) {
        this.minimalZoomConstrain = minimalZoomConstrain;
    }

    public Comparable getMaximumZoomConstrain() {
        return maximumZoomConstrain;
    }

    public void setMaximumZoomConstrain(Comparable maximumZoomConstrain) {
        this.maximumZoomConstrain = maximumZoomConstrain;
    }

    @Override
    public ILabelProvider getLabelProvider() {
        return labelProvider;
    }

    public void setLabelProvider(ILabelProvider labelProvider) {
        if (this.labelProvider != null) this.labelProvider.detach();
        this.labelProvider = labelProvider;
        if (labelProvider != null && isAttached()) labelProvider.attachTo(this);
    }

    public void setVisibleRangeChangeListener(VisibleRangeChangeListener listener) {
        this.visibleRangeChangeListener = listener;
    }

    public boolean getDrawMinorGridLines() {
        return drawMinorGridLines;
    }

    public void setDrawMinorGridLines(boolean drawMinorGridLines) {
        this.drawMinorGridLines = drawMinorGridLines;
    }

    public boolean getDrawMinorTicks() {
        return drawMinorTicks;
    }

    public void setDrawMinorTicks(boolean drawMinorTicks) {
        this.drawMinorTicks = drawMinorTicks;
    }

    public boolean getIsLabelCullingEnabled() {
        return isLabelCullingEnabled;
    }

    public void setIsLabelCullingEnabled(boolean isLabelCullingEnabled) {
        this.isLabelCullingEnabled = isLabelCullingEnabled;
    }

    public int getMaxAutoTicks() {
        return maxAutoTicks;
    }

    public void setMaxAutoTicks(int maxAutoTicks) {
        this.maxAutoTicks = maxAutoTicks;
    }

    public PenStyle getMajorGridLineStyle() {
        return majorGridLineStyle;
    }

    public void setMajorGridLineStyle(PenStyle majorGridLineStyle) {
        this.majorGridLineStyle = majorGridLineStyle;
    }

    public PenStyle getMajorTickLineStyle() {
        return majorTickLineStyle;
    }

    public void setMajorTickLineStyle(PenStyle majorTickLineStyle) {
        this.majorTickLineStyle = majorTickLineStyle;
    }

    public String getCursorTextFormatting() {
        return cursorTextFormatting;
    }

    public void setCursorTextFormatting(String cursorTextFormatting) {
        this.cursorTextFormatting = cursorTextFormatting;
    }

    @Override
    public IAxisInteractivityHelper getCurrentInteractivityHelper() {
        return interactivityHelper;
    }

    @Override
    public void scroll(float pixels, ClipMode clipMode) {
        IRange<Double> range = getVisibleRange();
        double distance = toDataDistance(-pixels);
        DoubleRange moved = new DoubleRange(range.getMin() + distance, range.getMax() + distance);
        if (clipMode != ClipMode.None && visibleRangeLimit != null) {
            moved.clipTo(visibleRangeLimit, visibleRangeLimitMode);
        }
        range.setMinMax(moved.getMin(), moved.getMax());
    }

    /** Pixels along the axis: the parent surface's width for an x axis, its height for a y axis. */
    private int getAxisSize() {
        if (parentSurface == null) return 0;
        return isXAxis ? parentSurface.getWidth() : parentSurface.getHeight();
    }

    private double toDataDistance(float pixels) {
        int size = getAxisSize();
        if (size == 0) return 0.0;
        IRange<Double> range = visibleRange;
        double distance = pixels / size * (range.getMax() - range.getMin());
        // y grows upwards while pixels grow downwards
        return isXAxis ? distance : -distance;
    }

    @Override
    public float getCoordinate(double dataValue) {
        int size = getAxisSize();
        IRange<Double> range = visibleRange;
        double fraction = (dataValue - range.getMin()) / (range.getMax() - range.getMin());
        return (float) (isXAxis ? fraction * size : (1 - fraction) * size);
    }

    @Override
    public Comparable getDataValue(float pixelCoordinate) {
        int size = getAxisSize();
        IRange<Double> range = visibleRange;
        if (size == 0) return range.getMin();
        double fraction = isXAxis ? pixelCoordinate / size : 1 - pixelCoordinate / size;
        return range.getMin() + fraction * (range.getMax() - range.getMin());
    }
}
