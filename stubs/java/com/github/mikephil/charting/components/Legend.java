// Stand-in for MPAndroidChart's Legend (not served here): keeps what it is given; draws nothing.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private boolean drawInside = false;
    private List<LegendEntry> custom = new ArrayList<>();
    private boolean customSet = false;

    public void setOrientation(LegendOrientation orientation) { this.orientation = orientation; }

    public LegendOrientation getOrientation() { return orientation; }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) { verticalAlignment = alignment; }

    public LegendVerticalAlignment getVerticalAlignment() { return verticalAlignment; }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) { horizontalAlignment = alignment; }

    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontalAlignment; }

    public void setDrawInside(boolean drawInside) { this.drawInside = drawInside; }

    public boolean isDrawInsideEnabled() { return drawInside; }

    /** Replaces the legend's entries with a copy of {@code entries}. */
    public void setCustom(List<LegendEntry> entries) {
        custom = entries == null ? new ArrayList<>() : new ArrayList<>(entries);
        customSet = true;
    }

    public boolean isLegendCustom() { return customSet; }

    /** The custom entries last given to setCustom (empty if none); read-only. */
    public List<LegendEntry> getEntries() { return Collections.unmodifiableList(custom); }
}
