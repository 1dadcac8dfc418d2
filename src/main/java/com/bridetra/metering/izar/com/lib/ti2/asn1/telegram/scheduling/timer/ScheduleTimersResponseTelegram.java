/*
 * Carries the list of schedule timers a device reports, backed by a ScheduleTimersHelper that
 * keeps the timer items. Decoding passes the ASN.1 value to the helper's read. Encoding wraps the
 * helper's getItems list in the timer response and the message, scheduling and timer choices. The
 * remaining public methods forward to the helper and address a timer by its int argument.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.timer;

import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.RESP_SCD_TIMERS;
import com.bridetra.metering.asn1.ti2.SCD_TIMER_LIST_ITEM;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import java.util.Collection;
import java.util.List;

public final class ScheduleTimersResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_SCD_TIMERS> {
	/**
	 * One helper per telegram. Decoding, the per-timer accessors and encoding all go through this
	 * same instance, so they see the same state.
	 */
	private final ScheduleTimersHelper helper = new ScheduleTimersHelper();
	
	@Override
	public Class<RESP_SCD_TIMERS> getMessageType() {
		return RESP_SCD_TIMERS.class;
	}

	@Override
	public RESP_SCD_TIMERS performExtractFromAsn1(PDU pdu) {		
		return pdu.getMessage().getScheduling().getTimer().getResponse_schedule_timers();
	}

	@Override
	public void performMappingFromAsn1(RESP_SCD_TIMERS asn1) {
		// The decoded value goes straight to the helper; no fields of this class hold timer data.
		helper.read(asn1.getValue());
	}

	@Override
	public void performMappingToAsn1(PDU pdu) {
		PDU.MessageChoiceType message = new PDU.MessageChoiceType();
		PDU.MessageChoiceType.SchedulingChoiceType scheduling = new PDU.MessageChoiceType.SchedulingChoiceType();
		PDU.MessageChoiceType.SchedulingChoiceType.TimerChoiceType timer = new PDU.MessageChoiceType.SchedulingChoiceType.TimerChoiceType();
		RESP_SCD_TIMERS asn1 = new RESP_SCD_TIMERS();
		// The helper's item list becomes the response value, so it reflects whatever was read or
		// set before encoding.
		asn1.setValue(helper.getItems());
		timer.selectResponse_schedule_timers(asn1);
		scheduling.selectTimer(timer);
		message.selectScheduling(scheduling);
		pdu.setMessage(message);
	}

	/**
	 * Fills the helper from items built elsewhere, through the same read call that decoding uses.
	 */
	public void read(Collection<SCD_TIMER_LIST_ITEM> items) {
		helper.read(items);
	}

	public int getTimerCount() {
		return helper.getTimerCount();
	}

	/**
	 * Returns the int that the helper's addTimer produces.
	 */
	public int addTimer() {
		return helper.addTimer();
	}
	
	/**
	 * Each per-timer accessor below passes its timer argument, and any value, unchanged to the
	 * helper. Whatever the helper does with an index it does not hold applies here as well.
	 */
	public Integer getIndex(int timer) {
		return helper.getIndex(timer);
	}
	public void setIndex(int timer, int value) {
		helper.setIndex(timer, value);
	}
	
	public String getTimerName(int timer) {
		return helper.getTimerName(timer);
	}
	
	public boolean isExecuteAt(int timer) {
		return helper.isExecuteAt(timer);
	}
	
	public Integer getExecuteAtMonth(int timer) {
		return helper.getExecuteAtMonth(timer);
	}
	public void setExecuteAtMonth(int timer, int monthOfyear) {
		helper.setExecuteAtMonth(timer, monthOfyear);
	}
	public Integer getExecuteAtDayOfMonth(int timer) {
		return helper.getExecuteAtDayOfMonth(timer);
	}
	/**
	 * Setter names do not always match their getters: DayInMonth against DayOfMonth, DayInWeek
	 * against DayOfWeek, and Minute against Min. Each pair still reaches the matching helper
	 * methods.
	 */
	public void setExecuteAtDayInMonth(int timer, int dayOfMonth) {
		helper.setExecuteAtDayInMonth(timer, dayOfMonth);
	}
	public Integer getExecuteAtDayOfWeek(int timer) {
		return helper.getExecuteAtDayOfWeek(timer);
	}
	public void setExecuteAtDayInWeek(int timer, int dayOfweek) {
		helper.setExecuteAtDayInWeek(timer, dayOfweek);
	}
	/**
	 * Unlike isExecuteAt and isExecuteEvery, this returns a boxed Boolean taken as is from the
	 * helper.
	 */
	public Boolean isExecuteAtWeekDay(int timer) {
		return helper.isExecuteAtWeekDay(timer);
	}
	public Integer getExecuteAtHour(int timer) {
		return helper.getExecuteAtHour(timer);
	}
	public void setExecuteAtHour(int timer, int hour) {
		helper.setExecuteAtHour(timer, hour);
	}
	public Integer getExecuteAtMin(int timer) {
		return helper.getExecuteAtMin(timer);
	}
	public void setExecuteAtMinute(int timer, int minute) {
		helper.setExecuteAtMinute(timer, minute);
	}
	
	
	public boolean isExecuteEvery(int timer) {
		return helper.isExecuteEvery(timer);
	}
	public Integer getExecuteEveryMonth(int timer) {
		return helper.getExecuteEveryMonth(timer);
	}
	public void setExecuteEveryMonth(int timer, int value) {
		helper.setExecuteEveryMonth(timer, value);
	}
	public Integer getExecuteEveryDay(int timer) {
		return helper.getExecuteEveryDay(timer);
	}
	public void setExecuteEveryDay(int timer, int value) {
		helper.setExecuteEveryDay(timer, value);
	}
	public Integer getExecuteEveryHour(int timer) {
		return helper.getExecuteEveryHour(timer);
	}
	public void setExecuteEveryHour(int timer, int value) {
		helper.setExecuteEveryHour(timer, value);
	}
	public Integer getExecuteEveryMin(int timer) {
		return helper.getExecuteEveryMin(timer);
	}
	public void setExecuteEveryMin(int timer, int value) {
		helper.setExecuteEveryMin(timer, value);
	}
	
	/**
	 * Returns what the helper's getItems returns, the same call performMappingToAsn1 uses for the
	 * encoded value.
	 */
	public List<SCD_TIMER_LIST_ITEM> getItems() {
		return helper.getItems();
	}
}
