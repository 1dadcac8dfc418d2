package com.bridetra.metering.izar.module.common.api.v1r0.mbus;

/**
 * How an M-Bus manufacturer code addresses a device: a hard (fixed) address, or a soft address,
 * marked by bit 15 of the code.
 */
public enum MBusAddressType {
    HARD_ADDRESS,
    SOFT_ADDRESS
}
