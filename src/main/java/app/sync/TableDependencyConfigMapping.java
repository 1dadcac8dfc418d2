/*
 * Fills, once when the class loads, an array indexed by TableDependencyConfig ordinal with case
 * numbers 1 to 4; constants that are not listed keep 0.
 */
package app.sync;

import com.norvezo.reader.db.sync.TableDependencyConfig;

// Maps TableDependencyConfig ordinals to switch case indexes.
public abstract class TableDependencyConfigMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[TableDependencyConfig.values().length];
        // Each assignment has its own try, so a constant absent from the enum at run time skips
        // only its own entry.
        try {
            mapping[TableDependencyConfig.Photo.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TableDependencyConfig.BookmarkedMeter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TableDependencyConfig.Meter.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TableDependencyConfig.MeterRegisters.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
