package com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners;

import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.callbacks.StatusCallback;

/**
 * The registry's status listener: receives device versions, battery, duty cycle and transceiver reports.
 */
public interface KeepAliveListener extends StatusCallback {
}
