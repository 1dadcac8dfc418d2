/*
 * Builds a lookup table from each FieldType ordinal to a case number from 1 to 18. A switch over
 * field types can then branch on a plain int. The table is filled once, when the class loads, and
 * only read after that.
 */
package com.norvezo.reader.rdc.activity;

import com.norvezo.fieldwork.v2.FieldType;

// Maps FieldType ordinals to the case indices used by switches over field types.
public abstract class FieldTypeMapping {
    /**
     * Indexed by ordinal. A slot that was never assigned keeps 0, which matches no case, so such a
     * switch takes its default branch.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values().length so that every ordinal has a slot. The JVM fills a new int
        // array with zeros.
        int[] mapping = new int[FieldType.values().length];
        // Each assignment has its own guard. If a constant is missing from the FieldType loaded at
        // run time, the NoSuchFieldError is swallowed, that slot stays 0, and the remaining
        // constants are still mapped.
        try {
            mapping[FieldType.GROUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Example: if TEXT has ordinal 4, then mapping[4] becomes 2 and a lookup for TEXT
            // yields case 2.
            mapping[FieldType.TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldType.CHECKBOX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldType.DECIMAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldType.INTEGER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldType.INDEX.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldType.PARAGRAPH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldType.SELECT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldType.MULTI_SELECT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldType.TEXT_AREA.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldType.DATE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldType.DATE_TIME.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldType.GPS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldType.PHOTO.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldType.MULTI_PHOTO.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldType.BARCODE_SCANNER.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldType.SIGNATURE.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldType.MULTI_VALUE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every slot is written, so readers see the complete table.
        $EnumSwitchMapping$0 = mapping;
    }
}
