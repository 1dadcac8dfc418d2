package com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners;

import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.callbacks.FirmwareUpdateCallback;

/**
 * The registry's ready listener: receives firmware update status and acknowledged chunks.
 */
public interface DataListener extends FirmwareUpdateCallback {
}
