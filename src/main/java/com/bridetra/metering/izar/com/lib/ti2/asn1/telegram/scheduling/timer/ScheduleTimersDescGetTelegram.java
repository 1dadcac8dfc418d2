/*
 * Builds and reads the request that asks a device to describe which schedule timer features it
 * supports. The request carries no fields; the timer choice alone marks it.
 * getExpectedResponseTelegram hands back a new ScheduleTimersDescResponseTelegram, so the reply is
 * decoded into that type's flags. Encoding goes through performMappingToAsn1, and decoding goes
 * through performExtractFromAsn1 and then the empty performMappingFromAsn1.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.timer;

import com.bridetra.metering.asn1.ti2.GET_SCD_TIMERS_DESC;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class ScheduleTimersDescGetTelegram extends AbstractTertiaryRequestTelegram<GET_SCD_TIMERS_DESC> {
	@Override
	public int getType() {
		return 0;
	}

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		return new ScheduleTimersDescResponseTelegram();
	}

	@Override
	public Class<GET_SCD_TIMERS_DESC> getMessageType() {
		return GET_SCD_TIMERS_DESC.class;
	}

	@Override
	public GET_SCD_TIMERS_DESC performExtractFromAsn1(PDU pdu) {		
		// Walks message, scheduling and timer to reach the descriptions-request alternative.
		return pdu.getMessage().getScheduling().getTimer().getGet_schedule_timers_desc();
	}

	@Override
	public void performMappingFromAsn1(GET_SCD_TIMERS_DESC asn1) {
		// empty
	}

	@Override
	public void performMappingToAsn1(PDU pdu) {
		PDU.MessageChoiceType message = new PDU.MessageChoiceType();
		PDU.MessageChoiceType.SchedulingChoiceType scheduling = new PDU.MessageChoiceType.SchedulingChoiceType();
		PDU.MessageChoiceType.SchedulingChoiceType.TimerChoiceType timer = new PDU.MessageChoiceType.SchedulingChoiceType.TimerChoiceType();
		// An empty element is enough, since the selected alternative is the whole request.
		timer.selectGet_schedule_timers_desc(new GET_SCD_TIMERS_DESC());
		scheduling.selectTimer(timer);
		message.selectScheduling(scheduling);
		pdu.setMessage(message);
	}
}
