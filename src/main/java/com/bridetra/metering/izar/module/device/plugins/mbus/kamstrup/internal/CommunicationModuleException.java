package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal;

/**
 * A Kamstrup communication module could not be talked to, or answered with something that cannot
 * be used.
 */
public class CommunicationModuleException extends Exception {

	private static final long serialVersionUID = 1L;

	public CommunicationModuleException(final String message) {
		super(message);
	}

	public CommunicationModuleException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
