/*
 * Builds and reads the request that asks a device for its list of schedule timers. The request
 * carries no fields, so performMappingFromAsn1 has nothing to copy, and performMappingToAsn1 only
 * selects the alternative inside the message, scheduling and timer choices.
 * getExpectedResponseTelegram pairs it with a new ScheduleTimersResponseTelegram, into which the
 * returned timer items are decoded.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.timer;

import com.bridetra.metering.asn1.ti2.GET_SCD_TIMERS;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class ScheduleTimersGetTelegram extends AbstractTertiaryRequestTelegram<GET_SCD_TIMERS> {
	@Override
	public int getType() {
		return 0;
	}

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		return new ScheduleTimersResponseTelegram();
	}

	@Override
	public Class<GET_SCD_TIMERS> getMessageType() {
		return GET_SCD_TIMERS.class;
	}

	@Override
	public GET_SCD_TIMERS performExtractFromAsn1(PDU pdu) {		
		// Walks message, scheduling and timer to reach the get-timers alternative.
		return pdu.getMessage().getScheduling().getTimer().getGet_schedule_timers();
	}

	@Override
	public void performMappingFromAsn1(GET_SCD_TIMERS asn1) {
		// empty
	}

	@Override
	public void performMappingToAsn1(PDU pdu) {
		PDU.MessageChoiceType message = new PDU.MessageChoiceType();
		PDU.MessageChoiceType.SchedulingChoiceType scheduling = new PDU.MessageChoiceType.SchedulingChoiceType();
		PDU.MessageChoiceType.SchedulingChoiceType.TimerChoiceType timer = new PDU.MessageChoiceType.SchedulingChoiceType.TimerChoiceType();
		// An empty element is enough; the selected alternative is the whole request.
		timer.selectGet_schedule_timers(new GET_SCD_TIMERS());
		scheduling.selectTimer(timer);
		message.selectScheduling(scheduling);
		pdu.setMessage(message);
	}
}
