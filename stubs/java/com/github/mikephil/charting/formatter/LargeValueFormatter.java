// Stand-in for MPAndroidChart's LargeValueFormatter (not served here): shortens values with k/m/b/t suffixes,
// e.g. 950 -> "950", 1500 -> "1.5k", 2000000 -> "2m", 1200000000 -> "1.2b" (one decimal at most).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class LargeValueFormatter implements IValueFormatter, IAxisValueFormatter {
    private static final String[] SUFFIXES = {"", "k", "m", "b", "t"};

    private final DecimalFormat format;

    public LargeValueFormatter() {
        format = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex) {
        return format(value);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return format(value);
    }

    /** The short form of {@code value}. */
    public String format(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) return String.valueOf(value);
        double scaled = value;
        int i = 0;
        // Step up while the rounded number would still show four or more integer digits.
        while (i < SUFFIXES.length - 1 && Math.abs(round(scaled)) >= 1000) {
            scaled /= 1000;
            i++;
        }
        String text = format.format(round(scaled));
        if (text.equals("-0")) text = "0";
        return text + SUFFIXES[i];
    }

    private static double round(double v) {
        return Math.round(v * 10) / 10.0;
    }
}
