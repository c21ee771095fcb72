// Stand-in for MPAndroidChart's DataSet base (not served here): keeps its entries and styling; draws nothing.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>(Collections.singletonList(0xFF8CEAFF));
    private int valueTextColor = 0xFF000000;
    private boolean drawValues = true;
    private int highLightColor = 0xFFFFBB73;

    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public String getLabel() { return label; }

    /** The list given to the constructor (not a copy). */
    public List<T> getEntries() { return entries; }

    public int getEntryCount() { return entries.size(); }

    public T getEntryForIndex(int index) { return entries.get(index); }

    /** All entries whose x equals {@code x}, in order. */
    public List<T> getEntriesForXValue(float x) {
        List<T> found = new ArrayList<>();
        for (T e : entries) {
            if (Float.compare(e.getX(), x) == 0) found.add(e);
        }
        return found;
    }

    /** The first entry whose x equals {@code x}, or null. */
    public T getEntryForXValue(float x) {
        for (T e : entries) {
            if (Float.compare(e.getX(), x) == 0) return e;
        }
        return null;
    }

    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors == null ? new ArrayList<>() : new ArrayList<>(colors);
    }

    public List<Integer> getColors() { return Collections.unmodifiableList(colors); }

    /** The first colour. */
    public int getColor() { return colors.get(0); }

    /** The colour used for entry {@code index} (colours repeat). */
    public int getColor(int index) { return colors.get(index % colors.size()); }

    public void setValueTextColor(int color) { valueTextColor = color; }

    public int getValueTextColor() { return valueTextColor; }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    public boolean isDrawValuesEnabled() { return drawValues; }

    public void setHighLightColor(int color) { highLightColor = color; }

    public int getHighLightColor() { return highLightColor; }
}
