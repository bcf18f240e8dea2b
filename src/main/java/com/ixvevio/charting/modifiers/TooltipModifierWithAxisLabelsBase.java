/*
 * Adds a second behaviour, which draws tooltips on the axes, to the series tooltip modifier. Each
 * touch event goes to the series tooltip behaviour first and then to the axis behaviour. The axis
 * behaviour observes the surface's X and Y axis collections only while showAxisLabels is true at
 * attach time or at a drastic axis change. Detaching clears both axis collections and detaches
 * this behaviour before the base class detaches its own.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;

import com.ixvevio.charting.modifiers.behaviors.AxisTooltipsBehaviorBase;
import com.ixvevio.charting.modifiers.behaviors.ModifierBehavior;
import com.ixvevio.charting.modifiers.behaviors.TooltipBehaviorBase;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.observable.ObservableCollection;

public abstract class TooltipModifierWithAxisLabelsBase extends TooltipModifierBase {
    private final AxisTooltipsBehaviorBase<?> axisTooltipsBehavior;
    /**
     * A plain field rather than an observable property; a change takes effect through
     * setShowAxisLabels.
     */
    private boolean showAxisLabels = true;

    protected TooltipModifierWithAxisLabelsBase(TooltipBehaviorBase<?> tooltipBehavior,
                                                AxisTooltipsBehaviorBase<?> axisTooltipsBehavior) {
        super(tooltipBehavior);
        this.axisTooltipsBehavior = axisTooltipsBehavior;
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        super.applyThemeProvider(themeProvider);
        axisTooltipsBehavior.applyThemeProvider(themeProvider);
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        // Attached after the series tooltip behaviour, with its enabled state taken from
        // showAxisLabels.
        ModifierBehavior.attachTo(axisTooltipsBehavior, this, showAxisLabels);
        updateAxes();
    }

    @Override
    protected void clearAll() {
        super.clearAll();
        // Both behaviours are cleared, the series tooltip first.
        axisTooltipsBehavior.clear();
    }

    @Override
    public void detach() {
        // Axis collections are released before the behaviour detaches and before the base detach
        // runs.
        axisTooltipsBehavior.setObservableXAxes(null);
        axisTooltipsBehavior.setObservableYAxes(null);
        axisTooltipsBehavior.detach();
        super.detach();
    }

    public final boolean getShowAxisLabels() {
        return showAxisLabels;
    }

    /**
     * Requires an attached parent surface; subclasses can override this to supply a different axis
     * collection.
     */
    protected ObservableCollection<IAxis> getXAxesWithOverlays() {
        return getParentSurface().getXAxes();
    }

    protected ObservableCollection<IAxis> getYAxesWithOverlays() {
        return getParentSurface().getYAxes();
    }

    @Override
    protected void handleMasterTouchDownEvent(PointF point) {
        // The base class updates the series tooltip before the axis tooltip sees the same point.
        super.handleMasterTouchDownEvent(point);
        axisTooltipsBehavior.onBeginUpdate(point, true);
    }

    @Override
    protected void handleMasterTouchMoveEvent(PointF point) {
        super.handleMasterTouchMoveEvent(point);
        axisTooltipsBehavior.onUpdate(point, true);
    }

    @Override
    protected void handleMasterTouchUpEvent(PointF point) {
        super.handleMasterTouchUpEvent(point);
        axisTooltipsBehavior.onEndUpdate(point, true);
    }

    @Override
    protected void handleSlaveTouchDownEvent(PointF point) {
        super.handleSlaveTouchDownEvent(point);
        axisTooltipsBehavior.onBeginUpdate(point, false);
    }

    @Override
    protected void handleSlaveTouchMoveEvent(PointF point) {
        super.handleSlaveTouchMoveEvent(point);
        axisTooltipsBehavior.onUpdate(point, false);
    }

    @Override
    protected void handleSlaveTouchUpEvent(PointF point) {
        super.handleSlaveTouchUpEvent(point);
        axisTooltipsBehavior.onEndUpdate(point, false);
    }

    @Override
    public void onXAxesDrasticallyChanged() {
        // Only the X axes are rebound, so the Y bindings stay as they are.
        super.onXAxesDrasticallyChanged();
        updateXAxes();
    }

    @Override
    public void onYAxesDrasticallyChanged() {
        super.onYAxesDrasticallyChanged();
        updateYAxes();
    }

    private void updateAxes() {
        updateXAxes();
        updateYAxes();
    }

    private void updateXAxes() {
        // Nulling first drops the old collection; a new one is bound only when axis labels are
        // shown.
        axisTooltipsBehavior.setObservableXAxes(null);
        if (showAxisLabels) {
            axisTooltipsBehavior.setObservableXAxes(getXAxesWithOverlays());
        }
    }

    private void updateYAxes() {
        axisTooltipsBehavior.setObservableYAxes(null);
        if (showAxisLabels) {
            axisTooltipsBehavior.setObservableYAxes(getYAxesWithOverlays());
        }
    }

    public final void setShowAxisLabels(boolean value) {
        // Setting the same value again does nothing.
        if (showAxisLabels == value) {
            return;
        }
        showAxisLabels = value;
        // Only the enabled state changes here; the axis collections bound at attach are kept.
        if (isAttached()) {
            axisTooltipsBehavior.setIsEnabled(value);
        }
    }
}
