/*
 * Builds a table, once when the class loads, that turns each FieldType constant's ordinal into a
 * fixed case number from 1 to 18. A switch over field types can then branch on these stable ints
 * whatever order the enum declares its constants in. The finished table is published through the
 * single public field.
 */
package com.norvezo.reader.rdc.activity;

import com.norvezo.fieldwork.v2.FieldType;

// Maps FieldType ordinals to switch case indices.
public abstract class FieldTypeWhenMappings {
    /**
     * Indexed by FieldType ordinal. Any ordinal not assigned below holds 0, which no case number
     * uses, so such a constant falls to a switch's default branch.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values().length so every ordinal of the loaded enum is a valid index.
        int[] mapping = new int[FieldType.values().length];
        // Each assignment has its own try. If a named constant is absent from the FieldType
        // present at run time, the resulting NoSuchFieldError skips only that entry, and every
        // later entry still gets its number.
        try {
            mapping[FieldType.GROUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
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
        // The field is set only after every entry has been attempted, so it always holds the whole
        // table.
        $EnumSwitchMapping$0 = mapping;
    }
}
