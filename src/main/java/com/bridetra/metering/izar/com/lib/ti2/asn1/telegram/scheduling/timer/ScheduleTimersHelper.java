package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.timer;

import com.bridetra.metering.asn1.ti2.DAY_OF;
import com.bridetra.metering.asn1.ti2.DAY_OF_MONTH;
import com.bridetra.metering.asn1.ti2.DAY_OF_WEEK;
import com.bridetra.metering.asn1.ti2.EXECUTE_AT;
import com.bridetra.metering.asn1.ti2.EXECUTE_EVERY;
import com.bridetra.metering.asn1.ti2.HOUR_OF_DAY;
import com.bridetra.metering.asn1.ti2.INDEX;
import com.bridetra.metering.asn1.ti2.MIN_OF_HOUR;
import com.bridetra.metering.asn1.ti2.MONTH_OF_YEAR;
import com.bridetra.metering.asn1.ti2.SCD_TIMER_LIST_ITEM;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.UTF8StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Helper class for schedule timer messages.
 */
public final class ScheduleTimersHelper {

    /**
     * Timers in list order; the zero-based position here is the timerIndex taken by every
     * accessor, which is distinct from the INDEX identifier stored in each item.
     */
    private final List<SCD_TIMER_LIST_ITEM> items = new ArrayList<SCD_TIMER_LIST_ITEM>();

    /**
     * Reuses an existing execute_at so successive setters add fields to the same EXECUTE_AT.
     * Otherwise selects a new one, which switches the CHOICE away from execute_every.
     */
    private EXECUTE_AT getOrCreateExecuteAt(final SCD_TIMER_LIST_ITEM.ExecuteChoiceType choiceTypeExecute) {
        if (choiceTypeExecute.isExecute_atSelected()) {
            return choiceTypeExecute.getExecute_at();
        } else {
            final EXECUTE_AT executeAt = new EXECUTE_AT();
            choiceTypeExecute.selectExecute_at(executeAt);
            return executeAt;
        }
    }

    /**
     * Counterpart of getOrCreateExecuteAt: keeps an existing execute_every, or selects a new one
     * in place of execute_at.
     */
    private EXECUTE_EVERY getOrCreateExecuteEvery(final SCD_TIMER_LIST_ITEM.ExecuteChoiceType choiceTypeExecute) {
        if (choiceTypeExecute.isExecute_everySelected()) {
            return choiceTypeExecute.getExecute_every();
        } else {
            final EXECUTE_EVERY executeEvery = new EXECUTE_EVERY();
            choiceTypeExecute.selectExecute_every(executeEvery);
            return executeEvery;
        }
    }

    /**
     * Adds a timer to the list of timers.
     *
     * @return index of the newly created timer (starting with 0)
     */
    public int addTimer() {
        // Reading the size and adding happen under one lock, so concurrent calls to this method
        // get distinct positions.
        synchronized (items) {
            final int index = items.size();
            final SCD_TIMER_LIST_ITEM item = new SCD_TIMER_LIST_ITEM();
            item.initWithDefaults();
            // The identifier is one-based while the returned position is zero-based. For example,
            // the first timer sits at position 0 with INDEX 1.
            item.setIndex(new INDEX(index + 1));
            item.setExecute(new SCD_TIMER_LIST_ITEM.ExecuteChoiceType());
            items.add(item);
            return index;
        }
    }

    /**
     * @return the day in month at which to execute
     */
    public Integer getExecuteAtDayOfMonth(final int timerIndex) {
        // An unknown timerIndex throws IndexOutOfBoundsException. Null means this is not an
        // execute_at timer, or its day is unset or given as a day of week.
        final SCD_TIMER_LIST_ITEM.ExecuteChoiceType executeChoiceType = items.get(timerIndex).getExecute();
        if (executeChoiceType.isExecute_atSelected() && executeChoiceType.getExecute_at().isDay_ofPresent() && executeChoiceType
                .getExecute_at().getDay_of().isDay_of_monthSelected()) {
            return executeChoiceType.getExecute_at().getDay_of().getDay_of_month().getValue();
        }
        return null;
    }

