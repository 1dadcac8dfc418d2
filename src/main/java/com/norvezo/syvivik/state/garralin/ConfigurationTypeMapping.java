/*
 * Builds, once at class load, a table from each ConfigurationType ordinal to a switch case number:
 * Itron 1, Rfct 2, NFC 3, Norrivia 4, and any other constant 0. Each store has its own try, so a
 * constant missing at run time only leaves its slot at 0.
 */
package com.norvezo.syvivik.state.garralin;

import com.norvezo.syvivik.viewmodel.injected.ConfigurationType;

public abstract class ConfigurationTypeMapping {
    // Maps each configuration type's ordinal to its switch case index
    public static final int[] SWITCH_MAPPING;

    static {
        int[] mapping = new int[ConfigurationType.values().length];
        try {
            mapping[ConfigurationType.Itron.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConfigurationType.Rfct.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConfigurationType.NFC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConfigurationType.Norrivia.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAPPING = mapping;
    }
}
