package com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners;

import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.callbacks.FrameCallback;

/**
 * The registry's frame listener: receives each frame read from the secondary link (onFrameReception).
 */
public interface FirmwareListener extends FrameCallback {
}
