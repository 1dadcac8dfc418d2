/*
 * Builds a table once, at class load, indexed by ProvisioningState ordinal. The table gives seven
 * of its constants the numbers 1 to 7 in the order listed. Any other slot stays 0.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.state.ProvisioningState;

// Maps ProvisioningState ordinals to branch indices.
public abstract class ProvisioningStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The length comes from values().length, so every ordinal of the enum loaded at run time
        // fits.
        int[] mapping = new int[ProvisioningState.values().length];
        // Each store has its own NoSuchFieldError catch, so a constant missing at run time leaves
        // only its own slot at 0 and the rest still fill in.
        try {
            mapping[ProvisioningState.NO_VALID_PROFILES.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ProvisioningState.REQUIRES_PROVISION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ProvisioningState.PROFILE_NOT_APPLIED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ProvisioningState.FAILED_PROVISION.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ProvisioningState.SUPPRESS_PROVISIONING.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ProvisioningState.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ProvisioningState.SUCCESS_PROVISION.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
