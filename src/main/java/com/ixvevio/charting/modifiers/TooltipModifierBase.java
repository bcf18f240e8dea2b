/*
 * Base for tooltip modifiers that route master and slave touch events to a single tooltip
 * behaviour and mirror three properties into it. The interpolation and source-mode listeners push
 * changes straight to the behaviour, while the show-tooltip listener applies only while attached.
 * On attach, the behaviour is attached with the current show flag and handed the surface's
 * renderable series. On detach, its series are cleared and it is detached before the base detach.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;

import com.ixvevio.charting.modifiers.behaviors.ModifierBehavior;
import com.ixvevio.charting.modifiers.behaviors.TooltipBehaviorBase;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.ObservableSmartProperty;
import com.ixvevio.core.framework.ObservableSmartPropertyBoolean;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.observable.ObservableCollection;

public abstract class TooltipModifierBase extends MasterSlaveTouchModifierBase {
    protected final TooltipBehaviorBase<?> tooltipBehavior;

    /**
     * The listener runs when the value changes and pushes it into the behaviour; the initial value
     * is false.
     */
    protected final SmartPropertyBoolean useInterpolationProperty = new ObservableSmartPropertyBoolean(new ObservableSmartPropertyBoolean.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(boolean oldValue, boolean newValue) {
            tooltipBehavior.setUseInterpolation(newValue);
        }
    }, false);

    /**
     * The listener forwards each new source mode to the behaviour; the default is AllSeries.
     */
    protected final SmartProperty<SourceMode> sourceModeProperty = new ObservableSmartProperty<>(new ObservableSmartProperty.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(Object oldValue, Object newValue) {
            tooltipBehavior.setSourceMode((SourceMode) newValue);
        }
    }, SourceMode.AllSeries);

    protected final SmartPropertyBoolean showTooltipProperty = new ObservableSmartPropertyBoolean(new ObservableSmartPropertyBoolean.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(boolean oldValue, boolean newValue) {
            // While detached the value is only stored, and attachTo later passes it to the
            // behaviour as its enabled state.
            if (isAttached()) {
                tooltipBehavior.setIsEnabled(newValue);
            }
        }
    }, true);

    /**
     * The property listeners above read this field, and it is assigned only after the field
     * initializers have run.
     */
    protected TooltipModifierBase(TooltipBehaviorBase<?> tooltipBehavior) {
        this.tooltipBehavior = tooltipBehavior;
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        super.applyThemeProvider(themeProvider);
        tooltipBehavior.applyThemeProvider(themeProvider);
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        // The behaviour is attached after super.attachTo, with its enabled state taken from the
        // current show-tooltip value.
        ModifierBehavior.attachTo(tooltipBehavior, this, showTooltipProperty.getValue());
        // Series are bound only here and after a drastic series change, using the show flag as it
        // is at that moment.
        updateObservableSeries();
    }

    @Override
    protected void clearAll() {
        tooltipBehavior.clear();
    }

    @Override
    public void detach() {
        // The behaviour stops observing series before it is detached, then the base modifier
        // detaches last.
        tooltipBehavior.setObservableSeries(null);
        tooltipBehavior.detach();
        super.detach();
    }

    protected ObservableCollection<IRenderableSeries> getObservableSeries() {
        // Requires an attached parent surface; subclasses can override this to supply a different
        // series collection.
        return getParentSurface().getRenderableSeries();
    }

    public final boolean getShowTooltip() {
        return showTooltipProperty.getValue();
    }

    public final SourceMode getSourceMode() {
        return sourceModeProperty.getValue();
    }

    public final boolean getUseInterpolation() {
        return useInterpolationProperty.getValue();
    }

    @Override
    protected void handleMasterTouchDownEvent(PointF point) {
        // Master touches pass true and slave touches pass false, which is how the behaviour tells
        // the two sources apart.
        tooltipBehavior.onBeginUpdate(point, true);
    }

    @Override
    protected void handleMasterTouchMoveEvent(PointF point) {
        tooltipBehavior.onUpdate(point, true);
    }

    @Override
    protected void handleMasterTouchUpEvent(PointF point) {
        tooltipBehavior.onEndUpdate(point, true);
    }

    @Override
    protected void handleSlaveTouchDownEvent(PointF point) {
        tooltipBehavior.onBeginUpdate(point, false);
    }

    @Override
    protected void handleSlaveTouchMoveEvent(PointF point) {
        tooltipBehavior.onUpdate(point, false);
    }

    @Override
    protected void handleSlaveTouchUpEvent(PointF point) {
        tooltipBehavior.onEndUpdate(point, false);
    }

    @Override
    public void onRenderableSeriesDrasticallyChanged() {
        super.onRenderableSeriesDrasticallyChanged();
        updateObservableSeries();
    }

    private void updateObservableSeries() {
        // The old collection is always released first, so a hidden tooltip is left observing no
        // series.
        tooltipBehavior.setObservableSeries(null);
        if (showTooltipProperty.getValue()) {
            tooltipBehavior.setObservableSeries(getObservableSeries());
        }
    }

    public final void setShowTooltip(boolean value) {
        showTooltipProperty.setStrongValue(value);
    }

    public final void setSourceMode(SourceMode value) {
        sourceModeProperty.setStrongValue(value);
    }

    public final void setUseInterpolation(boolean value) {
        useInterpolationProperty.setStrongValue(value);
    }
}
