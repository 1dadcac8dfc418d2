/*
 * Builds and reads the request for the description of the reception filters a device supports. The
 * request has no fields, so only its place in the PDU choice matters. Extraction follows metering
 * data reception to the get-description choice, and mapping to ASN.1 selects an empty
 * GET_REC_FILTERS_DESC there. The answer is parsed by a ReceptionFiltersDescResponseTelegram.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.meteringdatareception;

import com.bridetra.metering.asn1.ti2.GET_REC_FILTERS_DESC;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class ReceptionFiltersDescGetTelegram extends AbstractTertiaryRequestTelegram<GET_REC_FILTERS_DESC>{

	@Override
	public final void performMappingFromAsn1(final GET_REC_FILTERS_DESC obj) {
		// nothing to do here
	}

	@Override
	public final GET_REC_FILTERS_DESC performExtractFromAsn1(final PDU pdu) {
		
		// No null checks: the PDU must already carry a metering data reception message.
		return pdu
			.getMessage()
			.getMetering_data_reception()
			.getGet_reception_filters_desc();
	}

	@Override
	public final AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		return new ReceptionFiltersDescResponseTelegram();
	}

	@Override
	public final Class<GET_REC_FILTERS_DESC> getMessageType() {
		return GET_REC_FILTERS_DESC.class;
	}

	@Override
	public final int getType() {
		// Same type code 0 as the plain get-filters request.
		return 0;
	}

	@Override
	public final void performMappingToAsn1(final PDU pdu) {
		final PDU.MessageChoiceType message = new PDU.MessageChoiceType();
		final PDU.MessageChoiceType.Metering_data_receptionChoiceType meteringDataReceptionType = new PDU.MessageChoiceType.Metering_data_receptionChoiceType();
		meteringDataReceptionType.selectGet_reception_filters_desc(new GET_REC_FILTERS_DESC());
		message.selectMetering_data_reception(meteringDataReceptionType);
		pdu.setMessage(message);

	}

}
