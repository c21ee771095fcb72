// Stand-in for MPAndroidChart's BarDataSet (not served here): keeps its entries and styling; draws nothing.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public int highLightAlpha = 120;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setHighLightAlpha(int alpha) { highLightAlpha = alpha; }
}
