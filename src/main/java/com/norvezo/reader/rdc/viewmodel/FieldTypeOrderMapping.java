/*
 * Builds a second FieldType ordinal table with its own case numbering, 1 to 18, for a different
 * switch. This one puts GROUP second, puts INTEGER straight after DECIMAL, and moves PHOTO down to
 * 15. Unlisted constants stay 0, which sends them to the switch's default branch. A constant
 * absent at run time is skipped through its own NoSuchFieldError catch, so the other entries are
 * still filled.
 */
package com.norvezo.reader.rdc.viewmodel;

import com.norvezo.fieldwork.v2.FieldType;

public abstract class FieldTypeOrderMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // One slot per FieldType constant, so any ordinal indexes inside the array.
        int[] iArr = new int[FieldType.values().length];
        try {
            // The switch reading this table depends on these exact numbers, so renumbering an
            // entry requires changing the matching case labels as well.
            iArr[FieldType.MULTI_VALUE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.GROUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.CHECKBOX.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.DECIMAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.INTEGER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.INDEX.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.PARAGRAPH.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.SELECT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.MULTI_SELECT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.TEXT_AREA.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.DATE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.DATE_TIME.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.GPS.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.PHOTO.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.MULTI_PHOTO.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.BARCODE_SCANNER.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.SIGNATURE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        // The table becomes visible only once it is complete.
        $EnumSwitchMapping$0 = iArr;
    }
}
