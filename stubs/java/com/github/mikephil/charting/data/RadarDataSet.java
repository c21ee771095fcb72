// Stand-in for MPAndroidChart's RadarDataSet (not served here): keeps its entries and styling; draws nothing.
package com.github.mikephil.charting.data;

import java.util.List;

public class RadarDataSet extends DataSet<RadarEntry> {
    public int fillColor, fillAlpha = 85;
    public float highlightCircleStrokeWidth, lineWidth = 2.5f;
    public boolean drawFilled, drawHighlightCircle, drawHighlightIndicators = true;

    public RadarDataSet(List<RadarEntry> entries, String label) {
        super(entries, label);
    }

    public void setFillColor(int color) { fillColor = color; }

    public void setHighlightCircleStrokeWidth(float width) { highlightCircleStrokeWidth = width; }

    public void setDrawFilled(boolean filled) { drawFilled = filled; }

    public void setFillAlpha(int alpha) { fillAlpha = alpha; }

    /**
     * Stored as given; the library limits the width and converts it from dp.
     */
    public void setLineWidth(float width) { lineWidth = width; }

    public void setDrawHighlightCircleEnabled(boolean enabled) { drawHighlightCircle = enabled; }

    public void setDrawHighlightIndicators(boolean enabled) { drawHighlightIndicators = enabled; }
}
