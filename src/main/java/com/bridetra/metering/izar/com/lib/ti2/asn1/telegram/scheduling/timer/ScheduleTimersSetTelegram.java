package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.timer;

import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.SchedulingChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.SchedulingChoiceType.TimerChoiceType;
import com.bridetra.metering.asn1.ti2.SCD_TIMER_LIST_ITEM;
import com.bridetra.metering.asn1.ti2.SET_SCD_TIMERS;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;

import java.util.Collection;
import java.util.List;

import lombok.Generated;

import org.bn.coders.IASN1PreparedElement;

public final class ScheduleTimersSetTelegram extends AbstractTertiaryRequestTelegram<SET_SCD_TIMERS> {

    /** The {@link ScheduleTimersHelper} which holds and maps the timer list items. */
    private final ScheduleTimersHelper m_helper = new ScheduleTimersHelper();

    /**
     * {@inheritDoc}
     */
    @Override
    public final SET_SCD_TIMERS performExtractFromAsn1(final PDU p_PDU) {
        return p_PDU.getMessage().getScheduling().getTimer().getSet_schedule_timers();
    }

    @Override
    public final void performMappingFromAsn1(final SET_SCD_TIMERS p_msg) {
        m_helper.read(p_msg.getValue());
    }

    public final int addTimer() {
        return m_helper.addTimer();
    }

    public final Integer getExecuteAtDayOfMonth(int p_index) {
        return m_helper.getExecuteAtDayOfMonth(p_index);
    }

    public final Integer getExecuteAtDayOfWeek(int p_index) {
        return m_helper.getExecuteAtDayOfWeek(p_index);
    }

    public final Integer getExecuteAtHour(int p_index) {
        return m_helper.getExecuteAtHour(p_index);
    }

    public final Integer getExecuteAtMin(int p_index) {
        return m_helper.getExecuteAtMin(p_index);
    }

    public final Integer getExecuteAtMonth(int p_index) {
        return m_helper.getExecuteAtMonth(p_index);
    }

    public final Integer getExecuteEveryDay(int p_index) {
        return m_helper.getExecuteEveryDay(p_index);
    }

    public final Integer getExecuteEveryHour(int p_index) {
        return m_helper.getExecuteEveryHour(p_index);
    }

    public final Integer getExecuteEveryMin(int p_index) {
        return m_helper.getExecuteEveryMin(p_index);
    }

    public final Integer getExecuteEveryMonth(int p_index) {
        return m_helper.getExecuteEveryMonth(p_index);
    }

    @Override
    public final AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
        return new AckTelegram();
    }

    public final Integer getIndex(int p_index) {
        return m_helper.getIndex(p_index);
    }

    public final List<SCD_TIMER_LIST_ITEM> getItems() {
        return m_helper.getItems();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Class<SET_SCD_TIMERS> getMessageType() {
        return SET_SCD_TIMERS.class;
    }

    public final int getTimerCount() {
        return m_helper.getTimerCount();
    }

    public final String getTimerName(int p_index) {
        return m_helper.getTimerName(p_index);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int getType() {
        return 1;
    }

    public final boolean isExecuteAt(int p_index) {
        return m_helper.isExecuteAt(p_index);
    }

    public final Boolean isExecuteAtWeekDay(int p_index) {
        return m_helper.isExecuteAtWeekDay(p_index);
    }

    public final boolean isExecuteEvery(int p_index) {
        return m_helper.isExecuteEvery(p_index);
    }

    @Override
    public final void performMappingToAsn1(final PDU p_pdu) {

        MessageChoiceType l_choice = new MessageChoiceType();
        final SchedulingChoiceType l_scheduleChoice = new SchedulingChoiceType();
        final TimerChoiceType l_timerChoice = new TimerChoiceType();

        SET_SCD_TIMERS l_setSchedule = new SET_SCD_TIMERS();
        l_setSchedule.setValue(m_helper.getItems());
        l_timerChoice.selectSet_schedule_timers(l_setSchedule);

        l_scheduleChoice.selectTimer(l_timerChoice);
        l_choice.selectScheduling(l_scheduleChoice);

        p_pdu.setMessage(l_choice);
    }

    @Generated
    public final void read(final Collection<SCD_TIMER_LIST_ITEM> p_dataList) {
        m_helper.read(p_dataList);
    }

    public final void setExecuteAtDayInMonth(int p_index, int p_day) {
        m_helper.setExecuteAtDayInMonth(p_index, p_day);
    }

    public final void setExecuteAtDayInWeek(int p_index, int p_day) {
        m_helper.setExecuteAtDayInWeek(p_index, p_day);
    }

    public final void setExecuteAtHour(int p_index, int p_hour) {
        m_helper.setExecuteAtHour(p_index, p_hour);
    }

    public final void setExecuteAtMinute(int p_index, int p_min) {
        m_helper.setExecuteAtMinute(p_index, p_min);
    }

    public final void setExecuteAtMonth(int p_index, int p_month) {
        m_helper.setExecuteAtMonth(p_index, p_month);
    }

    public final void setExecuteEveryDay(int p_index, int p_day) {
        m_helper.setExecuteEveryDay(p_index, p_day);
    }

    public final void setExecuteEveryHour(int p_index, int p_hour) {
        m_helper.setExecuteEveryHour(p_index, p_hour);
    }

    public final void setExecuteEveryMin(int p_index, int p_min) {
        m_helper.setExecuteEveryMin(p_index, p_min);
    }

    public final void setExecuteEveryMonth(int p_index, int p_month) {
        m_helper.setExecuteEveryMonth(p_index, p_month);
    }

    public final void setIndex(int p_index, int p_timer) {
        m_helper.setIndex(p_index, p_timer);
    }

}
