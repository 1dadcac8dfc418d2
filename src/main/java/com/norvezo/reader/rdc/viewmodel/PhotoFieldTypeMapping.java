/*
 * Maps PHOTO, SIGNATURE and MULTI_PHOTO ordinals to switch cases 1 to 3. Every other FieldType
 * stays 0 and falls to the default branch, and any constant absent at run time is skipped.
 */
package com.norvezo.reader.rdc.viewmodel;

import com.norvezo.fieldwork.v2.FieldType;

public abstract class PhotoFieldTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[FieldType.values().length];
        try {
            iArr[FieldType.PHOTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.SIGNATURE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.MULTI_PHOTO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
