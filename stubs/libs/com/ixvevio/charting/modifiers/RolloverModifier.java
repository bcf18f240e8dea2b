// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.modifiers;

/** Shows the series values under a vertical line that follows the finger. Draws nothing here. */
public class RolloverModifier extends ChartModifierBase {
    private boolean drawVerticalLine = true;
    private boolean showAxisLabels = true;

    public boolean getDrawVerticalLine() {
        return drawVerticalLine;
    }

    public void setDrawVerticalLine(boolean drawVerticalLine) {
        this.drawVerticalLine = drawVerticalLine;
    }

    public boolean getShowAxisLabels() {
        return showAxisLabels;
    }

    public void setShowAxisLabels(boolean showAxisLabels) {
        this.showAxisLabels = showAxisLabels;
    }
}
