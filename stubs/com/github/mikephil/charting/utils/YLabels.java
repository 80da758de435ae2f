/* Stand-in for MPAndroidChart 1.x: the y axis labels' settings. */
package com.github.mikephil.charting.utils;

public class YLabels {
    public enum YLabelPosition {
        LEFT
    }

    private YLabelPosition position = YLabelPosition.LEFT;
    private int labelCount = 6;

    public void setPosition(YLabelPosition position) {
        this.position = position;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }
}
