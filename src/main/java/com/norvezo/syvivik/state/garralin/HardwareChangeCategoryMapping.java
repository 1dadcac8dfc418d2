/*
 * Builds, once at class load, a table from each HardwareChangeCategory ordinal to a switch case
 * number, from WirelessProgressError 1 through Done 6. Categories that are not listed keep 0.
 * Callers index the table by ordinal, so the Forwarded slot holds 2 whatever Forwarded's ordinal
 * is.
 */
package com.norvezo.syvivik.state.garralin;

import com.norvezo.syvivik.viewmodel.configuration.HardwareChangeStatus;

public abstract class HardwareChangeCategoryMapping {
    // Maps each category's ordinal to its switch case index
    public static final int[] SWITCH_MAPPING;

    static {
        // Each store is guarded on its own. If a category name is gone at run time, its
        // NoSuchFieldError is swallowed and that slot stays 0, while the other five are still set.
        int[] mapping = new int[HardwareChangeStatus.HardwareChangeCategory.values().length];
        try {
            mapping[HardwareChangeStatus.HardwareChangeCategory.WirelessProgressError.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HardwareChangeStatus.HardwareChangeCategory.Forwarded.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HardwareChangeStatus.HardwareChangeCategory.Error.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HardwareChangeStatus.HardwareChangeCategory.Initial.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HardwareChangeStatus.HardwareChangeCategory.Configuring.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HardwareChangeStatus.HardwareChangeCategory.Done.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAPPING = mapping;
    }
}
