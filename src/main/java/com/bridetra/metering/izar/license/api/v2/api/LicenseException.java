/*
 * Checked exception for license failures, carrying a message and optionally the underlying cause.
 */
package com.bridetra.metering.izar.license.api.v2.api;

public class LicenseException extends Exception {
	private static final long serialVersionUID = 1L;

	public LicenseException(final String message) {
		super(message);
	}

	public LicenseException(final String message, final Throwable e) {
		super(message, e);
	}
}
