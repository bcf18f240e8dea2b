// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixvevio.drawing.common.FontStyle;

/** An annotation showing a text at x1/y1. */
public class TextAnnotation extends AnnotationBase {
    private final TextView textView;
    private FontStyle fontStyle;
    private boolean canEditText;

    public TextAnnotation(Context context) {
        this(context, null);
    }

    public TextAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        addView(textView);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public FontStyle getFontStyle() {
        return fontStyle;
    }

    /** The text size is in pixels. */
    public void setFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontStyle.textSize);
        textView.setTextColor(fontStyle.paintColor);
        if (fontStyle.typeface != null) textView.setTypeface(fontStyle.typeface);
    }

    public void setTextGravity(int gravity) {
        textView.setGravity(gravity);
    }

    public boolean getCanEditText() {
        return canEditText;
    }

    public void setCanEditText(boolean canEditText) {
        this.canEditText = canEditText;
    }
}
