/*
 * Builds, once at class initialization, a table indexed by FieldType ordinal whose entries are
 * case numbers 1 to 18 read by a switch over FieldType. A constant that is not listed keeps 0, so
 * the switch takes its default branch for it. Each assignment has its own try, so a constant
 * missing from the FieldType present at run time throws NoSuchFieldError only for that entry. That
 * entry stays 0 and the rest of the table is still filled.
 */
package com.norvezo.reader.rdc.viewmodel;

import com.norvezo.fieldwork.v2.FieldType;

public abstract class FieldTypeIndexMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sizing the table from values().length makes every ordinal a valid index.
        int[] iArr = new int[FieldType.values().length];
        try {
            // These numbers must match the case labels of the switch that reads this table. Here
            // PHOTO is 3, while FieldTypeOrderMapping gives it 15.
            iArr[FieldType.MULTI_VALUE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.PHOTO.ordinal()] = 3;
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
            iArr[FieldType.INDEX.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.PARAGRAPH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.SELECT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.MULTI_SELECT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.TEXT_AREA.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.DATE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.DATE_TIME.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.GPS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.MULTI_PHOTO.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.BARCODE_SCANNER.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.SIGNATURE.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.INTEGER.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FieldType.GROUP.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        // The static field is assigned only after all entries are written, so readers never see a
        // partly filled table.
        $EnumSwitchMapping$0 = iArr;
    }
}
