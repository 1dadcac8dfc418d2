package com.bridetra.metering.izar.module.internal.readout.mbus;

/**
 * <p>Class Name: MBusDataBlockExtType</p>
 * <p>Description: Enumeration defining possible extension status of M-Bus data
 * blocks.</p>
 *
 */
public enum MBusDataBlockExtType {
    /**
     * Extension given by the DIF.
     */
    SEE_DIF,
    /**
     * Compact profile extension.
     */
    COMPACT_PROFILE,
    /**
     * DMFB extension.
     */
    DMFB,
    /**
     * Date type extension.
     */
    DATE_TYPE;
}
