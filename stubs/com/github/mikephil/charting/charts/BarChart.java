/* Stand-in for MPAndroidChart 1.x's bar chart: holds its data and label settings, draws nothing. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

/**
 * Nothing is drawn in this stub, so the grid and label settings are only stored, unlike
 * MPAndroidChart, which draws them.
 */
public class BarChart extends Chart<BarData> {
    private final XLabels xLabels = new XLabels();
    private final YLabels yLabels = new YLabels();
    private boolean drawGridBackground = true;
    private boolean drawHorizontalGrid = true;
    private boolean drawVerticalGrid = true;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawHorizontalGrid(boolean enabled) {
        drawHorizontalGrid = enabled;
    }

    public void setDrawVerticalGrid(boolean enabled) {
        drawVerticalGrid = enabled;
    }

    public XLabels getXLabels() {
        return xLabels;
    }

    public YLabels getYLabels() {
        return yLabels;
    }
}
