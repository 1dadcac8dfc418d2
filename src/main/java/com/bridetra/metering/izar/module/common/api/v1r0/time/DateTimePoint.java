package com.bridetra.metering.izar.module.common.api.v1r0.time;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * A Point in time where the date, time or timezone or any fraction of it may be
 * undefined at a location unknown (day of calendar) to be referenced.
 */
public class DateTimePoint implements Comparable<DateTimePoint> {

	private DatePoint date;
	private TimePoint time;
	/**
	 * Null means GMT wherever a calendar is built from this point.
	 */
	private TimeZone    timeZone;
	/**
	 * Hours added in toCalendar after the zone is applied. Null means no shift.
	 */
	private Integer     offset;

	/**
	 * Create an instance with current date and time in GMT.
	 *
	 * @return the current date and time
	 */
	@Deprecated
	public static DateTimePoint now() {
		return now(CustomTimeZone.GMT);
	}

	/**
	 * @return this dates {@link Calendar} based on the time zone of this
	 *         instance, GMT if none is set.
	 */
	public final Calendar toCalendar() {
		return toCalendar(timeZone);
	}

	/**
	 * With every part null, toCalendar yields 01.01.1970 00:00 GMT, i.e. 0 millis.
	 */
	public DateTimePoint() {
	}

	/**
	 * Create a instance with the date part and unkown time.
	 *
	 * @param date
	 *            the date to create an instance for.
	 */
	public DateTimePoint(final DatePoint date) {
		this.date = date;
		// The invalid time still holds 00:00:00.000 and toCalendar applies it, so a date-only
		// point resolves to midnight.
		time = TimePoint.createInvalid();
	}

	/**
	 * Create an instance at the current time in the given time zone.
	 *
	 * @param timeZone
	 *            the time zone to which the calendar is adjusted before
	 *            translating it to the {@link DateTimePoint}. GMT is used if
	 *            <code>null</code>.
	 * @return the current date and time with the given timezone.
	 */
	public static DateTimePoint now(final TimeZone timeZone) {
		return new DateTimePoint(Calendar.getInstance(timeZone != null ? timeZone : CustomTimeZone.GMT));
	}

