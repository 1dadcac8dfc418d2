/*
 * Builds and reads the request that clears the reception filters in the metering data reception
 * branch. The request carries no payload. Mapping from ASN.1 therefore does nothing, and mapping
 * to ASN.1 only selects an empty CLEAR_REC_FILTERS inside a new PDU message. The reply is parsed
 * as an AckTelegram.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.meteringdatareception;

import com.bridetra.metering.asn1.ti2.CLEAR_REC_FILTERS;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class ReceptionFiltersClearTelegram extends AbstractTertiaryRequestTelegram<CLEAR_REC_FILTERS>{

	@Override
	public final void performMappingFromAsn1(final CLEAR_REC_FILTERS obj) {
		// nothing to do here
	}

	@Override
	public final CLEAR_REC_FILTERS performExtractFromAsn1(final PDU pdu) {
		
		// Precondition: the PDU must hold a message with a metering data reception branch, because
		// each getter in the chain is dereferenced without a null check.
		return pdu
			.getMessage()
			.getMetering_data_reception()
			.getClear_reception_filters();
	}

	@Override
	public final AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		return new AckTelegram();
	}

	@Override
	public final Class<CLEAR_REC_FILTERS> getMessageType() {
		return CLEAR_REC_FILTERS.class;
	}

	@Override
	public final int getType() {
		// Fixed type code. In this package the get and description requests return 0 and the set
		// request returns 1.
		return 3;
	}

	@Override
	public final void performMappingToAsn1(final PDU pdu) {
		// Any message already on the PDU is replaced by one whose only content is the clear
		// selection.
		final PDU.MessageChoiceType message = new PDU.MessageChoiceType();
		final PDU.MessageChoiceType.Metering_data_receptionChoiceType meteringDataReceptionType = new PDU.MessageChoiceType.Metering_data_receptionChoiceType();
		meteringDataReceptionType.selectClear_reception_filters(new CLEAR_REC_FILTERS());
		message.selectMetering_data_reception(meteringDataReceptionType);
		pdu.setMessage(message);

	}

}
