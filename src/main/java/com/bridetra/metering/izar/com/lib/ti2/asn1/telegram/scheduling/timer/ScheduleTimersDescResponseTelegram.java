/*
 * Holds a device's description of which schedule timer features it supports.
 * performMappingFromAsn1 copies the flags and the list description out of the decoded value into
 * fields, which Lombok exposes through generated getters and setters. performMappingToAsn1
 * rebuilds the nested value from those same fields and wraps it in the message, scheduling and
 * timer choices. The at-flags cover month of year, day of month, day of week, hour and minute. The
 * every-flags cover month, day, hour and minute.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.timer;

import com.bridetra.metering.asn1.ti2.EXECUTE_AT_DESC;
import com.bridetra.metering.asn1.ti2.EXECUTE_EVERY_DESC;
import com.bridetra.metering.asn1.ti2.LIST_DESC;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.RESP_SCD_TIMERS_DESC;
import com.bridetra.metering.asn1.ti2.SCD_TIMER_LIST_DESC;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class ScheduleTimersDescResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_SCD_TIMERS_DESC> {
	private boolean supportsName;
	private boolean supportsExecuteAt;
	private boolean supportsExecuteEvery;
	private boolean supportsExecuteAtMonth;
	private boolean supportsExecuteEveryMonth;
	private boolean supportsExecuteAtDayOfMonth;
	private boolean supportsExecuteEveryDay;
	private boolean supportsExecuteAtDayOfWeek;
	private boolean supportsExecuteAtHour;
	private boolean supportsExecuteEveryHour;
	private boolean supportsExecuteAtMinute;
	private boolean supportsExecuteEveryMinute;
	/**
	 * Kept as the ASN.1 object itself and stays null until it is decoded or set; getMaxItems reads
	 * null as 0.
	 */
	private LIST_DESC listDesc;

	@Override
	public Class<RESP_SCD_TIMERS_DESC> getMessageType() {
		return RESP_SCD_TIMERS_DESC.class;
	}

	@Override
	public RESP_SCD_TIMERS_DESC performExtractFromAsn1(PDU pdu) {		
		return pdu.getMessage().getScheduling().getTimer().getResponse_schedule_timers_desc();
	}

	@Override
	public void performMappingFromAsn1(RESP_SCD_TIMERS_DESC asn1) {
		supportsName = asn1.getValue().getSupports_name();
		EXECUTE_AT_DESC execute_at_desc = asn1.getValue().getExecute_at_desc();
		// The execute-at description is optional. When it is absent, the five at-flags keep their
		// previous values, which are false on a new instance.
		if(execute_at_desc != null) {
			supportsExecuteAtMonth = execute_at_desc.getSupports_month_of_year();
			supportsExecuteAtDayOfMonth = execute_at_desc.getSupports_day_of_month();
			supportsExecuteAtDayOfWeek = execute_at_desc.getSupports_day_of_week();
			supportsExecuteAtHour = execute_at_desc.getSupports_hour_of_day();
			supportsExecuteAtMinute = execute_at_desc.getSupports_min_of_hour();
		}
		EXECUTE_EVERY_DESC execute_every_desc = asn1.getValue().getExecute_every_desc();
		// Same rule for the optional execute-every description and its four flags.
		if(execute_every_desc != null) {
			supportsExecuteEveryMonth = execute_every_desc.getSupports_month();
			supportsExecuteEveryDay = execute_every_desc.getSupports_day();
			supportsExecuteEveryHour = execute_every_desc.getSupports_hour();
			supportsExecuteEveryMinute = execute_every_desc.getSupports_min();
		}
		// The two top-level support flags are read after the sub-descriptions, but they do not
		// depend on them.
		supportsExecuteAt = asn1.getValue().getSupports_execute_at();
		supportsExecuteEvery = asn1.getValue().getSupports_execute_every();
		listDesc = asn1.getValue().getList_desc();
	}	

	@Override
	public void performMappingToAsn1(PDU pdu) {
		PDU.MessageChoiceType message = new PDU.MessageChoiceType();
		PDU.MessageChoiceType.SchedulingChoiceType scheduling = new PDU.MessageChoiceType.SchedulingChoiceType();
		PDU.MessageChoiceType.SchedulingChoiceType.TimerChoiceType timer = new PDU.MessageChoiceType.SchedulingChoiceType.TimerChoiceType();
		RESP_SCD_TIMERS_DESC asn1 = new RESP_SCD_TIMERS_DESC();
		
		SCD_TIMER_LIST_DESC value = new SCD_TIMER_LIST_DESC();
		value.setSupports_name(supportsName);
		// Both sub-descriptions are always written, even when the decoded ones were absent. A
		// decode followed by an encode therefore turns a missing description into one with every
		// flag false.
		EXECUTE_AT_DESC execute_at_desc = new EXECUTE_AT_DESC();
		execute_at_desc.setSupports_month_of_year(supportsExecuteAtMonth);
		execute_at_desc.setSupports_day_of_month(supportsExecuteAtDayOfMonth);
		execute_at_desc.setSupports_day_of_week(supportsExecuteAtDayOfWeek);
		execute_at_desc.setSupports_hour_of_day(supportsExecuteAtHour);
		execute_at_desc.setSupports_min_of_hour(supportsExecuteAtMinute);
		value.setExecute_at_desc(execute_at_desc);
		EXECUTE_EVERY_DESC execute_every_desc = new EXECUTE_EVERY_DESC();
		execute_every_desc.setSupports_month(supportsExecuteEveryMonth);
		execute_every_desc.setSupports_day(supportsExecuteEveryDay);
		execute_every_desc.setSupports_hour(supportsExecuteEveryHour);
		execute_every_desc.setSupports_min(supportsExecuteEveryMinute);
		value.setExecute_every_desc(execute_every_desc);
		value.setSupports_execute_at(supportsExecuteAt);
		value.setSupports_execute_every(supportsExecuteEvery);
		// The stored list description object goes in by reference, and it is null if never decoded
		// or set.
		value.setList_desc(listDesc);
		
		asn1.setValue(value);
		timer.selectResponse_schedule_timers_desc(asn1);
		scheduling.selectTimer(timer);
		message.selectScheduling(scheduling);
		pdu.setMessage(message);
	}	
	
	/**
	 * Returns the maximum item count from the list description, or 0 when there is none.
	 */
	public int getMaxItems() {
		return listDesc == null ? 0 : listDesc.getMax_items();
	}
}
