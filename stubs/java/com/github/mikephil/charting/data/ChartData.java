// Stand-in for MPAndroidChart's ChartData (not served here): holds data sets and value styling.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends DataSet<?>> {
    private final List<T> dataSets;
    private IValueFormatter valueFormatter;
    public float valueTextSize = 10f;

    @SafeVarargs
    protected ChartData(T... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public T getDataSetByIndex(int index) { return dataSets.get(index); }

    public void setValueFormatter(IValueFormatter formatter) { valueFormatter = formatter; }

    public IValueFormatter getValueFormatter() { return valueFormatter; }

    /**
     * Only stores the size here; the library applies it to every data set.
     */
    public void setValueTextSize(float size) { valueTextSize = size; }
}
