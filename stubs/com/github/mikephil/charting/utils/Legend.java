/* Stand-in for MPAndroidChart 1.x: the legend's settings. */
package com.github.mikephil.charting.utils;

/**
 * Settings are stored but never read here, unlike MPAndroidChart's Legend, which draws with them.
 */
public class Legend {
    public enum LegendPosition {
        RIGHT_OF_CHART
    }

    private LegendPosition position = LegendPosition.RIGHT_OF_CHART;
    private float xEntrySpace;
    private float yEntrySpace;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }
}
