package com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners;

/**
 * Told when the secondary link has finished its interface initialisation.
 */
public interface ConnectionListener {
	void onInterfaceInitialized();
}
