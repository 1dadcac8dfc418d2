package com.bridetra.metering.izar.module.internal.readout.mbus;

/**
 * A received frame could not be decoded; the frame is then left as read.
 */
public class FrameDecodeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public FrameDecodeException(final String message) {
		super(message);
	}

	public FrameDecodeException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
