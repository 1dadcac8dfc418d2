/*
 * Holds the bar entries, labels and colours for an fdrs chart, together with the meter type and
 * the smallest and largest fdr bounds. The getters hand out the live lists rather than copies, so
 * callers fill the chart data in place.
 */
package com.norvezo.reader.screens.garsarel.garsarel.utils;

import com.github.mikephil.charting.data.BarEntry;
import com.norvezo.common.model.MeterType;

import java.util.ArrayList;
import java.util.List;

public class FdrsChartDataModel {

    private List<BarEntry> fdrsEntries = new ArrayList<>();
    private List<String> fdrsLabels = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    /**
     * The bounds start at 10000 and 0 and change only through their setters. A model that is never
     * updated therefore reports a smallest value above its largest.
     */
    private long smallestFdr = 10000;
    private long largestFdr = 0;
    private MeterType meterType;

    public FdrsChartDataModel(MeterType meterType) {
        this.meterType = meterType;
    }

    public MeterType getMeterType() {
        return meterType;
    }

    public List<BarEntry> getFdrsEntries() {
        return fdrsEntries;
    }

    public List<String> getFdrsLabels() {
        return fdrsLabels;
    }

    public long getSmallestFdr() {
        return smallestFdr;
    }

    public void setSmallestFdr(long smallestFdr) {
        this.smallestFdr = smallestFdr;
    }

    public long getLargestFdr() {
        return largestFdr;
    }

    public void setLargestFdr(long largestFdr) {
        this.largestFdr = largestFdr;
    }

    public List<Integer> getColors() {
        return colors;
    }
}
