/*
 * Template for mapping a telegram to and from the ASN.1 PDU. read() records the header's message
 * id, asks the subclass to pull its element out of the PDU and, if one is found, hands it to the
 * subclass mapping. write() lets the subclass fill the message body and then attaches a header
 * built from the session. The message type each subclass returns also fixes its expected message
 * id through MessageIdUtils.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram;

import com.bridetra.metering.asn1.ti2.MSG_ID;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU_HEAD;
import com.bridetra.metering.asn1.ti2.SESSION_ID;
import com.bridetra.metering.asn1.ti2.TRANSACTION_ID;
import com.bridetra.metering.asn1.ti2.UINT16;
import com.bridetra.metering.izar.com.lib.ti2.asn1.session.Ti2Session;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.MessageIdUtils;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.UTF8StringUtils;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.util.Arrays;

import lombok.Getter;

import org.bn.coders.IASN1PreparedElement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractTertiaryTelegram<T extends IASN1PreparedElement> implements ITertiaryTelegram {

	private static final Logger LOG = LoggerFactory.getLogger(AbstractTertiaryTelegram.class);

	/**
	 * Message id from the header of the last PDU passed to read(). It is kept even when extraction
	 * or mapping then fails.
	 */
	@Getter
	private byte[] readMessageId;

	public abstract Class<T> getMessageType();

	public abstract long getStreamPackageNumber();

	public abstract boolean isLastPackageInStream();

	/**
	 * A null result makes read() return false without mapping.
	 */
	public abstract T performExtractFromAsn1(final com.bridetra.metering.asn1.ti2.PDU pdu);

	public abstract void performMappingFromAsn1(T value);

	public abstract void performMappingToAsn1(final com.bridetra.metering.asn1.ti2.PDU pdu);

	@Override
	public final byte[] getMessageId() {
		return MessageIdUtils.INSTANCE.getMessageId(getMessageType());
	}

	/**
	 * Returns true only when the element was found and mapped. The header and message id are read
	 * before the try block, so a failure there reaches the caller instead of being logged.
	 */
	public final boolean read(final com.bridetra.metering.asn1.ti2.PDU pdu) {
		boolean telegramConsumed = false;

		if (pdu != null) {
			readMessageId = pdu.getHeader().getMsg_id().getValue();
			try {
				final T message = performExtractFromAsn1(pdu);
				if (message != null) {
					final byte[] messageId = getMessageId();
					// A mismatched id is only logged as a warning; mapping still goes ahead below.
					if (!Arrays.equals(readMessageId, messageId)) {
						LOG.warn("Message received with unexpected MessageID : {} expect {} but was {}",
								getMessageType().getSimpleName(), HexString.getString(messageId),
								HexString.getString(readMessageId));
					}

					performMappingFromAsn1(message);
					telegramConsumed = true;
				}
			} catch (final Exception execpion) {
				LOG.info(execpion.getMessage(), execpion);
			}
		}

		return telegramConsumed;
	}

	@Override
	public final PDU write(final Ti2Session session) {
		final com.bridetra.metering.asn1.ti2.PDU pdu = new com.bridetra.metering.asn1.ti2.PDU();
		// The body is mapped first; subclasses set only the message choice, and the header is set
		// afterwards.
		performMappingToAsn1(pdu);

		final PDU_HEAD pduHead = new PDU_HEAD();
		final SESSION_ID sessionId = new SESSION_ID();
		sessionId.setValue(UTF8StringUtils.encode(session.getSessionUuid()));
		pduHead.setSession_id(sessionId);
		final TRANSACTION_ID transactionId = new TRANSACTION_ID();
		// Example: with lastTransactionId at 4, this header carries 5 and the session now holds 5.
		transactionId.setValue(new UINT16(session.getNextTransactionId()));
		pduHead.setTransaction_id(transactionId);
		pduHead.setMsg_id(new MSG_ID(MessageIdUtils.INSTANCE.getMessageId(getMessageType())));

		pdu.setHeader(pduHead);
		return pdu;
	}

}
