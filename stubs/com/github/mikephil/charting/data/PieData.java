/* Stand-in for MPAndroidChart 1.x: a pie chart's x labels and slices. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class PieData {
    private final ArrayList<String> xVals;
    private final PieDataSet dataSet;

    public PieData(ArrayList<String> xVals, PieDataSet dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }
}
