/*
 * Takes plain strings and is stored in the callback registry as its text callback.
 */
package com.bridetra.metering.izar.module.internal.protocol.secondary.iface.callbacks;

public interface TextCallback {
	void onText(String text);
}
