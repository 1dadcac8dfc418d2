package com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners;

import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.callbacks.ExceptionCallback;

/**
 * The registry's exception listener: receives exceptions raised while handling incoming frames.
 */
public interface ExceptionListener extends ExceptionCallback {
}
