/*
 * Stand-in for MPAndroidChart 1.x (not served by a registry): a plain view that holds the chart data it is
 * given and draws nothing. Only the members the app calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Common part of the charts: the description, the data and the animation requests it is given. */
public class Chart<T> extends View {
    protected String description;
    protected T data;
    protected boolean touchEnabled = true;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    /**
     * Only asks for a redraw here, with no animation over the given time as MPAndroidChart does.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }
}
