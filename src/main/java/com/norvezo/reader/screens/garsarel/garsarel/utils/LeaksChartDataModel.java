/*
 * Holds the bar entries and labels for a leaks chart. The getters return the live lists, so
 * callers add to them directly.
 */
package com.norvezo.reader.screens.garsarel.garsarel.utils;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

public class LeaksChartDataModel {

    private List<BarEntry> leaksEntries = new ArrayList<>();
    private List<String> leaksLabels = new ArrayList<>();

    public List<BarEntry> getLeaksEntries() {
        return leaksEntries;
    }

    public List<String> getLeaksLabels() {
        return leaksLabels;
    }
}
