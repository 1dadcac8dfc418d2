/*
 * Base for response telegrams: it reports type 2, compares the message id read from the last PDU
 * with the id expected for the subclass's message type, and derives stream state from an optional
 * STREAM_INFO that subclasses may supply.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram;

import com.bridetra.metering.asn1.ti2.STREAM_INFO;

import java.util.Arrays;

import org.bn.coders.IASN1PreparedElement;

import org.apache.commons.lang3.BooleanUtils;

/**
 * TI2.0 response telegram
 */
public abstract class AbstractTertiaryResponseTelegram<T extends IASN1PreparedElement> extends AbstractTertiaryTelegram<T> {

	@Override
	public final int getType() {
		return 2;
	}

	/**
	 * Compares the id stored by read() with the expected one; before read() has been given a PDU,
	 * the stored id is null.
	 */
	public final boolean isExpectedTelegram() {
		return Arrays.equals(super.getReadMessageId(), getMessageId());
	}

	/**
	 * Subclasses without stream data keep this null, which makes them non-stream telegrams.
	 */
	public STREAM_INFO getStreamInfo() {
		return null;
	}

	@Override
	public final boolean isStreamTelegram() {
		return getStreamInfo() != null;
	}

	@Override
	public final boolean isLastPackageInStream() {
		final STREAM_INFO streamInfo = getStreamInfo();
		// A telegram without stream info counts as its own last package; a null last_package flag
		// counts as not last.
		return (streamInfo == null || BooleanUtils.isTrue(streamInfo.getLast_package()));
	}

	@Override
	public long getStreamPackageNumber() {
		return -1;
	}

	public boolean isAckTelegram() {
		return false;
	}

	public boolean isNackTelegram() {
		return false;
	}
}
