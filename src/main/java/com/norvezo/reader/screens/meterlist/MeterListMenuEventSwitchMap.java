/*
 * Translates MeterListMenuEvent constants into small case numbers, built once when the class
 * loads, so a switch can branch on a fixed number rather than the enum's ordinal.
 */
package com.norvezo.reader.screens.meterlist;

/**
 * Maps {@link MeterListMenuEvent} ordinals to switch case numbers.
 */
public abstract class MeterListMenuEventSwitchMap
{
    /**
     * Indexed by ordinal: OnAddAdhocReading gives 1 through OnAfterMeterListMenuFragmentLaunched
     * giving 4, and any other constant reads 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MeterListMenuEvent.values().length];
        // A listed constant missing at run time raises NoSuchFieldError, which is swallowed so its
        // slot stays 0 instead of class loading failing.
        try {
            mapping[MeterListMenuEvent.OnAddAdhocReading.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MeterListMenuEvent.OnAddNewMeterMenu.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MeterListMenuEvent.OnResequence.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MeterListMenuEvent.OnAfterMeterListMenuFragmentLaunched.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
