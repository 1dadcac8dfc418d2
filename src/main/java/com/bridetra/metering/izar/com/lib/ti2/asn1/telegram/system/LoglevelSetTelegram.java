package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.system;

import com.bridetra.metering.asn1.ti2.LOG_LEVEL;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.SystemChoiceType;
import com.bridetra.metering.asn1.ti2.SET_LOG_LEVEL;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;

import lombok.Generated;

import org.bn.coders.IASN1PreparedElement;

public final class LoglevelSetTelegram extends AbstractTertiaryRequestTelegram<SET_LOG_LEVEL> {

	@Override
	public final SET_LOG_LEVEL performExtractFromAsn1(final PDU p_PDU) {
		return p_PDU.getMessage().getSystem().getSet_log_level();
	}

	@Override
	public final void performMappingFromAsn1(final SET_LOG_LEVEL p_msg) {
		m_level = Loglevel.searchByID(p_msg.getLog_level().getValue());
	}

	@Override
	public final AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		return new AckTelegram();
	}

	/**
	 * Current log level.
	 * 
	 * <b>Note:</b> Default level is <code>Loglevel.INFO</code>
	 */
	private Loglevel m_level = Loglevel.INFO;

	@Generated
	public final Loglevel getLevel() {
		return m_level;
	}

	@Override
	public final Class<SET_LOG_LEVEL> getMessageType() {
		return SET_LOG_LEVEL.class;
	}

	@Override
	public final int getType() {
		return 1;
	}

	@Override
	public final void performMappingToAsn1(final PDU p_outputPDU) {
		final MessageChoiceType l_mainChoice = new MessageChoiceType();
		final SystemChoiceType l_system = new SystemChoiceType();

		SET_LOG_LEVEL l_data = new SET_LOG_LEVEL();
		LOG_LEVEL l_logLevel = new LOG_LEVEL();
		l_logLevel.setValue(m_level.getId());
		l_data.setLog_level(l_logLevel);
		l_system.selectSet_log_level(l_data);
		l_mainChoice.selectSystem(l_system);
		p_outputPDU.setMessage(l_mainChoice);

	}

	@Generated
	public final void setLevel(final Loglevel p_level) {
		m_level = p_level;
	}
}
