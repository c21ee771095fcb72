// Stand-in for MPAndroidChart's AxisBase (not served here): keeps what it is given; draws nothing.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public boolean drawAxisLine = true, drawGridLines = true, drawLabels = true, forceLabels;
    public float axisMinimum, axisMaximum;
    public int labelCount = 6;
    private IAxisValueFormatter valueFormatter;

    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }

    public void setAxisMinimum(float min) { axisMinimum = min; }

    public void setAxisMaximum(float max) { axisMaximum = max; }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) { valueFormatter = formatter; }

    /**
     * Gives null when no formatter was set, unlike the library, which then creates a default
     * formatter.
     */
    public IAxisValueFormatter getValueFormatter() { return valueFormatter; }
}
