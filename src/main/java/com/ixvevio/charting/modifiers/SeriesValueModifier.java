/*
 * Keeps one axis-marker annotation for each renderable series of the parent surface, labelling
 * that series' latest value on its Y axis. A ProjectionCollection mirrors the surface's renderable
 * series collection and builds one marker per series through the factory. Its observer attaches
 * new markers and detaches removed ones, but only while the modifier is attached. Attaching binds
 * the projection to the surface's series, detaching unbinds it, and a drastic series change
 * rebinds it. Each marker adds or removes its annotation to match the modifier's enabled state.
 * Each annotation, on every update, reads the last close or Y value under the data series' read
 * lock.
 */
package com.ixvevio.charting.modifiers;

import android.content.Context;

import com.ixvevio.charting.model.RenderableSeriesCollection;
import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.model.dataSeries.IOhlcDataSeriesValues;
import com.ixvevio.charting.model.dataSeries.IXyDataSeriesValues;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.annotations.AxisMarkerAnnotation;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.OhlcRenderableSeriesBase;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Predicate;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.observable.ProjectionCollection;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.ListUtil;

import java.util.List;

public class SeriesValueModifier extends ChartModifierBase {

    /**
     * Projection of the surface's renderable series: one marker per source series, created by the
     * factory's createMarkerFor and dropped when its series leaves the source.
     */
    private final ProjectionCollection<ISeriesValueMarker, IRenderableSeries> markers;

    public SeriesValueModifier() {
        // The alwaysTrue predicate lets every renderable series qualify for a visible marker.
        this(new DefaultSeriesValueMarkerFactory(alwaysTrue));
    }

    public SeriesValueModifier(Predicate<IRenderableSeries> isValidSeries) {
        this(new DefaultSeriesValueMarkerFactory(isValidSeries));
    }

    public SeriesValueModifier(ISeriesValueMarkerFactory markerFactory) {
        // The projection has no source yet, so no markers exist until bindMarkersToSeries sets
        // one.
        markers = new ProjectionCollection<>(markerFactory::createMarkerFor);
        markers.addObserver(((sender, args) -> {
            // Changes raised while the modifier is detached are ignored, so such markers stay
            // unattached.
            if (isAttached()) {
                final IServiceContainer servicesContainer = services;

                List<ISeriesValueMarker> oldItems = args.getOldItems();
                // Removed markers are detached first, which takes their annotations off the
                // surface, before added markers attach.
                for (int i = 0; i < oldItems.size(); i++) {
                    oldItems.get(i).detach();
                }
                List<ISeriesValueMarker> newItems = args.getNewItems();
                for (int i = 0, size = newItems.size(); i < size; i++) {
                    newItems.get(i).attachTo(servicesContainer);
                }
            }
        }));
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        // Binding comes after super.attachTo so that isAttached() is already true and the parent
        // surface is available; the projection's change event then attaches every new marker.
        bindMarkersToSeries();
    }

    @Override
    public void detach() {
        // Markers are unbound before super.detach so the observer still sees the modifier as
        // attached and detaches each marker, removing its annotation.
        detachMarkers();
        super.detach();
    }

    protected void detachMarkers() {
        // Clearing the source empties the projection; while attached, the observer detaches every
        // marker it removes.
        markers.setSourceCollection(null);
    }

    @Override
    protected void onIsEnabledChanged(boolean newIsEnabled) {
        super.onIsEnabledChanged(newIsEnabled);
        // Each marker stores the new flag and, if attached, adds or removes its annotation.
        for (int i = 0, size = markers.size(); i < size; i++) {
            ISeriesValueMarker marker = markers.get(i);
            marker.onIsEnabledChanged(newIsEnabled);
        }
    }

    @Override
    public void onRenderableSeriesDrasticallyChanged() {
        super.onRenderableSeriesDrasticallyChanged();
        if (isAttached()) {
            // Unbinding and then rebinding rebuilds every marker against whatever series
            // collection the surface now holds.
            detachMarkers();
            bindMarkersToSeries();
        }
    }

    private void bindMarkersToSeries() {
        IIxveVioSurface parentSurface = getParentSurface();
        // With no surface or no series collection, the projection stays unbound and no markers
        // exist until the next attach or drastic change.
        if(parentSurface == null) {
            return;
        }
        RenderableSeriesCollection renderableSeries = parentSurface.getRenderableSeries();
        if(renderableSeries == null) {
            return;
        }

        markers.setSourceCollection(renderableSeries);
    }

    /**
     * Builds the marker for one renderable series; the modifier calls it once for each series that
     * enters the projection.
     */
    public interface ISeriesValueMarkerFactory {
        ISeriesValueMarker createMarkerFor(IRenderableSeries renderableSeries);
    }

