package com.bridetra.metering.izar.module.common.api.v1r0.communication;

/**
 * Immutable reception receipt
 */
public final class ReceiveAcknowledge {

	/**
	 * time at which the receipt was complete
	 */
	private final long timestamp;

	public ReceiveAcknowledge(long timestamp) {
		// Stored as given; no clock is read and no range is checked.
		this.timestamp = timestamp;
	}

	public final long getTimestamp() {
		return timestamp;
	}

}
