/* Stand-in for MPAndroidChart 1.x: a labelled list of values and their colours. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class DataSet<T extends Entry> {
    protected final ArrayList<T> yVals;
    protected final String label;
    protected int[] colors;

    public DataSet(ArrayList<T> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }
}