    public static class DefaultSeriesValueMarkerFactory implements ISeriesValueMarkerFactory {

        private final Predicate<IRenderableSeries> predicate;

        public DefaultSeriesValueMarkerFactory(Predicate<IRenderableSeries> predicate) {
            this.predicate = predicate;
        }

        @Override
        public ISeriesValueMarker createMarkerFor(IRenderableSeries renderableSeries) {
            // Every call creates a new marker, and all markers share the same validity predicate.
            return new DefaultSeriesValueMarker(renderableSeries, predicate);
        }
    }

    /**
     * A marker attached to the modifier's services that reacts to the modifier being enabled or
     * disabled.
     */
    public interface ISeriesValueMarker extends IAttachable {
        void onIsEnabledChanged(boolean newIsEnabled);
    }

    public static class DefaultSeriesValueMarker implements ISeriesValueMarker {
        protected final IRenderableSeries renderableSeries;
        protected final Predicate<IRenderableSeries> isValidRenderableSeriesPredicate;
        /**
         * The marker's own container, which wraps the modifier's services, so the marker's
         * attached state is tracked separately from the modifier's.
         */
        protected final AttachableServiceContainer services;

        private IIxveVioSurface surface;
        /**
         * Non-null only between attachTo and detach; a new annotation is built on each attach.
         */
        private SeriesValueMarkerAnnotation annotation;
        private boolean enabled;

        public DefaultSeriesValueMarker(IRenderableSeries renderableSeries, Predicate<IRenderableSeries> isValidSeries) {
            this.services = new AttachableServiceContainer();
            this.renderableSeries = renderableSeries;
            this.isValidRenderableSeriesPredicate = isValidSeries;
        }

        @Override
        public final boolean isAttached() {
            return services.isAttached();
        }


        private void addAnnotation() {
            // Called each time tryUpdateMarkerValues runs while enabled, not only on the first
            // enable.
            ListUtil.safeAddExact(surface.getAnnotations(), annotation);
        }

        private void removeAnnotation() {
            surface.getAnnotations().remove(annotation);
        }

        @Override
        public void attachTo(IServiceContainer services) {
            this.services.attachTo(services);
            // The surface must be resolved before the annotation, because the annotation is built
            // from the surface's Android context.
            this.surface = this.services.getService(IIxveVioSurface.class);
            this.annotation = createAxisMarkerAnnotation(surface.getContext());
            IChartModifierCore modifierCore = this.services.getService(IChartModifierCore.class);
            // The starting visibility comes from the modifier core service rather than from any
            // earlier onIsEnabledChanged call.
            enabled = modifierCore.getIsEnabled();
            tryUpdateMarkerValues();
        }

        protected SeriesValueMarkerAnnotation createAxisMarkerAnnotation(Context context) {
            return new SeriesValueMarkerAnnotation(context, renderableSeries, isValidRenderableSeriesPredicate);
        }

        @Override
        public void detach() {
            // The annotation is removed before the surface reference is cleared, because
            // removeAnnotation reads the surface.
            removeAnnotation();
            this.services.detach();
            this.annotation = null;
            this.surface = null;
        }

        @Override
        public void onIsEnabledChanged(boolean newIsEnabled) {
            this.enabled = newIsEnabled;
            tryUpdateMarkerValues();
        }

        protected void tryUpdateMarkerValues() {
            // While detached, the flag is only stored; attachTo later replaces it with the
            // modifier core's current value.
            if (!isAttached())
                return;
            if (enabled) {
                addAnnotation();
            } else {
                removeAnnotation();
            }
        }
    }

    public static class SeriesValueMarkerAnnotation extends AxisMarkerAnnotation {
        private final IRenderableSeries renderableSeries;
        private final Predicate<IRenderableSeries> isValidSeries;

        public SeriesValueMarkerAnnotation(Context context, IRenderableSeries renderableSeries, Predicate<IRenderableSeries> isValidSeries) {
            super(context);
            this.renderableSeries = renderableSeries;
            this.isValidSeries = isValidSeries;
        }

        private boolean updateMarkerFor(IRenderableSeries renderableSeries, IDataSeries<?, ?> dataSeries) {
            // The && short-circuits, so values are read only when the series is visible, has data
            // and passes the predicate.
            return canUpdateAxisMarkerFor(renderableSeries, dataSeries) && tryUpdateAxisMarkerFor(renderableSeries, dataSeries);
        }