    /**
     * @return the day in week at which to execute
     */
    public Integer getExecuteAtDayOfWeek(final int timerIndex) {
        final SCD_TIMER_LIST_ITEM.ExecuteChoiceType executeChoiceType = items.get(timerIndex).getExecute();
        if (executeChoiceType.isExecute_atSelected() && executeChoiceType.getExecute_at().isDay_ofPresent() && executeChoiceType
                .getExecute_at().getDay_of().isDay_of_weekSelected()) {
            // Returns the enum ordinal, the same number setExecuteAtDayInWeek accepts.
            return executeChoiceType.getExecute_at().getDay_of().getDay_of_week().getValue().ordinal();
        }
        return null;
    }

    /**
     * @return the hour of day at which to execute
     */
    public Integer getExecuteAtHour(final int timerIndex) {
        final SCD_TIMER_LIST_ITEM.ExecuteChoiceType executeChoiceType = items.get(timerIndex).getExecute();
        // Null when this is not an execute_at timer or no hour is set.
        if (executeChoiceType.isExecute_atSelected() && executeChoiceType.getExecute_at().getHour_of_day() != null) {
            return executeChoiceType.getExecute_at().getHour_of_day().getValue();
        }
        return null;
    }

    /**
     * @return the minute of hour at which to execute
     */
    public Integer getExecuteAtMin(final int timerIndex) {
        final SCD_TIMER_LIST_ITEM.ExecuteChoiceType executeChoiceType = items.get(timerIndex).getExecute();
        if (executeChoiceType.isExecute_atSelected() && executeChoiceType.getExecute_at().getMin_of_hour() != null) {
            return executeChoiceType.getExecute_at().getMin_of_hour().getValue();
        }
        return null;
    }

    /**
     * @return the month at which to execute
     */
    public Integer getExecuteAtMonth(final int timerIndex) {
        final SCD_TIMER_LIST_ITEM.ExecuteChoiceType executeChoiceType = items.get(timerIndex).getExecute();
        if (executeChoiceType.isExecute_atSelected() && executeChoiceType.getExecute_at().isMonth_of_yearPresent()) {
            // Zero-based ordinal, unlike getExecuteEveryMonth, which adds 1.
            return executeChoiceType.getExecute_at().getMonth_of_year().getValue().ordinal();
        }
        return null;
    }

    /**
     * @return the day for each execution of the timer
     */
    public Integer getExecuteEveryDay(final int timerIndex) {
        final SCD_TIMER_LIST_ITEM.ExecuteChoiceType executeChoiceType = items.get(timerIndex).getExecute();
        // execute_every holds one unit only, so at most one of the four execute-every getters
        // returns a value.
        if (executeChoiceType.isExecute_everySelected() && executeChoiceType.getExecute_every().isDaySelected()) {
            return executeChoiceType.getExecute_every().getDay().getValue();
        }
        return null;
    }

    /**
     * @return the hour for each execution of the timer
     */
    public Integer getExecuteEveryHour(final int timerIndex) {
        final SCD_TIMER_LIST_ITEM.ExecuteChoiceType executeChoiceType = items.get(timerIndex).getExecute();
        if (executeChoiceType.isExecute_everySelected() && executeChoiceType.getExecute_every().isHourSelected()) {
            return executeChoiceType.getExecute_every().getHour().getValue();
        }
        return null;
    }

    /**
     * @return the minute for each execution of the timer
     */
    public Integer getExecuteEveryMin(final int timerIndex) {
        final SCD_TIMER_LIST_ITEM.ExecuteChoiceType executeChoiceType = items.get(timerIndex).getExecute();
        if (executeChoiceType.isExecute_everySelected() && executeChoiceType.getExecute_every().isMinSelected()) {
            return executeChoiceType.getExecute_every().getMin().getValue();
        }
        return null;
    }

