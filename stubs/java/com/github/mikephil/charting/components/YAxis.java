// Stand-in for the MPAndroidChart charting library, which no reachable registry serves: only the members this app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** A y axis: its range (fixed when set, else taken from the data), labels, grid lines and limit lines. */
public class YAxis {
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private boolean showOnlyMinMax;
    private YAxisValueFormatter valueFormatter;
    private final List<LimitLine> limitLines = new ArrayList<>();
    private Float axisMin;
    private Float axisMax;

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawLabels(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    /** When set, only the lowest and highest value of the axis are labelled. */
    public void setShowOnlyMinMax(boolean showOnlyMinMax) {
        this.showOnlyMinMax = showOnlyMinMax;
    }

    public boolean isShowOnlyMinMaxEnabled() {
        return showOnlyMinMax;
    }

    public void setValueFormatter(YAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public String getFormattedLabel(float value) {
        return valueFormatter == null ? String.valueOf(value) : valueFormatter.getFormattedValue(value, this);
    }

    public void addLimitLine(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public void setAxisMinValue(float min) {
        axisMin = min;
    }

    public void setAxisMaxValue(float max) {
        axisMax = max;
    }

    /** The set minimum, else the data's lowest value or 0, whichever is lower. */
    public float getAxisMinimum(float dataMin) {
        return axisMin != null ? axisMin : Math.min(0f, dataMin);
    }

    /** The set maximum, else the data's highest value or 0, whichever is higher. */
    public float getAxisMaximum(float dataMax) {
        return axisMax != null ? axisMax : Math.max(0f, dataMax);
    }
}
