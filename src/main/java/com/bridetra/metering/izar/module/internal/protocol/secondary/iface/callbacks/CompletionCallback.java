/*
 * Single no-argument hook that the callback registry stores as its shutdown callback.
 */
package com.bridetra.metering.izar.module.internal.protocol.secondary.iface.callbacks;

public interface CompletionCallback {
	void onComplete();
}
