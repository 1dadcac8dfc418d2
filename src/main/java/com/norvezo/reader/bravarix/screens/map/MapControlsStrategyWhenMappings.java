/*
 * Assigns 1, 2 and 3 to the SingleRow, StackedRow and StackedGrid ordinals in an array sized by
 * the enum. Other ordinals stay 0, and a constant missing at run time is passed over through the
 * caught NoSuchFieldError.
 */
package com.norvezo.reader.bravarix.screens.map;

// Ordinal lookup table for switches over BravaRixMapControlsStrategy.
public abstract class MapControlsStrategyWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[BravaRixMapControlsStrategy.values().length];
        try {
            mapping[BravaRixMapControlsStrategy.SingleRow.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BravaRixMapControlsStrategy.StackedRow.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BravaRixMapControlsStrategy.StackedGrid.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
