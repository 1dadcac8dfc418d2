package com.bridetra.metering.izar.module.common.api.v1r0.time;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;

import java.util.Calendar;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A Point in time where one day of one month in one year at a location unknown
 * (day of calendar) is referenced.
 */
public class DatePoint implements Comparable<DatePoint> {

	private static final Logger LOG = LoggerFactory.getLogger(DatePoint.class);

	/**
	 * Placeholder year for invalid instances. They keep the date 01.01.2000, so compareTo, equals
	 * and hashCode treat them as that day.
	 */
	private static final int INVALID_YEAR = 2000;

	/**
	 * the day of the month (1-based).
	 */
	private int day;
	/**
	 * the month of the year (1-based).
	 */
	private int month;
	/**
	 * the year.
	 */
	private int year;

	/**
	 * indicates whether this is a invalid date.
	 */
	private boolean invalid;

	/**
	 * indicates whether the {@link #day} is invalid and to be ignored.
	 */
	private boolean everyDay;

	/**
	 * indicates whether the {@link #month} is invalid and to be ignored.
	 */
	private boolean everyMonth;

	/**
	 * indicates whether the {@link #year} is invalid and to be ignored.
	 */
	private boolean everyYear;

	/**
	 * Create an invalid instance.
	 */
	public DatePoint() {
		this(INVALID_YEAR, 1, 1);
		// Set after delegating, because init with in-range values never sets the flag.
		invalid = true;
	}

	/**
	 * Initializes from the given values (month 1-based). If the calendar
	 * rejects them, the values are taken over as they are and the instance is
	 * marked invalid.
	 */
	private void init(final int year, final int month, final int day) {
		// Calendar.getInstance returns a lenient calendar, so out-of-range values roll over when
		// the fields are read. For example 2021, 2, 30 yields 02.03.2021.
		final Calendar cal = Calendar.getInstance(CustomTimeZone.GMT);

		try {
			// Calendar months are 0-based.
			cal.set(year, month - 1, day);
			init(cal);
		} catch (final IllegalArgumentException ex) {
			LOG.error("Created invalid date with given values year={}, month={}, day={}", year,
					month,
					day,
					ex);
			this.year = year;
			this.month = month;
			this.day = day;
			invalid = true;
		}
	}

	/**
	 * @return the current Date
	 */
	@Deprecated
	public static DatePoint now() {
		return now(CustomTimeZone.GMT);
	}

	/**
	 * @return The current date with the given timezone.
	 */
	public static DatePoint now(final TimeZone tz) {
		// A null zone falls back to GMT.
		return new DatePoint(Calendar.getInstance(tz != null ? tz : CustomTimeZone.GMT));
	}

	/**
	 * Orders by the midnight-GMT instant of year, month and day only. The every* and invalid flags
	 * are not considered, and any instance sorts after null.
	 */
	@Override
	public int compareTo(final DatePoint other) {
		int result;
		if (other == null) {
			result = 1;
		} else {
			final long now = getTimeInMillis();
			final long nOther = other.getTimeInMillis();
			if (now == nOther) {
				result = 0;
			} else {
				if (now > nOther) {
					result = 1;
				} else {
					result = -1;
				}
			}
		}
		return result;
	}

	/**
	 * Create a {@link DatePoint} from the date fields of a {@link Calendar}.
	 *
	 * @param calendar
	 *            the calendar. Maybe <code>null</code>.
	 */
	public DatePoint(final Calendar calendar) {
		init(calendar);
	}

	/**
	 * 
	 * @param year
	 *            year
	 * @param month
	 *            1 based
	 * @param day
	 *            1 based
	 */
	public DatePoint(final int year, final int month, final int day) {
		init(year, month, day);
	}

	/**
	 * Create {@link DatePoint} with parts that do not apply.
	 *
	 * @param year The year. Must be valid.
	 * @param month The month. Must be valid.
	 * @param day The day. Must be valid.
	 * @param everyYear indicates whether the year applies.
	 * @param everyMonth indicates whether the month applies.
	 * @param everyDay indicates whether the day applies.
	 * @param now if null, the current date instance is used instead.
	 *
	 */
	public DatePoint(final int year, final int month, final int day, final boolean everyYear,
			final boolean everyMonth, final boolean everyDay, final Calendar now) {
		// The calendar passed in is modified in place, not copied. Only one every* flag steers the
		// result, checked in the order day, month, year. The invalid flag is never set here.
		this.everyDay = everyDay;
		this.everyMonth = everyMonth;
		this.everyYear = everyYear;
		Calendar actNow;
		if (now != null) {
			actNow = now;
		} else {
			actNow = Calendar.getInstance(CustomTimeZone.GMT);
		}
		// Read before the everyDay shift below, so the other branches compare against today's day.
		final int actDay = actNow.get(Calendar.DAY_OF_MONTH);
		if (everyDay) {
			// The day becomes yesterday's day of month, placed in the given year and month. With
			// now at 05.06.2024, year 2023 and month 3 give 04.03.2023.
			actNow.add(Calendar.DAY_OF_MONTH, -1);
			actNow.set(Calendar.YEAR, year);
			actNow.set(Calendar.MONTH, month - 1);
		} else {
			final int actMonth = actNow.get(Calendar.MONTH) + 1;
			final int actYear = actNow.get(Calendar.YEAR);

			if (everyMonth) {
				// The given day goes into the previous month when it is today or later in the
				// month, else into the current month. With now at 10.05.2024 and year 2024, day 15
				// gives 15.04.2024 and day 5 gives 05.05.2024. In January, month index -1 rolls
				// back to December of the year before.
				if (day >= actDay && year >= actYear) {
					actNow.set(year, actMonth - 2, day);
				} else {
					actNow.set(year, actMonth - 1, day);
				}
			} else {
				if (everyYear) {
					// The given year is ignored. Today or a later day in the year falls back to
					// last year. With now at 10.05.2024, 10.05 gives 10.05.2023 and 01.03 gives
					// 01.03.2024.
					if (month > actMonth || month == actMonth && day >= actDay) {
						actNow.set(actYear - 1, month - 1, day);
					} else {
						actNow.set(actYear, month - 1, day);
					}
				} else {
					actNow.set(year, month - 1, day);
				}
			}
		}
		// Only the date fields are read, so the calendar's time of day is dropped.
		init(actNow);
	}

