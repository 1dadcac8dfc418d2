/*
 * Builds one closed float range from 0 to 1 with Kotlin's rangeTo when the class loads; getRange
 * returns that same object on every call.
 */
package chart.palette;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class UnitIntervalHolder {
    public static final UnitIntervalHolder INSTANCE = new UnitIntervalHolder();
    public static final ClosedFloatingPointRange unitRange = RangesKt.rangeTo(0.0f, 1.0f);

    public final ClosedFloatingPointRange<Float> getRange() {
        return unitRange;
    }
}
