/*
 * Maps FieldType ordinals to case numbers 1 to 3 for PHOTO, SIGNATURE and MULTI_PHOTO; every other
 * constant reads 0.
 */
package com.norvezo.reader.rdc.viewmodel;

import com.norvezo.fieldwork.v2.FieldType;

public abstract class FieldTypeSwitchMap {
    public static final int[] fieldTypeMapping;

    static {
        int[] mapping = new int[FieldType.values().length];
        try {
            // A constant absent from the loaded FieldType throws NoSuchFieldError here, which only
            // leaves its own slot at 0.
            mapping[FieldType.PHOTO.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[FieldType.SIGNATURE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[FieldType.MULTI_PHOTO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        fieldTypeMapping = mapping;
    }
}
