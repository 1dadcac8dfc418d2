/*
 * Holds three static lookup tables built once when the class initialises. They map enum ordinals
 * to case numbers starting at 1, for switches over MeterList.TorteTixMeterListIconState,
 * VisualSummary and ListReadStatus. Each table is sized from values().length, so every ordinal
 * indexes in range, and a constant not assigned below reads 0. Each assignment has its own
 * NoSuchFieldError catch, so a constant absent at runtime leaves its slot at 0 without stopping
 * the remaining assignments or class loading.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.api.ListReadStatus;
import com.norvezo.syvivik.domain.validation.VisualSummary;

public abstract class BravaRixEnumMappings {
    /**
     * Indexed by icon state ordinal: Active gives 1, FrameReceived 2, Failed 3, and any other
     * state 0.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Indexed by VisualSummary ordinal: RedHigh gives 1, AmberHigh 2, AmberLow 3, RedLow 4.
     */
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        int[] iconStateMapping = new int[MeterList.TorteTixMeterListIconState.values().length];
        try {
            iconStateMapping[MeterList.TorteTixMeterListIconState.Active.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iconStateMapping[MeterList.TorteTixMeterListIconState.FrameReceived.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iconStateMapping[MeterList.TorteTixMeterListIconState.Failed.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iconStateMapping;
        int[] visualSummaryMapping = new int[VisualSummary.values().length];
        try {
            visualSummaryMapping[VisualSummary.RedHigh.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            visualSummaryMapping[VisualSummary.AmberHigh.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            visualSummaryMapping[VisualSummary.AmberLow.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            visualSummaryMapping[VisualSummary.RedLow.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = visualSummaryMapping;
        // Seven ListReadStatus constants take 1 through 7 in the order below; any other constant
        // in values() stays 0.
        int[] readStatusMapping = new int[ListReadStatus.values().length];
        try {
            readStatusMapping[ListReadStatus.Read.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            readStatusMapping[ListReadStatus.Skipped.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            readStatusMapping[ListReadStatus.SkipRetain.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            readStatusMapping[ListReadStatus.Alarmed.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            readStatusMapping[ListReadStatus.Encrypted.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            readStatusMapping[ListReadStatus.PartialRead.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            readStatusMapping[ListReadStatus.Unread.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = readStatusMapping;
    }
}
