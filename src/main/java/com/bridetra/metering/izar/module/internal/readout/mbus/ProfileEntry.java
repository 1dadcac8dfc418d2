package com.bridetra.metering.izar.module.internal.readout.mbus;

import java.util.List;

/**
 * <p>Class Name: ProfileEntry</p>
 * <p>Description: This class is used to keep reference for Profile</p>
 *
 */
public final class ProfileEntry {
    private MBusDataField field;
    private CompactProfileHelper.SpaceDescriptor interval;
    private Integer baseValue;
    private boolean withRegisters;

    /**
     * Constructor
     * @param field MBusDataField
     * @param interval CompactProfileHelper.SpaceDescriptor
     * @param baseValue Integer
     * @param withRegisters boolean
     */
    public ProfileEntry(
            final MBusDataField field,
            final CompactProfileHelper.SpaceDescriptor interval,
            final Integer baseValue,
            final boolean withRegisters) {
        this.field = field;
        this.interval = interval;
        this.baseValue = baseValue;
        this.withRegisters = withRegisters;
    }

    /**
     * Method findMatching.
     * @param entries List<ProfileEntry>
     * @return ProfileEntry
     */
    public final ProfileEntry findMatching(final List<ProfileEntry> entries) {
        for (ProfileEntry i : entries) {
            // The time field is compared by identity, so two null fields match. The interval is
            // compared by value. The first match wins, so the earliest entry's baseValue is
            // reused.
            if (i.field == this.field && i.interval.equals(this.interval) &&
                    i.withRegisters == this.withRegisters) {
                return i;
            }
        }
        return null;
    }

    /**
     * Returns the baseValue.
     * @return Integer
     */
    public final Integer getBaseValue() {
        // This value is boxed and may be null when null was passed in.
        return baseValue;
    }
}
