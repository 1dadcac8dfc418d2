/*
 * Builds at class load an AfterReadConfiguration ordinal table mapping READ_AND_GO_NEXT,
 * READ_AND_GO_BACK and READ_ONLY to 1, 2 and 3. Any constant not listed stays 0.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

import com.norvezo.syvivik.domain.AfterReadConfiguration;

// Ordinal lookup table for switches over AfterReadConfiguration.
public abstract class AfterReadConfigurationMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AfterReadConfiguration.values().length];
        // Each entry catches NoSuchFieldError on its own. A constant absent from the runtime enum
        // then leaves 0 rather than breaking class initialization.
        try {
            mapping[AfterReadConfiguration.READ_AND_GO_NEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AfterReadConfiguration.READ_AND_GO_BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AfterReadConfiguration.READ_ONLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
