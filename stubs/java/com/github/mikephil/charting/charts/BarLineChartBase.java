// Stand-in for MPAndroidChart's bar and line chart base (not served here): keeps what it is given; draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    public boolean dragEnabled = true, scaleEnabled = true, doubleTapToZoomEnabled = true, pinchZoom;
    public float visibleXRangeMaximum, visibleXRangeMinimum;
    public int maxVisibleValueCount = 100;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }

    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoomEnabled = enabled; }

    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }

    /**
     * The library turns this range into a zoom limit on the viewport; this stub only stores the
     * number.
     */
    public void setVisibleXRangeMaximum(float range) { visibleXRangeMaximum = range; }

    public void setVisibleXRangeMinimum(float range) { visibleXRangeMinimum = range; }

    public void setMaxVisibleValueCount(int count) { maxVisibleValueCount = count; }
}
