/*
 * Lookup table, built once at class initialization, mapping a BridetraReadingType.ReadValidation
 * ordinal to a case number: NO_INDEX 1, MALFORMED 2, PENDING_G4_FRAME 3, VALID 4, any other 0. If
 * a constant is missing at runtime, its NoSuchFieldError is caught and its slot stays 0.
 */
package com.norvezo.reader.tortetix.readers.bridetra;

import com.norvezo.common.reading.bridetra.BridetraReadingType;

public abstract class BridetraReadValidationMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[BridetraReadingType.ReadValidation.values().length];
        try {
            mapping[BridetraReadingType.ReadValidation.NO_INDEX.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[BridetraReadingType.ReadValidation.MALFORMED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[BridetraReadingType.ReadValidation.PENDING_G4_FRAME.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[BridetraReadingType.ReadValidation.VALID.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
