/*
 * Draws a list of report rows as a bar chart and copies the selected bar's fields into four text
 * views. The constructor sets up the chart once and registers this object as its selection
 * listener. setData then builds one bar per row, with the row's list position as its x value, and
 * ties the x-axis labels to the same list. Because onValueSelected turns a bar's x back into a
 * list index, data must stay the list that was passed to setData. After drawing, setData selects
 * the first bar by calling onValueSelected directly, so the text views are filled straight away.
 */
package com.cybelio.lionhunter.custom;

import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: BarChart控件封装
 */

public class CustomBarChart implements OnChartValueSelectedListener {
    private BarChart chart;
    /**
     * Indexes 0 to 3 are written by onValueSelected in this order: year, people, area and percent,
     * so the array needs at least four views.
     */
    public TextView[] tv;
    /**
     * Set by setData and read by both the selection handler and the x-axis formatter; a row's
     * index here equals its bar's x value.
     */
    public List<ReportData.ReportBarData> data;
    /**
     * Only the first setData call takes effect; finished then blocks every later call.
     */
    public boolean finished = false;

    public CustomBarChart(BarChart chart, TextView[] tv) {
        this.chart = chart;
        this.tv = tv;
        initChart();
    }

    /**
     * Runs once, from the constructor; registering this object as listener is what lets a tapped
     * bar refresh the text views.
     */
    private void initChart() {
        try {
            chart.getDescription().setEnabled(false);
            chart.getLegend().setEnabled(false); //右下角图标是否显示
            chart.getAxisRight().setEnabled(false);  //右侧Y轴是否显示
            chart.getAxisLeft().setEnabled(false);   //左侧竖轴是否显示
            chart.setDragEnabled(true);   //是否可以左右拖动
            chart.setScaleEnabled(true);  //是否可以缩放
            chart.setDoubleTapToZoomEnabled(false); //双击缩放
            chart.setPinchZoom(false);   //如果禁用，缩放时x轴与y轴比例自适应；启用则以单点为例进行缩放
            chart.setOnChartValueSelectedListener(this);   //选点监听器
        } catch (Exception e) {
            Log.e("CustomBarChart", "initChart: " + e.toString());
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        try {
            // The entry's x is the row index set in setData, so the third bar has x 2 and shows
            // data.get(2); h is never read, and any exception, such as a null data or a short tv
            // array, is logged after the views already set keep their new text.
            int index = (int) e.getX();
            ReportData.ReportBarData item = data.get(index);
            tv[0].setText(String.format("%s年", item.year));
            tv[1].setText(String.format("%s万人", item.people));
            tv[2].setText(String.format("%s人口", item.area));
            tv[3].setText(String.format("占全市人口%s", item.percent));
        } catch (Exception ex) {
            Log.e("CustomBarChart", "onValueSelected: " + ex.toString());
        }
    }

    @Override
    public void onNothingSelected() {

    }

    public void setData(List<ReportData.ReportBarData> data) {
        if (finished) return;
        this.data = data;
        List<BarEntry> entries = new ArrayList<>();
        try {
            for (int i = 0; i < data.size(); i++) {
                // people must parse as a float; a bad value throws, the catch logs it, and
                // finished stays false, so a later setData call runs again.
                float value = Float.parseFloat(data.get(i).people);  //加载数值
                BarEntry entry = new BarEntry(i, value);
                entries.add(entry);
            }

            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //设置X坐标显示位置
            xAxis.setDrawAxisLine(false); //绘制x轴线
            xAxis.setDrawGridLines(false); //绘制竖向网格线
            xAxis.setTextSize(8);
            xAxis.setTextColor(Color.parseColor("#1F305F"));
            // Keeps the first and last bars off the edges. For example, with 5 items the axis runs
            // from -0.1 to 4.1.
            xAxis.setAxisMinimum(-0.1f); //留出余量
            xAxis.setAxisMaximum(data.size() - 1 + 0.1f); //留出余量
            xAxis.setValueFormatter((value, axis) -> {
                // The cast truncates, so a position of 2.7 labels with row 2; values outside 0 to
                // size-1 are clamped to the first or last row's area.
                int index = (int) value;
                if (index < 0) index = 0;
                else if (index >= data.size()) index = data.size() - 1;
                return data.get(index).area;
            });

            BarDataSet dataSet = new BarDataSet(entries, "");
            dataSet.setValueTextColor(Color.parseColor("#1F305F")); //字体颜色
            dataSet.setColor(Color.parseColor("#1F305F")); //柱状颜色
            dataSet.setHighLightColor(Color.parseColor("#FF6F0F"));
            dataSet.setHighLightAlpha(255);

            BarData barData = new BarData(dataSet);
            // Shortens large bar values with magnitude suffixes in the value labels.
            barData.setValueFormatter(new LargeValueFormatter());
            barData.setBarWidth(0.1f); //宽度
            barData.setValueTextSize(8);

            // Drag is enabled in initChart, so rows beyond the first eight are reached by
            // scrolling.
            chart.setVisibleXRangeMaximum(8); //一页显示的数量
            chart.setVisibleXRangeMinimum(0); //最小显示的数量
            chart.setMaxVisibleValueCount(8); //最多显示的数量
            chart.setData(barData);
            chart.invalidate();
            // finished is set before the first entry is read. An empty list still locks the chart,
            // and the exception from get(0) is logged.
            finished = true;
            // A null Highlight is accepted here because onValueSelected reads only the entry.
            onValueSelected(entries.get(0), null);
        } catch (Exception e) {
            Log.e("CustomBarChart", "setData: " + e.toString());
        }
    }
}
