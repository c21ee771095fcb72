/*
 * Robolectric test of CustomBarChart. The first setData puts one bar per item at x = index with
 * the people figure as height, and writes the first item into four TextViews. Tapping a bar
 * rewrites the texts for that item, a later setData changes nothing, and the x-axis labels clamp
 * out-of-range values to the ends.
 */
package com.cybelio.lionhunter.custom;

import static org.junit.Assert.*;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CustomBarChartTest {
    /**
     * Builds one bar's data from year, people, area and percent.
     */
    static ReportData.ReportBarData d(String y, String p, String a, String c) {
        ReportData.ReportBarData r = new ReportData.ReportBarData();
        r.year = y; r.people = p; r.area = a; r.percent = c;
        return r;
    }

    /**
     * Joins the four texts, each followed by "|", so one string can be compared.
     */
    static String t(TextView[] tv) {
        String s = "";
        for (TextView v : tv) s += v.getText() + "|";
        return s;
    }

    @Test
    public void firstDataFillsChartAndTextsTapShowsItemLaterDataIgnored() {
        Context c = RuntimeEnvironment.getApplication();
        BarChart chart = new BarChart(c, null);
        TextView[] tv = {new TextView(c), new TextView(c), new TextView(c), new TextView(c)};
        CustomBarChart bc = new CustomBarChart(chart, tv);
        bc.setData(Arrays.asList(d("2019", "12.5", "南山", "10%"), d("2020", "30", "福田", "20%")));
        BarData data = chart.getData();
        DataSet<?> s = data.getDataSetByIndex(0);
        assertEquals(2, s.getEntryCount());
        assertEquals(0f, s.getEntryForIndex(0).getX(), 0);
        assertEquals(12.5f, s.getEntryForIndex(0).getY(), 0);
        assertEquals(1f, s.getEntryForIndex(1).getX(), 0);
        assertEquals(30f, s.getEntryForIndex(1).getY(), 0);
        // The texts get the suffixes 年, 万人 and 人口, and the percent gets the prefix 占全市人口.
        assertEquals("2019年|12.5万人|南山人口|占全市人口10%|", t(tv));
        // Highlights x = 1 in data set 0, as a tap on the second bar would.
        chart.highlightValue(1, 0);
        assertEquals("2020年|30万人|福田人口|占全市人口20%|", t(tv));
        bc.setData(Arrays.asList(d("2021", "1", "罗湖", "5%")));
        // The same BarData object stays in place, so the second call did not replace the data.
        assertSame(data, chart.getData());
        assertEquals("2020年|30万人|福田人口|占全市人口20%|", t(tv));
        IAxisValueFormatter f = chart.getXAxis().getValueFormatter();
        // -1 clamps to the first label and 2.1 to the last.
        assertEquals("南山", f.getFormattedValue(-1f, null));
        assertEquals("福田", f.getFormattedValue(2.1f, null));
    }
}
