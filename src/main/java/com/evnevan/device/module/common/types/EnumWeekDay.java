/*
 * Maps weekdays between three encodings: a Monday-based code 0 to 6 that doubles as the byte
 * value, the java.util.Calendar day constant, and the selection key "EnumWeekDay__" plus the name.
 * Lookups start from a Calendar or DatePoint through DAY_OF_WEEK, or from a byte value, and
 * calculateDifference counts forward days between two weekdays across the week end.
 */
package com.evnevan.device.module.common.types;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ISelectionKey;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import lombok.Getter;

@Getter
public enum EnumWeekDay implements ISelectionKey
{
	/**
	 * The first argument is the code used by getBytevalue and calculateDifference; the second is
	 * the Calendar constant, exposed through the Lombok getter getCalendarDay.
	 */
	MONDAY(0, Calendar.MONDAY),

	TUESDAY(1, Calendar.TUESDAY),

	WEDNESDAY(2, Calendar.WEDNESDAY),

	THURSDAY(3, Calendar.THURSDAY),

	FRIDAY(4, Calendar.FRIDAY),

	SATURDAY(5, Calendar.SATURDAY),

	SUNDAY(6, Calendar.SUNDAY);

	public static EnumWeekDay getWeekDayFromDate(Calendar cal) throws ParameterUnknownValueException
	{
		switch (cal.get(Calendar.DAY_OF_WEEK))
		{
			case Calendar.MONDAY:
				return MONDAY;

			case Calendar.TUESDAY:
				return TUESDAY;

			case Calendar.WEDNESDAY:
				return WEDNESDAY;

			case Calendar.THURSDAY:
				return THURSDAY;

			case Calendar.FRIDAY:
				return FRIDAY;

			case Calendar.SATURDAY:
				return SATURDAY;

			case Calendar.SUNDAY:
				return SUNDAY;

			default:
				// Unmatched values are reported with the raw DAY_OF_WEEK number.
				throw new ParameterUnknownValueException(cal.get(Calendar.DAY_OF_WEEK));
		}
	}

	public static EnumWeekDay getWeekDayFromDate(DatePoint date)
	{
		return getWeekDayFromDate(date.toCalendar());
	}

	private final int code;

	private final int calendarDay;

	private EnumWeekDay(int code, int calendarDay) {
		this.code = code;
		this.calendarDay = calendarDay;
	};

	/**
	 * Counts days forward from day to nextDay, giving 0 to 6: SATURDAY (5) to TUESDAY (1) wraps to
	 * 1 + 7 - 5 = 3, and equal days give 0.
	 */
	public final static int calculateDifference(EnumWeekDay day, EnumWeekDay nextDay) {
		int endCode;
		int startCode;

		if (day.getCode() <= nextDay.getCode()) {
			endCode = nextDay.getCode();
			startCode = day.getCode();
		} else {
			// wrap around into the following week
			endCode = nextDay.getCode() + 7;
			startCode = day.getCode();
		}

		return endCode - startCode;
	}

	private static final List<String> ARGS = Collections.emptyList();

	@Override
	public List<String> getArgs() {return ARGS;}

	public byte getBytevalue() {
		return (byte) code;
	}

	@Override
	public String getContext() {return "EnumWeekDay";}

	/**
	 * Compares against the codes 0 to 6, so 3 returns THURSDAY and any other value, such as 7,
	 * throws ParameterUnknownValueException.
	 */
	public static EnumWeekDay getWeekDayFromByte(int dayByte) throws ParameterUnknownValueException {
		for (EnumWeekDay day : EnumWeekDay.values()) {
			if (dayByte == day.getBytevalue()) {
				return day;
			}
		}
		throw new ParameterUnknownValueException(dayByte);
	}

	@Override
	public String getKey() {return getContext() + "__" + getName();}

	@Override
	public String getName() {return name();}

	@Override
	public String toString() {return getKey();}
}
