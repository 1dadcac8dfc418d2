package com.norvezo.reader.driveby.ui;

import com.norvezo.reader.driveby.utils.MeterMarker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Holds the MeterMarker enum constants as an EnumEntries list, built once when the class loads.
 */
public abstract class MeterMarkerEntries {
    public static final EnumEntries entries$0 = EnumEntriesKt.enumEntries(MeterMarker.values());
}
