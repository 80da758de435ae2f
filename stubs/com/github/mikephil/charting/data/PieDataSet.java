/* Stand-in for MPAndroidChart 1.x: the slices of a pie. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class PieDataSet extends DataSet<Entry> {
    private float sliceSpace;

    public PieDataSet(ArrayList<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setSliceSpace(float degrees) {
        sliceSpace = degrees;
    }
}
