// Stand-in for MPAndroidChart's DataSet (not served here): keeps its entries and styling; draws nothing.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> entries;
    public final String label;
    private List<Integer> colors = new ArrayList<>();
    public int valueTextColor = 0xFF000000, highLightColor;
    public boolean drawValues = true;

    public DataSet(List<T> entries, String label) {
        // Null stays null here, so getEntryCount throws; the library swaps in an empty list.
        this.entries = entries;
        this.label = label;
    }

    public List<T> getEntries() { return entries; }

    public int getEntryCount() { return entries.size(); }

    public T getEntryForIndex(int index) { return entries.get(index); }

    public void setColor(int color) { colors = new ArrayList<>(Collections.singletonList(color)); }

    public void setColors(List<Integer> colors) { this.colors = new ArrayList<>(colors); }

    public List<Integer> getColors() { return colors; }

    public void setValueTextColor(int color) { valueTextColor = color; }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    public void setHighLightColor(int color) { highLightColor = color; }
}
