/*
 * Represents a positive acknowledgement with no payload: decoding reads only the ACK choice out of
 * a PDU's confirmation branch, and encoding writes an empty ACK into a new confirmation choice. It
 * reports itself as an ack through isAckTelegram and is the expected reply of the abort, apply and
 * device lifetime set requests.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation;

import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

public final class AckTelegram extends AbstractTertiaryResponseTelegram<com.bridetra.metering.asn1.ti2.ACK> {

	@Override
	public void performMappingFromAsn1(final com.bridetra.metering.asn1.ti2.ACK ack) {
		// intentionally empty
	}

	@Override
	public com.bridetra.metering.asn1.ti2.ACK performExtractFromAsn1(final com.bridetra.metering.asn1.ti2.PDU pdu) {
		final PDU.MessageChoiceType.ConfirmationChoiceType confirmation = pdu.getMessage().getConfirmation();
		// A PDU whose message has no confirmation branch gives null rather than an exception.
		if (confirmation != null) {
			return confirmation.getAcknowledge();
		}
		return null;
	}

	@Override
	public Class<com.bridetra.metering.asn1.ti2.ACK> getMessageType() {
		return com.bridetra.metering.asn1.ti2.ACK.class;
	}

	@Override
	public boolean isAckTelegram() {
		return true;
	}

	@Override
	public void performMappingToAsn1(final com.bridetra.metering.asn1.ti2.PDU pdu) {
		final com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType messageChoice = new com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType();
		final PDU.MessageChoiceType.ConfirmationChoiceType confirmation = new PDU.MessageChoiceType.ConfirmationChoiceType();
		confirmation.selectAcknowledge(new com.bridetra.metering.asn1.ti2.ACK());
		messageChoice.selectConfirmation(confirmation);
		pdu.setMessage(messageChoice);
	}
}
