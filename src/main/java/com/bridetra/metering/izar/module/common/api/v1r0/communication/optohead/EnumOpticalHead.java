package com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead;

/**
 * The kind of optical head a scan is made through.
 */
public enum EnumOpticalHead {
    /**
     * An optical head connected over USB.
     */
    USB,
    /**
     * An optical head connected over Bluetooth.
     */
    BLUETOOTH
}
