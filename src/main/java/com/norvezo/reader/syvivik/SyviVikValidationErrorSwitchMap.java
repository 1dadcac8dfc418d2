/*
 * Maps SyviVikValidationError ordinals to case numbers 1 to 5 for HiCheckFailedRed,
 * LoCheckFailedRed, NoUsage, NegativeFlow and DetectedRollover; every other constant, such as
 * FormatIncorrect, reads 0.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.syvivik.domain.validation.SyviVikValidationError;

public abstract class SyviVikValidationErrorSwitchMap {
    public static final int[] validationErrorMapping;

    static {
        int[] mapping = new int[SyviVikValidationError.values().length];
        // Each assignment is guarded separately, so a constant missing from the loaded enum leaves
        // only its own slot at 0.
        try {
            mapping[SyviVikValidationError.HiCheckFailedRed.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[SyviVikValidationError.LoCheckFailedRed.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[SyviVikValidationError.NoUsage.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[SyviVikValidationError.NegativeFlow.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[SyviVikValidationError.DetectedRollover.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        validationErrorMapping = mapping;
    }
}
