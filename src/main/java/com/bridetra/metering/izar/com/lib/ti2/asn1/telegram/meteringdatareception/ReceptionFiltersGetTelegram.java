/*
 * Builds and reads the request for the reception filters currently configured. It carries no
 * fields. performMappingToAsn1 selects an empty GET_REC_FILTERS under metering data reception,
 * performExtractFromAsn1 walks the same path back, and the reply is handled by a
 * ReceptionFiltersResponseTelegram.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.meteringdatareception;

import com.bridetra.metering.asn1.ti2.GET_REC_FILTERS;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

/**
 * Encapsulates a get request for the reception filters.
 *
 */
public final class ReceptionFiltersGetTelegram extends AbstractTertiaryRequestTelegram<GET_REC_FILTERS> {

	@Override
	public final void performMappingFromAsn1(final GET_REC_FILTERS obj) {
		//there are no fields in this telegram that would be relevant, nothing to do
	}

	@Override
	public final GET_REC_FILTERS performExtractFromAsn1(final PDU pdu) {
		// Precondition: the message and its metering data reception branch must be present, as the
		// chain has no null checks.
		return pdu
				.getMessage()
				.getMetering_data_reception()
				.getGet_reception_filters();
	}

	@Override
	public final AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		return new ReceptionFiltersResponseTelegram();
	}

	@Override
	public final Class<GET_REC_FILTERS> getMessageType() {
		return GET_REC_FILTERS.class;
	}

	@Override
	public final int getType() {
		// Shares type code 0 with the description request. The set request uses 1 and the clear
		// request 3.
		return 0;
	}

	@Override
	public final void performMappingToAsn1(final PDU pdu) {
		final PDU.MessageChoiceType message = new PDU.MessageChoiceType();
		final PDU.MessageChoiceType.Metering_data_receptionChoiceType meteringDataReceptionType = new PDU.MessageChoiceType.Metering_data_receptionChoiceType();
		meteringDataReceptionType.selectGet_reception_filters(new GET_REC_FILTERS());
		
		message.selectMetering_data_reception(meteringDataReceptionType);
		pdu.setMessage(message);
	}

}
