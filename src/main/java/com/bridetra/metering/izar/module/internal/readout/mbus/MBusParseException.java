package com.bridetra.metering.izar.module.internal.readout.mbus;

/**
 * An M-Bus frame or one of its data records could not be parsed.
 */
public class MBusParseException extends Exception {

	private static final long serialVersionUID = 1L;

	public MBusParseException(final String message) {
		super(message);
	}

	public MBusParseException(final Throwable cause) {
		super(cause);
	}

	public MBusParseException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
