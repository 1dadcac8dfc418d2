package com.bridetra.metering.izar.module.readout.api.v1r0.bean.common;

/**
 * Three levels, from no encrypted data to all payload after CRC16/RXID.
 */
public enum EnumEncryptionStatus
{
    /**
     * non of the data are encrypted
     */
    NOT_ENCRYPTED,

    /**
     * only if needed, parts of frame are encrypted, but this is currently not supported
     */
    PARTIAL_ENCRYPTED,

    /**
     * All data (payload after CRC16/RXID) is encrypted
     */
    ENCRYPTED;

}