    /**
     * @return the month for each execution of the timer
     */
    public Integer getExecuteEveryMonth(final int timerIndex) {
        final SCD_TIMER_LIST_ITEM.ExecuteChoiceType executeChoiceType = items.get(timerIndex).getExecute();
        if (executeChoiceType.isExecute_everySelected() && executeChoiceType.getExecute_every().isMonthSelected()) {
            // Converts the ordinal to one-based: ordinal 0 is returned as 1, matching
            // setExecuteEveryMonth.
            return executeChoiceType.getExecute_every().getMonth().getValue().ordinal() + 1;
        }
        return null;
    }

    /**
     * @return the identifier for the schedule timer
     */
    public Integer getIndex(final int timerIndex) {
        // The stored identifier, not the list position; read or setIndex may make the two differ.
        return items.get(timerIndex).getIndex().getValue();
    }

    /**
     * @return the list of timers
     */
    public List<SCD_TIMER_LIST_ITEM> getItems() {
        // The live list, not a copy; changes to it change the helper's state.
        return items;
    }

    /**
     * @return the number of timers in this timer schedule
     */
    public int getTimerCount() {
        return items.size();
    }

    /**
     * @return the name of the timer
     */
    public String getTimerName(final int timerIndex) {
        // Surrounding whitespace is removed, and a null decode result becomes "".
        return StringUtils.trimToEmpty(UTF8StringUtils.decode(items.get(timerIndex).getName()));
    }

    /**
     * @return true if at timer
     */
    public boolean isExecuteAt(final int timerIndex) {
        return items.get(timerIndex).getExecute().isExecute_atSelected();
    }

    /**
     * @return true if this timer executes at a specific week day
     */
    public Boolean isExecuteAtWeekDay(final int timerIndex) {
        final SCD_TIMER_LIST_ITEM.ExecuteChoiceType executeChoiceType = items.get(timerIndex).getExecute();
        // Null when there is no execute_at or no day_of. False means the day is given as a day of
        // month.
        if (executeChoiceType.isExecute_atSelected() && executeChoiceType.getExecute_at().getDay_of() != null) {
            return executeChoiceType.getExecute_at().getDay_of().isDay_of_weekSelected();
        }
        return null;
    }

    /**
     * @return true if every timer
     */
    public boolean isExecuteEvery(final int timerIndex) {
        return items.get(timerIndex).getExecute().isExecute_everySelected();
    }

    /**
     * Replaces all timers with the given ones.
     */
    public void read(final Collection<SCD_TIMER_LIST_ITEM> newItems) {
        // Clearing first makes this a full replacement. A null collection fails in addAll after
        // the list has already been emptied. Identifiers are kept as received, so a later addTimer
        // numbers from the list size.
        this.items.clear();
        this.items.addAll(newItems);
    }

    /**
     * @param dayInMonth day in month at which to execute
     */
    public void setExecuteAtDayInMonth(final int timerIndex, final int dayInMonth) {
        final EXECUTE_AT executeAt = getOrCreateExecuteAt(items.get(timerIndex).getExecute());
        // A fresh DAY_OF replaces the whole choice, so any day of week set earlier is dropped.
        final DAY_OF dayOf = new DAY_OF();
        dayOf.selectDay_of_month(new DAY_OF_MONTH(dayInMonth));
        executeAt.setDay_of(dayOf);
    }

