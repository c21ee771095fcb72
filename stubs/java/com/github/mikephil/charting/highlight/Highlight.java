// Stand-in for MPAndroidChart's Highlight (not served here): which x in which data set is selected.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final int dataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() { return x; }

    public int getDataSetIndex() { return dataSetIndex; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Highlight)) return false;
        Highlight h = (Highlight) o;
        return Float.compare(x, h.x) == 0 && dataSetIndex == h.dataSetIndex;
    }

    @Override
    public int hashCode() { return 31 * Float.hashCode(x) + dataSetIndex; }

    @Override
    public String toString() { return "Highlight, x: " + x + ", dataSetIndex: " + dataSetIndex; }
}
