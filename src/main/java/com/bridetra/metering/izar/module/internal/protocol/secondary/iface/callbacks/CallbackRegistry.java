package com.bridetra.metering.izar.module.internal.protocol.secondary.iface.callbacks;

import lombok.Getter;
import lombok.Setter;

/**
 * Container class for all callbacks of the secondary interface.
 */
public final class CallbackRegistry {
	/**
	 *  To be informed about received frames.
	 */
	@Getter private FrameCallback frameCallback;
	/**
	 *  To get textual information from the primary module.
	 */
	@Getter private TextCallback textCallback;
	/**
	 *  To inform clients that the shutdown is complete.
	 */
	@Getter @Setter private CompletionCallback shutdownCallback;
	/**
	 * To get status information reported from the primary module.
	 */
	@Getter private StatusCallback statusCallback;
	/**
	 * To get results of transactions.
	 */
	@Getter private TransactionCallback transactionCallback;
	/**
	 * To be informed about acknowledged firmware chunks and the status of a firmware update.
	 */
	@Getter private FirmwareUpdateCallback firmwareCallback;

	/**
	 * Handler for occurring exceptions.
	 */
	@Getter private ExceptionCallback exceptionCallback;


	/**
	 * Each setter replaces the stored callback, null included. Until a setter is called, the
	 * matching getter returns null, so callers must allow for a missing callback.
	 */
	public void setTransactionCallback(final TransactionCallback _transactionCallback) {
		this.transactionCallback = _transactionCallback;
	}
	/**
	 * The exception callback receives exceptions as they are reported.
	 */
	public void setExceptionCallback(final ExceptionCallback _exceptionCallback) {
		this.exceptionCallback = _exceptionCallback;
	}
	public void setTextCallback(final TextCallback _textCallback) {
		this.textCallback = _textCallback;
	}
	public void setFrameCallback(final FrameCallback _frameCallback) {
		this.frameCallback = _frameCallback;
	}
	public void setStatusCallback(final StatusCallback _statusCallback) {
		this.statusCallback = _statusCallback;
	}
	public void setFirmwareCallback(final FirmwareUpdateCallback _firmwareCallback) {
		this.firmwareCallback = _firmwareCallback;
	}
}
