// Stand-in for MPAndroidChart's ComponentBase (not served here): keeps what it is given; draws nothing.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    public boolean enabled = true;
    public int textColor = 0xFF000000;
    public float textSize = 10f;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public void setTextColor(int color) { textColor = color; }

    public void setTextSize(float size) { textSize = size; }
}
