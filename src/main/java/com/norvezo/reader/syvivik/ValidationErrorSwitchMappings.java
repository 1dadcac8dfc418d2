/*
 * Builds a table at class load that turns SyviVikValidationError ordinals into case numbers 1 to 5
 * for a switch elsewhere.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.syvivik.domain.validation.SyviVikValidationError;

// Ordinal-to-branch table for switches over SyviVikValidationError.
public abstract class ValidationErrorSwitchMappings {
    /**
     * Indexed by SyviVikValidationError ordinal: HiCheckFailedRed 1, LoCheckFailedRed 2,
     * NoUsage 3, NegativeFlow 4, DetectedRollover 5. Any other error stays 0, the default branch.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Zero-filled and sized to the enum, so any error ordinal is a valid index and unlisted
        // errors read 0.
        int[] mapping = new int[SyviVikValidationError.values().length];
        // Catching NoSuchFieldError keeps class loading going if a listed error is absent at run
        // time; its slot stays 0.
        try {
            mapping[SyviVikValidationError.HiCheckFailedRed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SyviVikValidationError.LoCheckFailedRed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SyviVikValidationError.NoUsage.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SyviVikValidationError.NegativeFlow.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SyviVikValidationError.DetectedRollover.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
