package com.bridetra.metering.izar.module.readout.api.v1r0.bean.common;

import util.ToStringHelper;

/**
 * Content type of a frame.
 */
public enum EnumFrameContentType {

    /** Standard Format requested. */
    STANDARD(0),

    /** Signed Format requested. */
    SIGNED(1),

    /** Static Format requested. */
    STATIC(2),

    /** Do not reduce the format. */
    DO_NOT_REDUCE(-1),

    /** Reserved. */
    RESERVED(3);

    /**
     * Returns an instance of the enumeration for the associated value.
     * 
     * @param value the value
     * @return the EnumFrameContentType
     */
    public static EnumFrameContentType ofValue(final int value) {

        // DO_NOT_REDUCE has no case here. Its value -1 throws, so getValue() of that constant
        // cannot be turned back into it.
        switch (value) {

        case 0:

            return EnumFrameContentType.STANDARD;

        case 1:

            return EnumFrameContentType.SIGNED;

        case 2:

            return EnumFrameContentType.STATIC;

        case 3:

            return EnumFrameContentType.RESERVED;

        default:

            throw new IllegalArgumentException(ToStringHelper.concat(value, "Invalid TelegramContentType ", "! Supported values are 0-3"));

        }
    }

    /** ContentType's value. */
    private final int value;

    /**
     * Constructor.
     * 
     * @param value value
     */
    private EnumFrameContentType(final int value) {

        this.value = value;
    }

    /**
     * Returns the value associated with this enumeration.
     * 
     * @return the int
     */
    public final int getValue() {

        return this.value;
    }
}
