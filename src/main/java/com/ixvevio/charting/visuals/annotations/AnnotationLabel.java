/*
 * Text label owned by a line annotation with labels. On attach it takes its parent annotation from
 * the service container, applies a style and adds itself to the annotation surface chosen by its
 * placement. On detach it removes itself from that surface and drops the parent. The style is a
 * pluggable action: one for labels that resolve to Axis placement, another for every other
 * placement. Changing either style property re-runs the styling. Changing the placement while
 * attached moves the label between surfaces. The text comes from the parent's label value when
 * updateLabel runs.
 */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.util.TypedValue;

import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action1;
import com.ixvevio.core.framework.IPropertyChangeListener;
import com.ixvevio.core.framework.NotifiableSmartProperty;
import com.ixvevio.core.framework.ObservableSmartProperty;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.utility.ColorUtil;

public class AnnotationLabel extends TextLabelContainer {

    /**
     * Null before attachTo and after detach; updateStyle and updateLabel return early while it is
     * null.
     */
    protected LineAnnotationWithLabelsBase parentAnnotation;

    protected final SmartProperty<LabelPlacement> labelPlacementSmartProperty = new ObservableSmartProperty<>(new ObservableSmartProperty.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(Object oldValue, Object newValue) {
            // Before attach there is no parent to ask for surfaces; attachTo picks the surface
            // from the current placement anyway.
            if (!isAttached()) {
                return;
            }
            final LabelPlacement oldTypedValue = (LabelPlacement) oldValue;
            final LabelPlacement newTypedValue = (LabelPlacement) newValue;

            // The label leaves the surface of the old placement before joining the new one, then
            // the parent is refreshed so it lays out again.
            IAnnotationSurface oldSurface = parentAnnotation.getAnnotationSurface(oldTypedValue);
            oldSurface.safeRemove(AnnotationLabel.this);

            IAnnotationSurface newSurface = parentAnnotation.getAnnotationSurface(newTypedValue);
            newSurface.safeAdd(AnnotationLabel.this);
            parentAnnotation.refresh();
        }
    }, LabelPlacement.Auto);

    private static int getStrokeColor(AnnotationLabel label) {
        PenStyle stroke = label.parentAnnotation.getStroke();
        // Black is the fallback when the parent annotation has no stroke.
        return stroke != null ? stroke.getColor() : Color.BLACK;
    }

    private static void applyFontColor(AnnotationLabel label, int color) {
        FontStyle fontStyle = label.getFontStyle();
        // A new FontStyle keeps the typeface, size and anti-aliasing and changes only the color.
        FontStyle newFontStyle = new FontStyle(fontStyle.typeface, fontStyle.textSize, color, fontStyle.antiAliasing);
        label.fontStyleProperty.setWeakValue(newFontStyle);
    }

    public final static Action1<AnnotationLabel> DEFAULT_LABEL_STYLE_ACTION = new Action1<AnnotationLabel>() {
        @Override
        public void execute(AnnotationLabel label) {
            // The default plain style draws no background and colors the text with the
            // annotation's stroke color.
            label.setBackground(null);
            int strokeColor = getStrokeColor(label);
            applyFontColor(label, strokeColor);
        }
    };

    public final static Action1<AnnotationLabel> DEFAULT_AXIS_LABEL_STYLE_ACTION = new Action1<AnnotationLabel>() {
        @Override
        public void execute(AnnotationLabel label) {
            int strokeColor = getStrokeColor(label);

            // 2 dp converted to pixels, for example 6 px at a display density of 3.
            int cornerRadius = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, label.getContext().getResources().getDisplayMetrics()));
            PaintDrawable bgDrawable = new PaintDrawable(strokeColor);
            bgDrawable.setCornerRadius(cornerRadius);
            label.setBackground(bgDrawable);

            // The text color is the inverse of the filled background so the label stays readable.
            int fontColor = ColorUtil.getInvertedColor(strokeColor);
            applyFontColor(label, fontColor);
        }
    };

    private final IPropertyChangeListener styleChangeListener = new IPropertyChangeListener() {
        @Override
        public void onPropertyChanged() {
            updateStyle();
        }
    };
    /**
     * Both style properties share one listener, so setting either style calls updateStyle, which
     * does nothing while the label is detached.
     */
    protected final SmartProperty<Action1<AnnotationLabel>> labelStyleProperty = new NotifiableSmartProperty<>(styleChangeListener, DEFAULT_LABEL_STYLE_ACTION);
    protected final SmartProperty<Action1<AnnotationLabel>> axisLabelStyleProperty = new NotifiableSmartProperty<>(styleChangeListener, DEFAULT_AXIS_LABEL_STYLE_ACTION);

    public AnnotationLabel(Context context) {
        super(context);
        // Field initializers run before the rest of the constructor body, so layoutParams is
        // already set even though it is declared below.
        setLayoutParams(layoutParams);

        // Add padding around the label text
        int paddingSizePx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics()));
        setPadding(paddingSizePx, paddingSizePx, paddingSizePx, paddingSizePx);
    }

    final CanvasLayout.LayoutParams layoutParams = new CanvasLayout.LayoutParams(CanvasLayout.LayoutParams.WRAP_CONTENT, CanvasLayout.LayoutParams.WRAP_CONTENT);

    private IAnnotationSurface getSurface() {
        return parentAnnotation.getAnnotationSurface(getLabelPlacement());
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);

        // The service registered as IAnnotation must be a LineAnnotationWithLabelsBase.
        parentAnnotation = Guard.instanceOf(services.getService(IAnnotation.class), LineAnnotationWithLabelsBase.class);

        // The style is applied before the label joins its surface, and updateStyle needs
        // parentAnnotation to be set first.
        updateStyle();

        IAnnotationSurface surface = getSurface();
        surface.safeAdd(this);
    }

    final void updateStyle() {
        if (parentAnnotation == null) {
            return;
        }

        // The stored placement can be Auto, so it is resolved through the parent first; only a
        // resolved Axis placement selects the axis style.
        LabelPlacement currentPlacement = parentAnnotation.resolveLabelPlacement(getLabelPlacement());
        if (currentPlacement == LabelPlacement.Axis) {
            getAxisLabelStyle().execute(this);
        } else {
            getLabelStyle().execute(this);
        }
    }

    @Override
    public void detach() {
        // getSurface reads parentAnnotation, so the label is removed before the parent is cleared;
        // calling detach without an earlier attach therefore fails.
        IAnnotationSurface surface = getSurface();
        surface.safeRemove(AnnotationLabel.this);
        parentAnnotation = null;
        super.detach();
    }

    public final Action1<AnnotationLabel> getAxisLabelStyle() {
        return axisLabelStyleProperty.getValue();
    }

    public final LabelPlacement getLabelPlacement() {
        return labelPlacementSmartProperty.getValue();
    }

    public final Action1<AnnotationLabel> getLabelStyle() {
        return labelStyleProperty.getValue();
    }

    public final void setAxisLabelStyle(Action1<AnnotationLabel> axisLabelStyle) {
        this.axisLabelStyleProperty.setStrongValue(axisLabelStyle);
    }

    public final void setLabelPlacement(LabelPlacement labelPlacement) {
        this.labelPlacementSmartProperty.setStrongValue(labelPlacement);
    }

    public final void setLabelStyle(Action1<AnnotationLabel> labelStyle) {
        this.labelStyleProperty.setStrongValue(labelStyle);
    }

    protected void updateLabel() {
        if (parentAnnotation != null) {
            // With no parent the text is left as it was.
            textProperty.setWeakValue(parentAnnotation.getLabelValue());
        }
    }
}
