// Stand-in for the MPAndroidChart charting library, which no reachable registry serves: only the members this app calls.
package com.github.mikephil.charting.components;

/** The x axis: the bar labels, with optional grid lines between the bars. */
public class XAxis {
    private boolean drawGridLines = true;

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }
}
