// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.ObservableSmartProperty;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.drawing.common.FontStyle;

/** A text view of an annotation, whose text and font are smart properties. */
public class TextLabelContainer extends TextView implements IAttachable {
    private boolean isAttached;

    protected final SmartProperty<CharSequence> textProperty = new ObservableSmartProperty<>(
            (oldValue, newValue) -> setText((CharSequence) newValue), null);

    protected final SmartProperty<FontStyle> fontStyleProperty;

    public TextLabelContainer(Context context) {
        super(context);
        fontStyleProperty = new ObservableSmartProperty<>((oldValue, newValue) -> applyFontStyle((FontStyle) newValue),
                new FontStyle(getTypeface(), getTextSize(), getCurrentTextColor(), true));
    }

    private void applyFontStyle(FontStyle fontStyle) {
        setTypeface(fontStyle.typeface);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, fontStyle.textSize);
        setTextColor(fontStyle.paintColor);
        getPaint().setAntiAlias(fontStyle.antiAliasing);
    }

    public final FontStyle getFontStyle() {
        return fontStyleProperty.getValue();
    }

    public final void setFontStyle(FontStyle fontStyle) {
        fontStyleProperty.setStrongValue(fontStyle);
    }

    public final void setTextGravity(int gravity) {
        setGravity(gravity);
    }

    @Override
    public void attachTo(IServiceContainer services) {
        isAttached = true;
    }

    @Override
    public void detach() {
        isAttached = false;
    }

    @Override
    public boolean isAttached() {
        return isAttached;
    }
}
