// Stand-in for MPAndroidChart's IValueFormatter (not served here): turns an entry's value into a label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

@FunctionalInterface
public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex);
}