	/**
	 * Compares instants, so zone and offset count. The flags and invalid markers of the parts do
	 * not.
	 */
	@Override
	public int compareTo(final DateTimePoint other) {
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
	 * @param timeZone
	 *            the time zone in which the date and time parts are
	 *            interpreted. GMT is used if null.
	 * @return this dates {@link Calendar} based on the given time zone.
	 */
	public final Calendar toCalendar(final TimeZone timeZone) {
		final Calendar calendar;
		if (date == null) {
			// Without a date, the cleared calendar starts at 01.01.1970.
			calendar = Calendar.getInstance();
			calendar.clear();
		} else {
			calendar = date.toCalendar();
		}
		// The date fields have not been computed yet, so setting the zone here makes them count in
		// this zone rather than GMT.
		calendar.setTimeZone(timeZone != null ? timeZone : CustomTimeZone.GMT);
		if (time != null) {
			// Applied even when the time is marked invalid or every*. The instance from
			// createInvalid contributes 00:00.
			calendar.set(Calendar.HOUR_OF_DAY, time.getHour());
			calendar.set(Calendar.MINUTE, time.getMinute());
			calendar.set(Calendar.SECOND, time.getSecond());
			calendar.set(Calendar.MILLISECOND, time.getMillis());
		}
		if (offset != null) {
			// Added as a calendar shift, so it can cross the day. 23:00 with offset 2 gives 01:00
			// on the next day.
			calendar.add(Calendar.HOUR, offset);
		}
		return calendar;
	}

	/**
	 * Initiates a date time point with the given time in millis after 19700101
	 * 00:00:00 (UTC).
	 *
	 * @param txmillis
	 *            milliseconds after 19700101 00:00:00 (UTC).
	 */
	@Deprecated
	public DateTimePoint(final long txmillis) {
		this(txmillis, CustomTimeZone.GMT);
	}

	/**
	 * @param txmillis
	 *            milliseconds after 19700101 00:00:00 (UTC)
	 * @param tz
	 *            Timezone, GMT if null
	 */
	public DateTimePoint(final long txmillis, final TimeZone tz) {
		final Calendar calendar = Calendar.getInstance(tz != null ? tz : CustomTimeZone.GMT);
		calendar.setTimeInMillis(txmillis);
		date = new DatePoint(calendar);
		time = new TimePoint(calendar);
		// The zone is kept, so the fields are read back in the zone they were split in.
		timeZone = calendar.getTimeZone();
	}

	/**
	 * Points at the given date and time.
	 *
	 * @param date
	 *            the date to check points at.
	 * @param time
	 *            the time to check points at.
	 */
	public DateTimePoint(final DatePoint date, final TimePoint time) {
		this.date = date;
		// The zone stays null, so this point is read as GMT.
		this.time = time;
	}

	/**
	 * Points at the given date and time.
	 * 
	 * @param year
	 *            the year to check at.
	 * @param month
	 *            the month to check at.
	 * @param day
	 *            the day to check at.
	 * @param hour
	 *            the hour of day to check at (0-23).
	 * @param minutes
	 *            the minute of the hour to check at.
	 */
	public DateTimePoint(final int year, final int month, final int day, final int hour,
			final int minutes) {
		this(year, month, day, hour, minutes, 0, 0);
	}

	/**
	 * Points at the given date and time.
	 * 
	 * @param year
	 *            the year to check at.
	 * @param month
	 *            the month to check at.
	 * @param day
	 *            the day to check at.
	 * @param hour
	 *            the hour of day to check at (0-23).
	 * @param minutes
	 *            the minute of the hour to check at.
	 * @param seconds
	 *            the seconds of the minute to check at.
	 */
	public DateTimePoint(final int year, final int month, final int day, final int hour,
			final int minutes, final int seconds) {
		this(year, month, day, hour, minutes, seconds, 0);
	}

	/**
	 * Points at the given date and time.
	 * 
	 * @param year
	 *            the year to check at.
	 * @param month
	 *            the month to check at.
	 * @param day
	 *            the day to check at.
	 * @param hour
	 *            the hour of day to check at (0-23).
	 * @param minutes
	 *            the minute of the hour to check at.
	 * @param seconds
	 *            the seconds of the minute to check at.
	 * @param millis
	 *            the milliseconds of the second to check at.
	 */
	public DateTimePoint(final int year, final int month, final int day, final int hour,
			final int minutes, final int seconds, final int millis) {
		// Month and day are 1-based. Out-of-range values follow the DatePoint rules.
		date = new DatePoint(year, month, day);
		time = new TimePoint(hour, minutes, seconds, millis);
	}

	/**
	 * Create a {@link DateTimePoint} based on the given calendar.
	 *
	 * @param calendar
	 *            the calendar whose time shall be converted into a
	 *            {@link DateTimePoint}.
	 *            The time zone of the calendar is taken over to the date time point.
	 *            Must not be null.
	 */
	public DateTimePoint(final Calendar calendar) {
		// Must not be null, because TimePoint reads the calendar's fields directly.
		date = new DatePoint(calendar);
		time = new TimePoint(calendar);
		timeZone = calendar.getTimeZone();
	}

	/**
	 * returns an Object with all Parameters as invalid.
	 *
	 * @return dateTimeType instance marked invalid.
	 */
	public static DateTimePoint createInvalid() {
		// Both parts resolve to 01.01.2000 00:00 GMT for compareTo and equals.
		return new DateTimePoint(DatePoint.createInvalid(), TimePoint.createInvalid());
	}

	/**
	 * Parses a date time point in the format 'dd.MM.yyyy HH:mm'. Further time
	 * parts are ignored.
	 *
	 * @param input
	 *            String date time point
	 * @return date time point or <code>null</code> if the input has too few
	 *         parts
	 */
	public static DateTimePoint parse(final String input) {
		DateTimePoint ret = null;

		// Null input throws NullPointerException here, and a non-numeric part throws
		// NumberFormatException. "24.01.2012 13:45:30" gives 2012, 1, 24, 13, 45, with the seconds
		// dropped.
		final String[] parts = input.split(" ");

		if (parts.length >= 2) {
			final String datePart = parts[0];
			final String timePart = parts[1];
			final String[] dateParts = datePart.split("\\.");
			final String[] timeParts = timePart.split(":");

			if (dateParts.length >= 3 && timeParts.length >= 2) {
				ret = new DateTimePoint(Integer.parseInt(dateParts[2]),
					Integer.parseInt(dateParts[1]),
					Integer.parseInt(dateParts[0]),
					Integer.parseInt(timeParts[0]),
					Integer.parseInt(timeParts[1]));
			}
		}

		return ret;
	}

	/**
	 * Equal when the instants match, even across zones. 12:00 in a zone one hour ahead of GMT
	 * equals 11:00 GMT.
	 */
	@Override
	public boolean equals(final Object o) {
		boolean ret = true;
		if (this == o) {
			// return ret
		} else if (o == null) {
			ret = false;
		} else if (getClass() != o.getClass()) {
			ret = false;
		} else {
			final DateTimePoint another = (DateTimePoint) o;
			if(getTimeInMillis() == another.getTimeInMillis())	{
				
			}
			else{
				ret = false;
			}
		}
		return ret;
	}

	/**
	 * @return date
	 */
	public final DatePoint getDate() {
		return date;
	}

	/**
	 * @return null if no offset is set or an offset to be applied to this date.time in
	 *         hours.
	 */
	public Integer getOffset() {
		return offset;
	}

	/**
	 * @return time
	 */
	public final TimePoint getTime() {
		return time;
	}

	/**
	 * @return the time in millis after 19700101 00:00:00 (UTC)
	 */
	public final long getTimeInMillis() {
		return toCalendar().getTimeInMillis();
	}

	/**
	 * @return the timeZone the timeZone to be applied for {@link #toCalendar()}
	 *         and {@link #getTimeInMillis()}. May be <code>null</code> if not
	 *         set.
	 */
	public TimeZone getTimeZone() {
		return timeZone;
	}

	@Override
	public int hashCode() {
		// Truncates the same millis that equals compares, which keeps the two consistent.
		final long txmillis = getTimeInMillis();
		return (int) txmillis;
	}

	/**
	 * Checks for invalid value of all fields (Date and Time data -- timezone is
	 * not handled)
	 *
	 * @return false if at least one field has a valid value.
	 */
	public final boolean isAllInvalid() {
		// A null part counts as invalid.
		return (date == null || date.isInvalid()) && (time == null || time.isInvalid());
	}

	/**
	 * @param invalid
	 *            marks date and time as invalid
	 */
	public final void setAllInvalid(final boolean invalid) {
		// Only the flags change. The stored values stay.
		if (date != null) {
			date.setInvalid(invalid);
		}
		if (time != null) {
			time.setInvalid(invalid);
		}
	}

	/**
	 * @param date
	 *            date to set
	 */
	public final void setDate(final DatePoint date) {
		this.date = date;
	}

	/**
	 * @param offset
	 *            an offset to be applied to this date.time in hours. May be <code>null</code>
	 *            to disable the offset.
	 */
	public void setOffset(final Integer offset) {
		this.offset = offset;
	}

	/**
	 * @param time
	 *            the time to set
	 */
	public final void setTime(final TimePoint time) {
		this.time = time;
	}

	/**
	 * @param timeZone
	 *            the timeZone to set with null for not specified timezone.
	 */
	public final void setTimeZone(final TimeZone timeZone) {
		this.timeZone = timeZone;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// Date and time must be set here. An invalid date prints only the time, without the zone,
		// and the offset is never printed.
		if (date.isInvalid()) {
			if (!time.isInvalid()) {
				sb.append(time);
			}
		} else {
			sb.append(date);
			if (!time.isInvalid()) {
				sb.append(' ').append(time);
			}
			sb.append(' ').append((timeZone != null ? timeZone : CustomTimeZone.GMT).getID());
		}
		return sb.toString();
	}
}
