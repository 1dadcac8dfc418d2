/*
 * At class initialization, builds a table from MeterMedium ordinal to switch case number, so a
 * switch can index it instead of comparing constants.
 */
package com.norvezo.reader.syvivik.harwaremanagement;

import com.norvezo.common.model.MeterMedium;

/* Maps MeterMedium ordinals to the case numbers used when switching on a medium. */
public abstract class MeterMediumSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values() so every ordinal has a slot; a medium not listed here stays 0, which
        // matches none of the cases 1 to 4.
        int[] mapping = new int[MeterMedium.values().length];
        // A NoSuchFieldError, raised if the loaded MeterMedium lacks this constant, leaves only
        // that slot unset instead of failing class setup.
        try {
            mapping[MeterMedium.Gas.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MeterMedium.Heat.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MeterMedium.Electricity.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MeterMedium.Water.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
