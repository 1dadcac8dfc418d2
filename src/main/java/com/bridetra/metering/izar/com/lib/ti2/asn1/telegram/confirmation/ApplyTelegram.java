/*
 * Encodes and decodes an apply confirmation request that has no payload, so mapping from ASN.1
 * stores nothing and mapping to ASN.1 places an empty APPLY into a new confirmation choice set on
 * the PDU. It shares type value 0x05 with AbortTelegram and, like it, waits for an AckTelegram as
 * the reply.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation;

import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class ApplyTelegram extends com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram<com.bridetra.metering.asn1.ti2.APPLY> {

	@Override
	public void performMappingFromAsn1(final com.bridetra.metering.asn1.ti2.APPLY msg) {
		// no payload
	}

	@Override
	public com.bridetra.metering.asn1.ti2.APPLY performExtractFromAsn1(final com.bridetra.metering.asn1.ti2.PDU pdu) {
		// There is no null check on the confirmation branch, so this must only be called with a
		// PDU whose message is a confirmation.
		return pdu.getMessage().getConfirmation().getApply();
	}

	@Override
	public void performMappingToAsn1(final com.bridetra.metering.asn1.ti2.PDU pdu) {
		final com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType messageChoice = new com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType();
		final PDU.MessageChoiceType.ConfirmationChoiceType confirmationChoice = new PDU.MessageChoiceType.ConfirmationChoiceType();
		confirmationChoice.selectApply(new com.bridetra.metering.asn1.ti2.APPLY());
		messageChoice.selectConfirmation(confirmationChoice);
		pdu.setMessage(messageChoice);
	}

	@Override
	public int getType() {
		return 0x05;
	}

	@Override
	public Class<com.bridetra.metering.asn1.ti2.APPLY> getMessageType() {
		return com.bridetra.metering.asn1.ti2.APPLY.class;
	}

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		return new AckTelegram();
	}

}
