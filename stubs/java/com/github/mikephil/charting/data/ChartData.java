// Stand-in for MPAndroidChart's ChartData base (not served here): holds data sets and value styling.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ChartData<T extends DataSet<?>> {
    private final List<T> dataSets;
    private IValueFormatter valueFormatter;
    private float valueTextSize = 10f;
    private int valueTextColor = 0xFF000000;

    protected ChartData(List<T> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    public List<T> getDataSets() { return Collections.unmodifiableList(dataSets); }

    public int getDataSetCount() { return dataSets.size(); }

    /** The data set at {@code index}, or null when out of range. */
    public T getDataSetByIndex(int index) {
        return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }

    /** Total number of entries across all data sets. */
    public int getEntryCount() {
        int n = 0;
        for (T set : dataSets) n += set.getEntryCount();
        return n;
    }

    public void setValueFormatter(IValueFormatter formatter) { valueFormatter = formatter; }

    /** The formatter last given to setValueFormatter, or null if none was given. */
    public IValueFormatter getValueFormatter() { return valueFormatter; }

    public void setValueTextSize(float size) { valueTextSize = size; }

    public float getValueTextSize() { return valueTextSize; }

    /** Also applied to every data set, as with the real chart. */
    public void setValueTextColor(int color) {
        valueTextColor = color;
        for (T set : dataSets) set.setValueTextColor(color);
    }

    public int getValueTextColor() { return valueTextColor; }
}
