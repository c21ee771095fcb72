/*
 * Wraps an MPAndroidChart LineChart. The constructor turns off the description, legend, right axis
 * and zooming. setData turns each KeyValue into a point whose x is its index and whose y is its
 * parsed Value, and labels the x axis with the Keys.
 */
package com.cybelio.lionhunter.custom;

import android.graphics.Color;
import android.util.Log;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: LineChart控件封装
 */

public class CustomLineChart {
    private LineChart chart;

    public CustomLineChart(LineChart chart) {
        this.chart = chart;
        initChart();
    }

    private void initChart() {
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.setScaleEnabled(false);
    }

    /**
     * Each item is a point (index, Value) labelled Key on the x axis.
     */
    public void setData(List<KeyValue> data) {
        List<Entry> entries = new ArrayList<>();
        try {
            for (int i = 0; i < data.size(); i++) {
                // A Value that is not a number makes parseFloat throw. The catch below logs it,
                // and because chart.setData has not run yet, the chart keeps its old data.
                entries.add(new Entry(i, Float.parseFloat(data.get(i).Value)));
            }

            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setTextColor(Color.parseColor("#1F305F"));
            xAxis.setValueFormatter((value, axis) -> {
                // Clamps the axis value to a valid index. With 3 items, -0.5 becomes 0, and 3.7
                // becomes 3 and then 2, so the first and last labels repeat past the ends.
                int index = Math.max(0, Math.min((int) value, data.size() - 1));
                return data.get(index).Key;
            });

            LineDataSet dataSet = new LineDataSet(entries, "");
            dataSet.setColor(Color.parseColor("#1F305F"));
            dataSet.setCircleColor(Color.parseColor("#FF6F0F"));
            dataSet.setLineWidth(1.5f);
            // The new LineData replaces whatever the chart showed before, and invalidate redraws
            // it.
            chart.setData(new LineData(dataSet));
            chart.invalidate();
        } catch (Exception e) {
            Log.e("CustomLineChart", "setData: " + e.toString());
        }
    }
}
