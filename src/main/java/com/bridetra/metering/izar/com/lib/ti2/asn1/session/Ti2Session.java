/*
 * Holds a session id and a transaction counter that hands out a new id for each outgoing telegram.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.session;

import lombok.Data;

@Data
public final class Ti2Session {
	private String sessionUuid;
	private int lastTransactionId;

	/**
	 * Pre-increments, so a new session issues 1 first.
	 */
	public synchronized int getNextTransactionId() {
		return ++lastTransactionId;
	}

	public synchronized void setLastTransactionId(final int lastTransactionId) {
		this.lastTransactionId = lastTransactionId;
	}
}
