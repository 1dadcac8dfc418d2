package com.evnevan.device.module.common.types;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ISelectionKey;

import java.util.Collections;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * An enumeration used to determine the "interval" attribute for due dates ("Faelligkeit" in German).
 */
@AllArgsConstructor
public enum EnumDueDateReadingInterval implements ISelectionKey {
    /**
     * Convert day to 0x03
     */
    DAY(0x03),
    /**
     * Convert hour to 0x02
     */
    HOUR(0x02),
    /**
     * Convert minute to 0x01
     */
    MINUTE(0x01),
    /**
     * Convert month to 0x05
     */
    MONTH(0x05),
    /**
     * Convert 1/2 month to 0x07
     */
    TWICE_A_MONTH(0x07),
    /**
     * Convert second to 0x00
     */
    SECOND(0x00),
    /**
     * Convert week to 0x04
     */
    WEEK(0x04),
    /**
     * Convert year to 0x06
     */
    YEAR(0x06),
    /**
     * synchronized with min/max
     */
    SYNC_WITH_MINMAX(0x00),
    /**
     * No interval recording.
     */
    OFF(0x07); // same as twice a Month!

    /**
     * Get the appropriate attribute.
     * @param input The numeric value as input.
     * @return The matching enum value, <tt>null</tt>, if none matched.
     */
    public static EnumDueDateReadingInterval find(final int input) {
        // The first match in declaration order wins: 0x00 gives SECOND and never SYNC_WITH_MINMAX,
        // and 0x07 gives TWICE_A_MONTH and never OFF. Reordering the constants changes these
        // results, and a value with no match gives null.
        EnumDueDateReadingInterval ret = null;
        for (EnumDueDateReadingInterval next : values()) {
            if (input == next.getFlags()) {
                ret = next;
                break;
            }
        }
        return ret;
    }

    @Getter
    private final int flags;

    @Override
    public final List<String> getArgs() {
        return Collections.emptyList();
    }

    /* (non-Javadoc)
     * @see com.bridetra.metering.izar.module.common.api.v1r0.bean.ISelectionKey#getContext()
     */
    @Override
    public final String getContext() {
        return this.getClass().getSimpleName();
    }

    /* (non-Javadoc)
     * @see com.bridetra.metering.izar.module.common.api.v1r0.bean.ISelectionKey#getKey()
     */
    @Override
    public final String getKey() {
        // The key ignores the flags, e.g. "EnumDueDateReadingInterval__WEEK", so constants that
        // share a flag value still have distinct keys.
        return getContext() + "__" + getName();
    }

    /* (non-Javadoc)
     * @see com.bridetra.metering.izar.module.common.api.v1r0.bean.ISelectionKey#getName()
     */
    @Override
    public final String getName() {
        return name();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public final String toString() {
        return getKey();
    }
}
