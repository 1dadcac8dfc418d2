/*
 * Takes exceptions one at a time and is stored as the registry's exception callback.
 */
package com.bridetra.metering.izar.module.internal.protocol.secondary.iface.callbacks;

public interface ExceptionCallback {
	void onNewException(Exception exc);
}
