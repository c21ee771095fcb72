// Stand-in for MPAndroidChart's LineDataSet (not served here): keeps its entries and styling; draws nothing.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public float lineWidth = 1f;
    public int circleColor;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setLineWidth(float width) { lineWidth = width; }

    public void setCircleColor(int color) { circleColor = color; }
}
