package com.evnevan.device.module.common.types;

import java.util.Objects;

/**
 * Selection key for a threshold with its raw values. The SMALL form keys on major and minor, the
 * PIPE_BURST form on minor only.
 */
public class SelectableThreshold<T> extends AbstractSelectionKey {
    public static enum EnumQuantity {
        SMALL,
        PIPE_BURST,
    }

    private final T[] rawValue;

    /**
     * Construct from values.
     * 
     * @param major
     * @param minor
     * @param rawValues The raw values that this instance matches.
     */
    @SafeVarargs
    public SelectableThreshold(final int major, final int minor, final T... rawValues) {
        super(SelectableThreshold.class.getSimpleName(),
                EnumQuantity.SMALL.name(),
                Integer.toString(major),
                Integer.toString(minor));
        // Copying keeps later writes to the caller's array from changing what this instance
        // matches. A null array stays null.
        this.rawValue = rawValues == null
                ? null
                : rawValues.clone();
    }

    /**
     * Construct from values.
     * 
     * @param minor
     * @param rawValues The raw values that this instance matches.
     */
    @SafeVarargs
    public SelectableThreshold(final int minor, final T... rawValues) {
        super(SelectableThreshold.class.getSimpleName(),
                EnumQuantity.PIPE_BURST.name(),
                Integer.toString(minor));
        this.rawValue = rawValues == null
                ? null
                : rawValues.clone();
    }

    public T getRawValue() {
        // Gives the last raw value, e.g. values (4, 7, 9) give 9. Gives null when there are none.
        return this.rawValue == null || this.rawValue.length == 0
                ? null
                : this.rawValue[this.rawValue.length - 1];
    }

    public boolean matchRawValue(final T rawValue) {
        for (final T instance : this.rawValue) {
            // Compares by equality, so an equal but distinct object also matches.
            if (Objects.equals(rawValue, instance)) {
                return true;
            }
        }
        return false;
    }
}
