// Stand-in for MPAndroidChart's Chart (not served here): a View that keeps what it is given and draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private T data;
    private OnChartValueSelectedListener listener;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public XAxis getXAxis() { return xAxis; }

    public void setData(T data) { this.data = data; }

    public T getData() { return data; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) { this.listener = listener; }

    public void notifyDataSetChanged() { invalidate(); }

    /** A tap on the entry at x of one data set: the listener hears of it, or of nothing when none is there. */
    public void highlightValue(float x, int dataSetIndex) {
        for (Entry e : data.getDataSetByIndex(dataSetIndex).getEntries()) {
            if (e.getX() == x) {
                listener.onValueSelected(e, new Highlight(x, dataSetIndex));
                return;
            }
        }
        listener.onNothingSelected();
    }
}
