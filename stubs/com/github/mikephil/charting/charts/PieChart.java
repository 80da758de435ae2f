/* Stand-in for MPAndroidChart 1.x's pie chart: holds its data and settings, draws nothing. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.utils.Highlight;
import com.github.mikephil.charting.utils.Legend;

/**
 * Nothing is drawn in this stub, so the hole, rotation, value labels, legend and highlights are
 * only stored, where MPAndroidChart draws and animates them and lets the user rotate the pie.
 */
public class PieChart extends Chart<PieData> {
    private final Legend legend = new Legend();
    private float holeRadius;
    private float rotationAngle;
    private boolean drawXValues = true;
    private boolean drawYValues = true;
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private boolean rotationEnabled = true;
    private Highlight[] highlights;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setDrawXValues(boolean enabled) {
        drawXValues = enabled;
    }

    public void setDrawYValues(boolean enabled) {
        drawYValues = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    /** Highlights the given values; null clears every highlight. */
    public void highlightValues(Highlight[] highs) {
        highlights = highs;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }
}
