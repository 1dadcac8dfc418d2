package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal;

/**
 * A checked exception for generic Kamstrup device problems.
 */
public final class KamstrupDeviceException extends Exception {

    /**
     * Checked, so every lookup failure must be caught or declared by callers.
     */
    public KamstrupDeviceException(final String message) {
        super(message);
    }

    public KamstrupDeviceException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
