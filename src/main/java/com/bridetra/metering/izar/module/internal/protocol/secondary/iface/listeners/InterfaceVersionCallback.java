package com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners;

/**
 * Told the secondary interface version the device reported ("MOMO", "1.0", ...).
 */
public interface InterfaceVersionCallback {
	void setVersion(String version);
}
