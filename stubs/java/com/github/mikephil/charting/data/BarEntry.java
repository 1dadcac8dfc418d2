// Stand-in for the MPAndroidChart charting library, which no reachable registry serves: only the members this app calls.
package com.github.mikephil.charting.data;

/** One bar: its value and its position on the x axis. */
public class BarEntry extends Entry {
    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
