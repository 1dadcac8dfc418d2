package com.bridetra.metering.izar.mobile.core.services.impl.device.matching;

/**
 * Thrown while the device configurations are loaded when one set of device properties is
 * incomplete or inconsistent; that configuration is skipped.
 */
public class InvalidDeviceConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidDeviceConfigurationException() {
		super("Invalid device configuration");
	}
}
