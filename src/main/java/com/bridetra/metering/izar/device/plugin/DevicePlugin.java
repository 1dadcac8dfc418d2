package com.bridetra.metering.izar.device.plugin;

/**
 * A device plugin of the readout: it is closed when the readout no longer needs it, to release
 * what it holds.
 */
public interface DevicePlugin {

    /**
     * Releases what the plugin holds.
     */
    void close();
}
