package com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners;

import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.callbacks.TransactionCallback;

/**
 * The registry's timeout listener: receives command transaction results and CTO acknowledgements.
 */
public interface TelegramCallback extends TransactionCallback {
}
