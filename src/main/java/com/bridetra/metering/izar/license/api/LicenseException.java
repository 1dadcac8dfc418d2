/*
 * Checked exception for license errors, holding a message and optionally the underlying cause.
 */
package com.bridetra.metering.izar.license.api;

public class LicenseException extends Exception {

	private static final long serialVersionUID = 1L;

	
	public LicenseException(String message) {
		super(message);
	}

	public LicenseException(String message, Throwable e) {
		super(message,e);
	}
}
