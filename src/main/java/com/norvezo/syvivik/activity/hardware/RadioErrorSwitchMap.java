package com.norvezo.syvivik.activity.hardware;

import com.norvezo.domain.wirelessreading.RadioError;

public abstract class RadioErrorSwitchMap {
    // Maps RadioError ordinals to the branch numbers of a when over RadioError.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[RadioError.values().length];
        // Each entry is guarded on its own, so a constant absent at run time leaves its slot at 0
        // instead of failing class initialization. Unlisted ordinals also stay 0.
        try {
            mapping[RadioError.CoordinationCancelled.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RadioError.TorteTixDidNotStop.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
