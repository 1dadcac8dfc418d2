package com.bridetra.metering.izar.module.common.api.v1r0;

/**
 * Frame format for packets in M-Bus mode.
 */
public enum EnumFrameFormat {
    //frame format is determined automatically or not known
    AUTO, UNKNOWN,

    /**
     * The concrete frame formats, as opposed to AUTO and UNKNOWN.
     */
    A,

    B,

    C,
}
