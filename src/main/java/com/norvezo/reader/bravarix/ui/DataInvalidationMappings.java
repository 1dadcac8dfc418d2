/*
 * Builds a table once, when the class loads, from each DataInvalidationType ordinal to case 1, 2
 * or 3, for ListSequence, ListItemContent and RenviTiaContent.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.viewmodel.DataInvalidationType;

public abstract class DataInvalidationMappings {
    /**
     * Slots for constants not named here stay 0. A named constant missing at run time throws
     * NoSuchFieldError, which is caught, so its slot also stays 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[DataInvalidationType.values().length];
        try {
            iArr[DataInvalidationType.ListSequence.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[DataInvalidationType.ListItemContent.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[DataInvalidationType.RenviTiaContent.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
