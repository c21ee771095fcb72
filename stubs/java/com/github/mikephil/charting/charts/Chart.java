// Stand-in for MPAndroidChart's Chart base (not served here): keeps what it is given; draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private T data;
    private OnChartValueSelectedListener listener;
    private Highlight lastHighlight;
    private int notifyCount;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public XAxis getXAxis() { return xAxis; }

    public void setData(T data) { this.data = data; }

    public T getData() { return data; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public OnChartValueSelectedListener getOnChartValueSelectedListener() { return listener; }

    public void notifyDataSetChanged() { notifyCount++; }

    /** How many times notifyDataSetChanged() has been called. */
    public int getNotifyDataSetChangedCount() { return notifyCount; }

    /** The highlight of the last successful highlightValue call, or null. */
    public Highlight getLastHighlight() { return lastHighlight; }

    /**
     * Simulates a tap: looks for the first entry whose x equals {@code x} in data set
     * {@code dataSetIndex} and reports it to the listener; reports onNothingSelected() when none.
     */
    public void highlightValue(float x, int dataSetIndex) {
        Entry found = null;
        if (data != null && dataSetIndex >= 0 && dataSetIndex < data.getDataSetCount()) {
            DataSet<?> set = data.getDataSetByIndex(dataSetIndex);
            if (set != null) found = set.getEntryForXValue(x);
        }
        if (found == null) {
            lastHighlight = null;
            if (listener != null) listener.onNothingSelected();
        } else {
            lastHighlight = new Highlight(x, dataSetIndex);
            if (listener != null) listener.onValueSelected(found, lastHighlight);
        }
    }
}
