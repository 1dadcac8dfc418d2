/*
 * Fills, once at class load, a table indexed by AfterReadConfiguration ordinal: READ_AND_GO_NEXT
 * gives 1, READ_AND_GO_BACK gives 2 and READ_ONLY gives 3.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

import com.norvezo.syvivik.domain.AfterReadConfiguration;

/** Maps AfterReadConfiguration ordinals to when-branch indices. */
public abstract class AfterReadConfigurationSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Unset slots keep 0, which matches no branch. A constant missing at runtime throws
        // NoSuchFieldError, which is caught below, so its slot also stays 0.
        int[] mapping = new int[AfterReadConfiguration.values().length];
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
