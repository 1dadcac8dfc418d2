/*
 * Carries the device's reply that holds its log level. When receiving, the numeric id in
 * RESP_LOG_LEVEL is turned into a Loglevel through Loglevel.searchByID. When sending, the held
 * level's id is wrapped in a LOG_LEVEL and nested under the system choice. The level stays INFO
 * until a reply has been mapped.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.system;

import com.bridetra.metering.asn1.ti2.LOG_LEVEL;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.SystemChoiceType;
import com.bridetra.metering.asn1.ti2.RESP_LOG_LEVEL;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

public final class LoglevelResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_LOG_LEVEL> {

	@Override
	public final RESP_LOG_LEVEL performExtractFromAsn1(final PDU p_PDU) {
		return p_PDU.getMessage().getSystem().getResponse_log_level();
	}

	@Override
	public final void performMappingFromAsn1(final RESP_LOG_LEVEL p_msg) {
		// Overwrites the INFO default, so getLevel only reflects the device after this mapping has
		// run.
		m_level = Loglevel.searchByID(p_msg.getLog_level().getValue());
	}

	/**
	 * Current log level.
	 * 
	 * <b>Note:</b> Default level is <code>Loglevel.INFO</code>
	 */
	private Loglevel m_level = Loglevel.INFO;

	/**
	 * @return the current log level
	 */
	public final Loglevel getLevel() {
		return m_level;
	}

	@Override
	public final Class<RESP_LOG_LEVEL> getMessageType() {
		return RESP_LOG_LEVEL.class;
	}

	@Override
	public final void performMappingToAsn1(final PDU p_outputPDU) {
		final MessageChoiceType l_mainChoice = new MessageChoiceType();
		final SystemChoiceType l_system = new SystemChoiceType();

		RESP_LOG_LEVEL l_response = new RESP_LOG_LEVEL();
		LOG_LEVEL l_logLevel = new LOG_LEVEL();
		// Writes back the same id that searchByID reads, so a reply that is mapped and then
		// encoded again keeps its level.
		l_logLevel.setValue(m_level.getId());
		l_response.setLog_level(l_logLevel);
		l_system.selectResponse_log_level(l_response);
		l_mainChoice.selectSystem(l_system);
		p_outputPDU.setMessage(l_mainChoice);
	}

}
