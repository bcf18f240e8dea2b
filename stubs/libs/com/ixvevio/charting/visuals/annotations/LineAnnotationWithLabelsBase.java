// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.numerics.labelProviders.ILabelProvider;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.observable.ObservableCollection;

/** A line with labels; the labels are attached to the chart together with the line. */
public abstract class LineAnnotationWithLabelsBase extends LineAnnotation {
    private final ObservableCollection<AnnotationLabel> annotationLabels = new ObservableCollection<>();
    private final AttachableServiceContainer labelServices = new AttachableServiceContainer();

    protected LineAnnotationWithLabelsBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        labelServices.registerService(IAnnotation.class, this);
        annotationLabels.setObserver(new ObservableCollection.CollectionObserver<AnnotationLabel>() {
            @Override
            public void onAdded(AnnotationLabel label) {
                if (isAttached()) label.attachTo(labelServices);
            }

            @Override
            public void onRemoved(AnnotationLabel label) {
                if (label.isAttached()) label.detach();
            }
        });
    }

    public final ObservableCollection<AnnotationLabel> getAnnotationLabels() {
        return annotationLabels;
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        labelServices.registerService(IxveVioSurface.class, getParentSurface());
        for (AnnotationLabel label : annotationLabels) label.attachTo(labelServices);
    }

    @Override
    public void detach() {
        for (AnnotationLabel label : annotationLabels) {
            if (label.isAttached()) label.detach();
        }
        super.detach();
    }

    /** The layer a label of the given placement is put on. */
    public IAnnotationSurface getAnnotationSurface(LabelPlacement labelPlacement) {
        return getParentSurface().getAnnotationOverlaySurface();
    }

    /** Auto places the label on the axis. */
    public LabelPlacement resolveLabelPlacement(LabelPlacement labelPlacement) {
        return labelPlacement == LabelPlacement.Auto ? LabelPlacement.Axis : labelPlacement;
    }

    /** The y1 value as the y axis formats it for its cursor. */
    public CharSequence getLabelValue() {
        Comparable value = getY1();
        if (value == null) return null;
        IAxis yAxis = getYAxis();
        ILabelProvider labelProvider = yAxis != null ? yAxis.getLabelProvider() : null;
        return labelProvider != null ? labelProvider.formatCursorLabel(value) : value.toString();
    }
}
