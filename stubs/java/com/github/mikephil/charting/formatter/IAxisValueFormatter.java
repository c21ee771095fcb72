// Stand-in for MPAndroidChart's IAxisValueFormatter (not served here): turns an axis value into a label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

@FunctionalInterface
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
