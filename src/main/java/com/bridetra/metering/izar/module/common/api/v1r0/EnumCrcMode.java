package com.bridetra.metering.izar.module.common.api.v1r0;

/**
 * CRC mode for packets.
 */
public enum EnumCrcMode {
    //CRC mode is determined automatically or not known
    AUTO, UNKNOWN,

    //outgoing or incoming packet shall also contain a CRC
    WITH,

    //outgoing or incoming packet shall not contain a CRC
    WITHOUT;
}
