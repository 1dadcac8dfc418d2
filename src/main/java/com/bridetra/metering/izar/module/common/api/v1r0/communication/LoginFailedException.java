/*
 * Checked exception signalling a failed login; it declares no fields or constructors beyond its
 * UID.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication;

public class LoginFailedException extends Exception {

	/**
	 * serial version UID
	 */
	private static final long serialVersionUID = 3852120018139688832L;

}
