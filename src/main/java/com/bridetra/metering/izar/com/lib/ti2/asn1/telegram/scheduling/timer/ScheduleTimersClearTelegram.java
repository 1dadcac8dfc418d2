/*
 * Builds and reads the request that asks a device to clear its schedule timers. The request
 * carries no data, so only its place in the message, scheduling and timer choice path selects it.
 * Encoding goes through performMappingToAsn1. Decoding goes through performExtractFromAsn1 and
 * then performMappingFromAsn1. getExpectedResponseTelegram pairs the request with a fresh
 * AckTelegram for the reply.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.timer;

import com.bridetra.metering.asn1.ti2.CLEAR_SCD_TIMERS;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class ScheduleTimersClearTelegram extends AbstractTertiaryRequestTelegram<CLEAR_SCD_TIMERS> {
	@Override
	public int getType() {
		// Type code 3, unlike the two get requests in this package, which return 0.
		return 3;
	}

	@Override
	public Class<CLEAR_SCD_TIMERS> getMessageType() {
		return CLEAR_SCD_TIMERS.class;
	}

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		return new AckTelegram();
	}

	@Override
	public CLEAR_SCD_TIMERS performExtractFromAsn1(PDU pdu) {		
		return pdu.getMessage().getScheduling().getTimer().getClear_schedule_timers();
	}

	/**
	 * Nothing to copy, because the element is only a marker.
	 */
	@Override
	public void performMappingFromAsn1(CLEAR_SCD_TIMERS asn1) {
		// empty
	}

	@Override
	public void performMappingToAsn1(PDU pdu) {
		// Each choice level is built fresh and selected from the inside out, so the PDU ends up
		// holding only this alternative.
		PDU.MessageChoiceType message = new PDU.MessageChoiceType();
		PDU.MessageChoiceType.SchedulingChoiceType scheduling = new PDU.MessageChoiceType.SchedulingChoiceType();
		PDU.MessageChoiceType.SchedulingChoiceType.TimerChoiceType timer = new PDU.MessageChoiceType.SchedulingChoiceType.TimerChoiceType();
		timer.selectClear_schedule_timers(new CLEAR_SCD_TIMERS());
		scheduling.selectTimer(timer);
		message.selectScheduling(scheduling);
		pdu.setMessage(message);
	}
}
