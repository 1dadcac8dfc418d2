/*
 * Builds Ti2Session objects through one shared instance, naming each with a random UUID string or
 * with a value the caller supplies; the counter starts at zero either way.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.session;

import java.util.UUID;

public final class Ti2SessionManager {
	public static final Ti2SessionManager INSTANCE = new Ti2SessionManager();

	private Ti2SessionManager() {
		// not use publicly
	}

	public Ti2Session createSession() {
		final Ti2Session session = new Ti2Session();
		session.setSessionUuid(UUID.randomUUID().toString());
		return session;
	}

	/**
	 * The argument becomes the session id unchanged, with no check for null or format.
	 */
	public Ti2Session createSession(final String firstTransId) {
		final Ti2Session session = new Ti2Session();
		session.setSessionUuid(firstTransId);
		return session;
	}
}
