// Stand-in for MPAndroidChart's RadarDataSet (not served here): keeps its entries and styling; draws nothing.
package com.github.mikephil.charting.data;

import java.util.List;

public class RadarDataSet extends DataSet<RadarEntry> {
    private int fillColor = 0xFF8CEAFF;
    private float highlightCircleStrokeWidth = 2f;
    private boolean drawFilled = false;
    private int fillAlpha = 85;
    private float lineWidth = 2.5f;
    private boolean drawHighlightCircle = false;
    private boolean drawHighlightIndicators = true;

    public RadarDataSet(List<RadarEntry> entries, String label) {
        super(entries, label);
    }

    public void setFillColor(int color) { fillColor = color; }

    public int getFillColor() { return fillColor; }

    public void setHighlightCircleStrokeWidth(float width) { highlightCircleStrokeWidth = width; }

    public float getHighlightCircleStrokeWidth() { return highlightCircleStrokeWidth; }

    public void setDrawFilled(boolean filled) { drawFilled = filled; }

    public boolean isDrawFilledEnabled() { return drawFilled; }

    public void setFillAlpha(int alpha) { fillAlpha = alpha; }

    public int getFillAlpha() { return fillAlpha; }

    public void setLineWidth(float width) { lineWidth = width; }

    public float getLineWidth() { return lineWidth; }

    public void setDrawHighlightCircleEnabled(boolean enabled) { drawHighlightCircle = enabled; }

    public boolean isDrawHighlightCircleEnabled() { return drawHighlightCircle; }

    public void setDrawHighlightIndicators(boolean enabled) { drawHighlightIndicators = enabled; }

    public boolean isDrawHighlightIndicatorsEnabled() { return drawHighlightIndicators; }
}
