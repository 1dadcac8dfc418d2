/*
 * Builds selection keys for time intervals, each of which can carry a device-side value of type T
 * to compare against. The interval constructors pass the class's simple name, "INTERVAL", the
 * interval text and an upper-cased unit label to the superclass. The varargs constructors pass
 * "VALUE" and the caller's own strings instead. matchByteValue compares the stored value by
 * equality.
 */
package com.evnevan.device.module.common.types;

import java.util.Locale;

import javax.measure.Unit;
import javax.measure.quantity.Time;

import org.apache.commons.lang3.StringUtils;

public final class SelectableTimeInterval<T> extends AbstractSelectionKey {
    private static final String INTERVAL_NAME = "INTERVAL";

    private static final String VALUE_NAME = "VALUE";

    private final T byteValue;

    public SelectableTimeInterval(final int value, final Unit<Time> unit) {
        this(value, unit, null);
    }

    public SelectableTimeInterval(final int value, final Unit<Time> unit, final T byteValue) {
        // The unit label is the unit's name if it is not blank, else its symbol if that is not
        // blank, else its toString. Locale.US keeps the upper-casing the same on every default
        // locale; a null unit throws at unit.getName().
        super(SelectableTimeInterval.class.getSimpleName(),
                INTERVAL_NAME,
                Integer.toString(value),
                StringUtils.isNotBlank(unit.getName())
                        ? unit.getName().toUpperCase(Locale.US)
                        : StringUtils.isNotBlank(unit.getSymbol())
                                ? unit.getSymbol().toUpperCase(Locale.US)
                                : unit.toString().toUpperCase(Locale.US));

        this.byteValue = byteValue;
    }

    public SelectableTimeInterval(final String displayValue, final Unit<Time> unit, final T rawValue) {
        super(SelectableTimeInterval.class.getSimpleName(),
                INTERVAL_NAME,
                displayValue,
                StringUtils.isNotBlank(unit.getName())
                        ? unit.getName().toUpperCase(Locale.US)
                        : StringUtils.isNotBlank(unit.getSymbol())
                                ? unit.getSymbol().toUpperCase(Locale.US)
                                : unit.toString().toUpperCase(Locale.US));

        this.byteValue = rawValue;
    }

    public SelectableTimeInterval(final String... keys) {
        // Delegates to the (T, String...) constructor with no byte value, so matchByteValue is
        // true only for null.
        this(null, keys);
    }

    public SelectableTimeInterval(final T byteValue, final String... value) {
        super(SelectableTimeInterval.class.getSimpleName(),
                VALUE_NAME,
                value);
        this.byteValue = byteValue;
    }

    public final T getByteValue() {
        return this.byteValue;
    }

    /**
     * A null stored value matches only null; otherwise equals decides, so an equal but distinct
     * object also matches.
     */
    public final boolean matchByteValue(final T value) {
        return this.byteValue == null
                ? value == null
                : this.byteValue.equals(value);
    }
}