	private void init(final Calendar calendar) {
		if (calendar == null) {
			//create invalid instance.
			invalid = true;
			year = INVALID_YEAR;
			month = 1;
			day = 1;
		} else {
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH) + 1;
			day = calendar.get(Calendar.DAY_OF_MONTH);
		}
	}

	/**
	 * Create a {@link DatePoint} marked as invalid.
	 *
	 * @return an instance with {@link #isInvalid()} set.
	 */
	public static DatePoint createInvalid() {
		return new DatePoint();
	}

	/**
	 * You can get a date with the following pattern date.valueOf("23.04.2012");
	 * 
	 * @param input
	 *            date like 24.01.2012 dd.mm.yyyy
	 * @return date object
	 */
	public static DatePoint valueOf(final String input) {
		final DatePoint returnDate;
		// The whole string must match. A 2-digit year is taken literally, so "01.02.12" yields
		// year 12, not 2012. Values such as "31.02.2012" go through the lenient calendar.
		if (input == null || !input.matches("[0-9]{1,2}\\.[0-9]{1,2}\\.[0-9]{2,4}")) {
			returnDate = createInvalid();
		} else {
			final String[] values = input.trim().split("\\.");
			final int year = Integer.parseInt(values[2], 10);
			final int month = Integer.parseInt(values[1], 10);
			final int day = Integer.parseInt(values[0], 10);
			returnDate = new DatePoint(year, month, day);
		}
		return returnDate;
	}

	/**
	 * Uses the same instant as compareTo, so dates that differ only in their flags are equal.
	 */
	@Override
	public boolean equals(final Object other) {
		boolean isEqual = true;
		if (this == other) {
			// nothing to be done.
		} else if (other == null || getClass() != other.getClass()) {
			isEqual = false;
		} else {
			final DatePoint another = (DatePoint) other;
			if (this.getTimeInMillis() == another.getTimeInMillis()) {
				// nothing to be done.
			} else {
				isEqual = false;
			}
		}
		return isEqual;
	}

	/**
	 * @return Returns the day.
	 */
	public final int getDay() {
		return day;
	}

	/**
	 * @return Returns the month.
	 */
	public final int getMonth() {
		return month;
	}

	/**
	 * @return the time in millis after 1970 (UTC)
	 */
	public final long getTimeInMillis() {
		return toCalendar().getTimeInMillis();
	}

	/**
	 * @return the year
	 */
	public final int getYear() {
		return year;
	}

	/**
	 * Truncates the same millis that equals compares, which keeps the two consistent.
	 */
	@Override
	public int hashCode() {
		final long txmillis = getTimeInMillis();
		return (int) txmillis;
	}

	/**
	 * @return true if no exact day is provided
	 */
	public final boolean isEveryDay() {
		return everyDay;
	}

	/**
	 * @return true if no exact month is provided
	 */
	public final boolean isEveryMonth() {
		return everyMonth;
	}

	/**
	 * @return true if no exact year is provided
	 */
	public final boolean isEveryYear() {
		return everyYear;
	}

	/**
	 * @return true if {@link #day} or {@link #month} or {@link #year} are
	 *         invalid
	 */
	public final boolean isInvalid() {
		return invalid;
	}

	/**
	 * @param d
	 *            The Day to set
	 */
	public final void setDay(final int d) {
		// No range check, and the invalid flag is left as it is.
		day = d;
	}

	/**
	 * @param everyDay
	 *            set this to true to ignore the day.
	 */
	public final void setEveryDay(final boolean everyDay) {
		this.everyDay = everyDay;
	}

	/**
	 * @param everyMonth
	 *            set this to true to ignore the month.
	 */
	public final void setEveryMonth(final boolean everyMonth) {
		this.everyMonth = everyMonth;
	}

	/**
	 * @param everyYear
	 *            set this to true to ignore the year.
	 */
	public final void setEveryYear(final boolean everyYear) {
		this.everyYear = everyYear;
	}

	/**
	 * @param invalid
	 *            The invalid to set.
	 */
	public final void setInvalid(final boolean invalid) {
		this.invalid = invalid;
	}

	/**
	 * @param m
	 *            The month to set
	 */
	public final void setMonth(final int m) {
		month = m;
	}

	/**
	 * @param y
	 *            The Year to set
	 */
	public final void setYear(final int y) {
		year = y;
	}

	/**
	 * @return this dates {@link Calendar} based on GMT.
	 */
	public final Calendar toCalendar() {
		final Calendar calendar = Calendar.getInstance(CustomTimeZone.GMT);
		// Zeroes the time fields. Otherwise the current time of day from getInstance would leak
		// into getTimeInMillis, and equal dates could compare unequal.
		calendar.clear();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month - 1);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		return calendar;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		if (!invalid) {
			// Invalid instances print as an empty string. Valid ones print as e.g.
			// 05.03.2024(everyDay).
			sb.append(String.format("%02d.%02d.%d", day, month, year));
			if (everyDay) {
				sb.append("(everyDay)");
			}
			if (everyMonth) {
				sb.append("(everyMonth)");
			}
			if (everyYear) {
				sb.append("(everyYear)");
			}
		}

		return sb.toString();
	}
}
