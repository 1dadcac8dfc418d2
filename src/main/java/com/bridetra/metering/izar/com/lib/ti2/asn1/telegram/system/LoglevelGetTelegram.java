/*
 * Builds the request that reads the current log level. When sending, the PDU holds an empty
 * GET_LOG_LEVEL in the system choice. When receiving, nothing is read, and the reply is parsed by
 * LoglevelResponseTelegram. Unlike the log request, it does not override isStreamTelegram.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.system;

import com.bridetra.metering.asn1.ti2.GET_LOG_LEVEL;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.SystemChoiceType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class LoglevelGetTelegram extends AbstractTertiaryRequestTelegram<GET_LOG_LEVEL> {

	@Override
	public final void performMappingFromAsn1(final GET_LOG_LEVEL p_msg) {
		// empty get message has got no data
	}

	@Override
	public final GET_LOG_LEVEL performExtractFromAsn1(final PDU p_PDU) {
		return p_PDU.getMessage().getSystem().getGet_log_level();
	}

	@Override
	public final AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		// A new LoglevelResponseTelegram holds Loglevel.INFO until a reply has been mapped into
		// it.
		return new LoglevelResponseTelegram();
	}

	@Override
	public final Class<GET_LOG_LEVEL> getMessageType() {
		return GET_LOG_LEVEL.class;
	}

	@Override
	public final int getType() {
		// Returns 0, the same type value as the log get and log stream requests.
		return 0;
	}

	@Override
	public final void performMappingToAsn1(final PDU p_outputPDU) {
		
		final MessageChoiceType l_mainChoice = new MessageChoiceType();
		final SystemChoiceType l_system = new SystemChoiceType();

		GET_LOG_LEVEL l_data = new GET_LOG_LEVEL();
		l_system.selectGet_log_level(l_data);
		l_mainChoice.selectSystem(l_system);
		p_outputPDU.setMessage(l_mainChoice);

	}

}
