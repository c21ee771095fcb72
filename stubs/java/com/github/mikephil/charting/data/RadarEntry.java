// Stand-in for MPAndroidChart's RadarEntry (not served here): one radar value (x is 0, y is the value).
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {
    public RadarEntry(float value) {
        super(0f, value);
    }

    public float getValue() { return getY(); }
}
