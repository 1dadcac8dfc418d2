/*
 * Carries an abort confirmation whose only payload is a message identifier byte array, and maps it
 * to and from the ABORT element of a PDU. Decoding first extracts ABORT from the PDU's
 * confirmation branch and then copies its identifier into abortTelegram. Encoding wraps the stored
 * bytes into a fresh confirmation choice, and an AckTelegram is the reply the request expects.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation;

import com.bridetra.metering.asn1.ti2.ABORT;
import com.bridetra.metering.asn1.ti2.MSG_ID;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import lombok.Getter;
import lombok.Setter;

import org.bn.coders.IASN1PreparedElement;

@Getter
@Setter
public final class AbortTelegram extends AbstractTertiaryRequestTelegram<ABORT> {

	private byte[] abortTelegram;

	@Override
	public ABORT performExtractFromAsn1(final PDU pdu) {
		// The chain has no null check, so the PDU must hold a confirmation branch before this is
		// called.
		return pdu.getMessage().getConfirmation().getAbort();
	}

	@Override
	public void performMappingFromAsn1(final ABORT msg) {
		this.abortTelegram = msg.getMsg_id().getValue();
	}

	@Override
	public void performMappingToAsn1(final PDU pdu) {
		final PDU.MessageChoiceType messageChoice = new PDU.MessageChoiceType();
		final PDU.MessageChoiceType.ConfirmationChoiceType confirmationChoice = new PDU.MessageChoiceType.ConfirmationChoiceType();
		final ABORT abort = new ABORT();
		abort.selectMsg_id(new MSG_ID(this.abortTelegram));
		confirmationChoice.selectAbort(abort);
		messageChoice.selectConfirmation(confirmationChoice);
		pdu.setMessage(messageChoice);
	}

	@Override
	public int getType() {
		return 0x05;
	}

	@Override
	public Class<ABORT> getMessageType() {
		return ABORT.class;
	}

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		return new AckTelegram();
	}

}
