// Stand-in for MPAndroidChart's LargeValueFormatter (not served here): shortens values with k, m, b and t, e.g. 1500 as
// "1.5k" and 2000000 as "2m", with one decimal at most.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class LargeValueFormatter implements IValueFormatter, IAxisValueFormatter {
    private static final String[] SUFFIXES = {"", "k", "m", "b", "t"};
    private final DecimalFormat format = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US));

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex) {
        return format(value);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return format(value);
    }

    private String format(double value) {
        int i = 0;
        while (i < SUFFIXES.length - 1 && Math.abs(Math.round(value * 10) / 10.0) >= 1000) {
            value /= 1000;
            i++;
        }
        return format.format(value) + SUFFIXES[i];
    }
}
