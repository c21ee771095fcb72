// Stand-in for MPAndroidChart's Legend (not served here): keeps what it is given; draws nothing.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    public LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    public LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    public boolean drawInside;
    private List<LegendEntry> entries = new ArrayList<>();

    public void setOrientation(LegendOrientation orientation) { this.orientation = orientation; }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) { verticalAlignment = alignment; }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) { horizontalAlignment = alignment; }

    public void setDrawInside(boolean drawInside) { this.drawInside = drawInside; }

    public void setCustom(List<LegendEntry> entries) { this.entries = new ArrayList<>(entries); }

    /**
     * Returns a list here, while the library's getEntries gives an array.
     */
    public List<LegendEntry> getEntries() { return entries; }
}