        protected boolean canUpdateAxisMarkerFor(IRenderableSeries renderableSeries, IDataSeries<?, ?> dataSeries) {
            // Requires a visible series, a non-null data series with at least one point, and a
            // predicate that accepts the series.
            return renderableSeries.getIsVisible() && dataSeries != null && dataSeries.getCount() > 0 && isValidSeries.select(renderableSeries);
        }

        protected CharSequence formatAxisMarker(IAxis axis, Comparable<?> value) {
            // Default label text is the Y axis' cursor text; subclasses can override this to
            // change the format.
            return axis.formatCursorText(value);
        }

        protected boolean tryUpdateAxisMarkerFor(IRenderableSeries renderableSeries, IDataSeries<?, ?> dataSeries) {
            boolean hasUpdate = false;
            // The OHLC test runs first, so a data series that implements both interfaces takes the
            // close-value path.
            if (dataSeries instanceof IOhlcDataSeriesValues) {
                hasUpdate = true;

                IOhlcDataSeriesValues<?, ?> ohlcDataSeries = (IOhlcDataSeriesValues<?, ?>) dataSeries;

                Comparable<?> value = ListUtil.last(ohlcDataSeries.getCloseValues());

                OhlcRenderableSeriesBase ohlcRenderableSeries = Guard.as(renderableSeries, OhlcRenderableSeriesBase.class);

                if (ohlcRenderableSeries != null) {
                    double openValue = ComparableUtil.toDouble(ListUtil.last(ohlcDataSeries.getOpenValues()));
                    double closeValue = ComparableUtil.toDouble(value);

                    // Close equal to open counts as up. For example, open 10 and close 12 gives
                    // fill = true and the up stroke colour; open 12 and close 10 gives the down
                    // stroke colour.
                    boolean fill = closeValue >= openValue;
                    int fillColor = (fill ? ohlcRenderableSeries.getStrokeUpStyle() : ohlcRenderableSeries.getStrokeDownStyle()).getColor();

                    updateAxisMarker(value, fillColor);
                } else {
                    // OHLC data drawn by a series that is not OhlcRenderableSeriesBase uses the
                    // plain series colour.
                    int seriesColor = renderableSeries.getSeriesColor();

                    updateAxisMarker(value, seriesColor);
                }
            } else if (dataSeries instanceof IXyDataSeriesValues) {
                hasUpdate = true;

                IXyDataSeriesValues<?,?> xyDataSeries = (IXyDataSeriesValues<?, ?>) dataSeries;

                Comparable<?> value = (Comparable<?>) ListUtil.lastOrDefault(xyDataSeries.getYValues());

                int seriesColor = renderableSeries.getSeriesColor();
                updateAxisMarker(value, seriesColor);
            }
            // False for data series of any other kind, which makes update hide the annotation.
            return hasUpdate;
        }

        @Override
        public void update(IAxis xAxis, IAxis yAxis) {
            // Property changes made during the refresh are batched, and the suspender is disposed
            // in finally even if reading values throws.
            IUpdateSuspender suspender = suspendUpdates();
            try {
                suspender.setResumeTargetOnClose(false);
                final IRenderableSeries renderableSeries = this.renderableSeries;
                // With no series, the hidden state is left as it was and only the base update
                // runs.
                if (renderableSeries != null) {
                    IDataSeries<?, ?> dataSeries = renderableSeries.getDataSeries();

                    // The read lock is held across both the count check and the reading of the
                    // last value, so the series cannot change between the two.
                    IReadWriteLock lock = dataSeries != null ? dataSeries.getLock() : null;
                    if (lock != null) lock.readLock();
                    try {
                        boolean hasUpdate = updateMarkerFor(renderableSeries, dataSeries);
                        // The annotation is shown only when a value was actually written this
                        // pass.
                        setIsHidden(!hasUpdate);
                    } finally {
                        if (lock != null) lock.readUnlock();
                    }
                }
            } finally {
                suspender.dispose();
            }
            super.update(xAxis, yAxis);
        }

        protected void updateAxisMarker(Comparable<?> value, int backgroundColor) {
            // The axis ids are copied on every update so the marker follows the series if it is
            // moved to other axes.
            setXAxisId(renderableSeries.getXAxisId());
            setYAxisId(renderableSeries.getYAxisId());
            setY1(value);

            IAxis yAxis = renderableSeries.getYAxis();

            // When the series has no Y axis, the label keeps its previous text while the Y
            // position and colour still change.
            if (yAxis != null)
                setFormattedValue(formatAxisMarker(yAxis, value));

            setBackgroundColor(backgroundColor);
        }
    }

    /**
     * The default predicate used by the no-argument constructor; it accepts every series.
     */
    private final static Predicate<IRenderableSeries> alwaysTrue = s -> true;
}
