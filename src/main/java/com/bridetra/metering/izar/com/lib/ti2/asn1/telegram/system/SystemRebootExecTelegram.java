/*
 * Builds the command that makes the device reboot. When sending, the PDU holds an empty
 * EXEC_SYS_REBOOT in the system choice. When receiving, the message is located but yields no data,
 * and the device is expected to answer with an AckTelegram. The class keeps no fields, so one
 * instance can be sent again unchanged.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.system;

import com.bridetra.metering.asn1.ti2.EXEC_SYS_REBOOT;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.SystemChoiceType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class SystemRebootExecTelegram extends AbstractTertiaryRequestTelegram<EXEC_SYS_REBOOT> {

	@Override
	public final void performMappingFromAsn1(EXEC_SYS_REBOOT p_msg) {
		// empty reboot message
	}

	@Override
	public final EXEC_SYS_REBOOT performExtractFromAsn1(final PDU p_PDU) {
		return p_PDU.getMessage().getSystem().getExec_system_reboot();
	}

	@Override
	public final AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		return new AckTelegram();
	}

	@Override
	public final Class<EXEC_SYS_REBOOT> getMessageType() {
		return EXEC_SYS_REBOOT.class;
	}

	@Override
	public final int getType() {
		// Returns 4, the same type value as the firmware update exec command.
		return 4;
	}

	@Override
	public final void performMappingToAsn1(final PDU p_outputPDU) {
		
		final MessageChoiceType l_mainChoice = new MessageChoiceType();
		final SystemChoiceType l_system = new SystemChoiceType();

		// A new EXEC_SYS_REBOOT is built on each call, since the message has no content to carry
		// over.
		EXEC_SYS_REBOOT l_data = new EXEC_SYS_REBOOT();
		l_system.selectExec_system_reboot(l_data);
		l_mainChoice.selectSystem(l_system);
		p_outputPDU.setMessage(l_mainChoice);

	}
}
