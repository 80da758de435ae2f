/* Stand-in for MPAndroidChart 1.x: the x axis labels' settings. */
package com.github.mikephil.charting.utils;

public class XLabels {
    public enum XLabelPosition {
        BOTTOM
    }

    private XLabelPosition position = XLabelPosition.BOTTOM;
    private boolean centerText;

    public void setPosition(XLabelPosition position) {
        this.position = position;
    }

    public void setCenterXLabelText(boolean enabled) {
        centerText = enabled;
    }
}