    /**
     * @param dayInWeek day in week at which to execute
     */
    public void setExecuteAtDayInWeek(final int timerIndex, final int dayInWeek) {
        final EXECUTE_AT executeAt = getOrCreateExecuteAt(items.get(timerIndex).getExecute());
        final DAY_OF dayOf = new DAY_OF();
        final DAY_OF_WEEK dayOfWeek = new DAY_OF_WEEK();
        // dayInWeek is used as an enum ordinal; a value outside the enum range throws
        // ArrayIndexOutOfBoundsException.
        dayOfWeek.setValue(DAY_OF_WEEK.EnumType.values()[dayInWeek]);
        dayOfWeek.setIntegerForm(dayInWeek);
        dayOf.selectDay_of_week(dayOfWeek);
        executeAt.setDay_of(dayOf);
    }

    /**
     * @param hour hour of day at which to execute
     */
    public void setExecuteAtHour(final int timerIndex, final int hour) {
        final EXECUTE_AT executeAt = getOrCreateExecuteAt(items.get(timerIndex).getExecute());
        executeAt.setHour_of_day(new HOUR_OF_DAY(hour));
    }

    /**
     * @param minute minute of hour at which to execute
     */
    public void setExecuteAtMinute(final int timerIndex, final int minute) {
        final EXECUTE_AT executeAt = getOrCreateExecuteAt(items.get(timerIndex).getExecute());
        executeAt.setMin_of_hour(new MIN_OF_HOUR(minute));
    }

    /**
     * @param month month for execution
     */
    public void setExecuteAtMonth(final int timerIndex, final int month) {
        final EXECUTE_AT executeAt = getOrCreateExecuteAt(items.get(timerIndex).getExecute());
        final MONTH_OF_YEAR monthOfYear = new MONTH_OF_YEAR();
        // Here month is a zero-based ordinal, whereas setExecuteEveryMonth takes a one-based
        // month.
        monthOfYear.setValue(MONTH_OF_YEAR.EnumType.values()[month]);
        monthOfYear.setIntegerForm(month);
        executeAt.setMonth_of_year(monthOfYear);
    }

    /**
     * @param dayInMonth day in month at which to execute
     */
    public void setExecuteEveryDay(final int timerIndex, final int dayInMonth) {
        final EXECUTE_EVERY executeEvery = getOrCreateExecuteEvery(items.get(timerIndex).getExecute());
        // Selecting day replaces any hour, minute or month unit set earlier on this timer.
        executeEvery.selectDay(new DAY_OF_MONTH(dayInMonth));
    }

    /**
     * @param hour hour of day at which to execute
     */
    public void setExecuteEveryHour(final int timerIndex, final int hour) {
        final EXECUTE_EVERY executeEvery = getOrCreateExecuteEvery(items.get(timerIndex).getExecute());
        executeEvery.selectHour(new HOUR_OF_DAY(hour));
    }

    /**
     * @param minute minute of hour at which to execute
     */
    public void setExecuteEveryMin(final int timerIndex, final int minute) {
        final EXECUTE_EVERY executeEvery = getOrCreateExecuteEvery(items.get(timerIndex).getExecute());
        executeEvery.selectMin(new MIN_OF_HOUR(minute));
    }

    /**
     * @param month month for execution (starting with 1)
     */
    public void setExecuteEveryMonth(final int timerIndex, final int month) {
        // One-based to ordinal: month 1 becomes ordinal 0. A month of 0 gives -1 and throws on the
        // array lookup.
        final int monthOrdinal = month - 1;
        final EXECUTE_EVERY executeEvery = getOrCreateExecuteEvery(items.get(timerIndex).getExecute());
        final MONTH_OF_YEAR monthOfYear = new MONTH_OF_YEAR();
        monthOfYear.setValue(MONTH_OF_YEAR.EnumType.values()[monthOrdinal]);
        monthOfYear.setIntegerForm(monthOrdinal);
        executeEvery.selectMonth(monthOfYear);
    }

    /**
     * @param index the identifier for the schedule timer
     */
    public void setIndex(final int timerIndex, final int index) {
        // Changes only the identifier; the list position of the timer stays the same.
        items.get(timerIndex).setIndex(new INDEX(index));
    }
}
