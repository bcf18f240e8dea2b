// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.modifiers;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.rendering.RenderedMessage;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

/** A part of a surface that acts on touches; the surface hands each touch to its enabled modifiers. */
public abstract class ChartModifierBase implements IAttachable {
    private IxveVioSurface parentSurface;
    private boolean isEnabled = true;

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

    public final ObservableCollection<IAxis> getXAxes() {
        return parentSurface.getXAxes();
    }

    public final ObservableCollection<IAxis> getYAxes() {
        return parentSurface.getYAxes();
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void onTouch(ModifierTouchEventArgs args) {
    }

    /** Called after the surface rendered a frame. */
    public void onRenderSurfaceRendered(RenderedMessage message) {
    }
}
