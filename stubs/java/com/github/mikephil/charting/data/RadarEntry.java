// Stand-in for MPAndroidChart's RadarEntry (not served here): one radar value (x 0, y the value).
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {
    public RadarEntry(float value) {
        super(0f, value);
    }
}
