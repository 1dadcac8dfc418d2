package com.bridetra.metering.izar.module.readout.api.v1r0.bean.common;

import java.util.HashMap;
import java.util.Map;

/**
 * This enumeration defines the level of information taken from the data.
 */
public enum EnumParsingLevel {

    /** Fully parsed, ciphered. */
    FULL_CIPHERED(false),

    /** Fully parsed to cleartext. */
    FULL_CLEARTEXT(false),

    /** Partially parsed, no key. */
    PARTIAL_NOKEY(false),

    /** Only head fields extracted, no access to measured values. */
    HEAD_ONLY(true),

    /** Head fields extracted, no key. */
    HEAD_NOKEY(true),

    /** CRC check failure. */
    CRC_CHECK_FAILED(true, true),

    /** Encryption mode of the payload is not recognized. */
    UNKNOWN_ENCRYPTION_MODE(true, true),

    /** Compact frame without format frame. */
    COMPACT_FRAME_WITHOUT_FORMAT_FRAME(true),

    /** Compact frame with format frame error. */
    COMPACT_FRAME_WITH_FORMAT_FRAME_ERROR(true),

    /** Compact frame with false format signature CRC. */
    COMPACT_FRAME_FALSE_FORMAT_SIGNATURE_CRC(true),

    /** Compact frame with false full frame CRC. */
    COMPACT_FRAME_FALSE_FULL_FRAME_CRC(true);

    /** Map to query an enum using its name. */
    private static final Map<String, EnumParsingLevel> LOOKUP_CODE = new HashMap<>();

    static {

        // Keys are the exact constant names, so lookups are case-sensitive.
        for (final EnumParsingLevel element : values()) {

            LOOKUP_CODE.put(element.name(), element);
        }
    }

    /**
     * Gets the enum instance by its name.
     * 
     * @param name the name
     * @return the enum instance or null
     */
    public static EnumParsingLevel getFromCode(final String name) {

        // Unknown or null names give null. This differs from getFromOrdinal, which falls back to a
        // default.
        return LOOKUP_CODE.get(name);
    }

    /**
     * Returns the enum instance for the passed ordinal. <br>
     * <br>
     * The first is returned if there is no fitting enumeration for the passed ordinal.
     * 
     * @param ordinal the passed ordinal.
     * @return the enumeration instance or the first.
     */
    public static EnumParsingLevel getFromOrdinal(final int ordinal) {

        // Any ordinal out of range, such as -1 or 11, yields FULL_CIPHERED. Reordering the
        // constants changes what stored ordinals map to.
        final EnumParsingLevel defaultValue = EnumParsingLevel.values()[0];

        for (final EnumParsingLevel value : EnumParsingLevel.values()) {

            if (value.ordinal() == ordinal) {

                return value;
            }
        }

        return defaultValue;
    }

    /** Flag whether only the head is available. */
    private final boolean head;

    /** Flag whether this is an enumeration instance for an error case */
    private final boolean isError;

    /**
     * Instantiates a new enum parsing level
     * 
     * @param head true: only head fields extracted
     */
    private EnumParsingLevel(final boolean head) {

        this.head = head;
        // Only CRC_CHECK_FAILED and UNKNOWN_ENCRYPTION_MODE are errors. The compact frame failures
        // are head-only but isError() returns false for them.
        this.isError = false;
    }

    /**
     * Instantiates a new enum parsing level
     * 
     * @param head true: only head fields extracted
     * @param error true: error case
     */
    private EnumParsingLevel(final boolean head, final boolean error) {

        this.head = head;
        this.isError = error;
    }

    /**
     * Returns information whether this enum instance reports an error.
     * 
     * @return the boolean
     */
    public final boolean isError() {

        return this.isError;

    }

    /**
     * Returns whether this level is just about reporting the head fields of the frame.
     * 
     * @return true, if is head only
     */
    public final boolean isHead() {

        return this.head;

    }
}
