package com.bridetra.metering.izar.module.common.api.v1r0.time;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * A Point in a specified day at which one of hour, minute, second and millis is
 * referenced. When validating against a TimePoint some parts of the day may be
 * ignored by setting the everyHour, everyMinute or everySecond flag.
 */
public class TimePoint implements Comparable<TimePoint> {

	// HH:mm:ss.sss
	private static final Pattern TIME_POINT_HMSM = Pattern
		.compile("[0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}\\.[0-9]{1,3}");

	// HH:mm:ss
	private static final Pattern TIME_POINT_HMS = Pattern.compile("[0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}");

	// HH:mm
	private static final Pattern TIME_POINT_HM = Pattern.compile("[0-9]{1,2}:[0-9]{1,2}");

	/**
	 * the hour (0-based) in 24 hour format (0-23) or invalid (>= 24 or is
	 * ignored when {@link #isEveryHour()}=<code>true</code>).
	 */
	private int hour;

	/**
	 * the minute of the hour (0-based) (0-59) or invalid (>59 or is ignored
	 * when {@link #isEveryMinute()}=<code>true</code>).
	 */
	private int minute;

	/**
	 * the second of the minute (0-based) (0-59) or invalid (>59 or is ignored
	 * when {@link #isEverySecond()}=<code>true</code>).
	 */
	private int second;

	/**
	 * the milliseconds within the second (0-999).
	 */
	private int millis;

	/**
	 * indicates whether the given instance is invalid. Default is
	 * <code>false</code>.
	 */
	private boolean invalid;

	/**
	 * indicates whether the {@link #hour} is to be ignored. Default is
	 * <code>false</code>.
	 */
	private boolean everyHour;

	/**
	 * indicates whether the {@link #minute} is to be ignored. Default is
	 * <code>false</code>.
	 */
	private boolean everyMinute;

	/**
	 * indicates whether the {@link #second} is to be ignored. Default is
	 * <code>false</code>.
	 */
	private boolean everySecond;

	/**
	 * Create an instance based on the current time (UTC).
	 */
	@Deprecated
	public static TimePoint now() {
		return new TimePoint(Calendar.getInstance(CustomTimeZone.GMT));
	}

	/**
	 * Create an instance at the current time in the given time zone.
	 *
	 * @param tz
	 *            The time zone. GMT is used if <code>null</code>.
	 * @return An instance with the values of the calendar based on the given
	 *         timezone.
	 */
	public static TimePoint now(final TimeZone tz) {
		return new TimePoint(Calendar.getInstance(tz != null ? tz : CustomTimeZone.GMT));
	}

	/**
	 * @param hour
	 *            the hour (0-23)
	 * @param minute
	 *            the minute (0-59)
	 */
	public TimePoint(final int hour, final int minute) {
		// Seconds and millis are zero.
		this(hour, minute, 0, 0);
	}

	/**
	 * Orders by millis since midnight. The every* and invalid flags are ignored.
	 */
	@Override
	public int compareTo(final TimePoint other) {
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
	 * @param date
	 *            the date whose time (GMT) shall be taken over.
	 */
	@Deprecated
	public TimePoint(final Date date) {
		// Fields are read in GMT whatever the default zone.
		final Calendar cal = Calendar.getInstance(CustomTimeZone.GMT);
		cal.setTime(date);
		setTime(cal);
	}

	/**
	 * @param calendar
	 *            copy time from calendar
	 */
	public TimePoint(final Calendar calendar) {
		setTime(calendar);
	}

	/**
	 * Points at the given time.
	 * 
	 * @param hour
	 *            the hour to check at. range: 0-23
	 * @param minute
	 *            the minute in the given hour to check at. range 0-59
	 * @param second
	 *            the second in the given minute to check at. range 0-59
	 */
	public TimePoint(final int hour, final int minute, final int second) {
		this(hour, minute, second, 0);
	}

	/**
	 * Points at the given time.
	 * 
	 * @param hour
	 *            the hour to check at. range: 0-23
	 * @param minute
	 *            the minute in the given hour to check at. range 0-59
	 * @param second
	 *            the second in the given minute to check at. range 0-59
	 * @param millis
	 *            the millis in the given second to check at. range 0-999
	 */
	public TimePoint(final int hour, final int minute, final int second, final int millis) {
		this.hour = hour;
		this.minute = minute;
		this.second = second;
		this.millis = millis;
	}

	/**
	 * Create a time instance with parts that apply to a defined time to check
	 * at and specified parts that shall be ignored.
	 *
	 * @param hour
	 *            the hour to check at. range: 0-23
	 * @param minute
	 *            the minute to check at. range 0-59
	 * @param second
	 *            the second to check at. range 0-59
	 * @param everyHour
	 *            indicates that each hour matches.
	 * @param everyMinute
	 *            indicates that each minute matches.
	 * @param everySecond
	 *            indicates that each second matches.
	 */
	public TimePoint(final int hour, final int minute, final int second, final boolean everyHour,
			final boolean everyMinute, final boolean everySecond) {
		this(hour, minute, second, 0, everyHour, everyMinute, everySecond);
	}

	/**
	 * Create a time instance with parts that apply to a defined time to check
	 * at and specified parts that shall be ignored.
	 *
	 * @param hour
	 *            the hour to check at. range: 0-23
	 * @param minute
	 *            the minute to check at. range 0-59
	 * @param second
	 *            the second to check at. range 0-59
	 * @param millis
	 *            the millis in the given second to check at. range 0-999
	 * @param everyHour
	 *            indicates that each hour matches.
	 * @param everyMinute
	 *            indicates that each minute matches.
	 * @param everySecond
	 *            indicates that each second matches.
	 */
	public TimePoint(final int hour, final int minute, final int second, final int millis,
			final boolean everyHour,
			final boolean everyMinute, final boolean everySecond) {
		// Ignored parts keep their default 0. With everyHour set, hour 7 is stored as 0, and
		// equals and compareTo treat it as 0.
		this.everyHour = everyHour;
		this.everyMinute = everyMinute;
		this.everySecond = everySecond;
		if (!everyHour) {
			this.hour = hour;
		}
		if (!everyMinute) {
			this.minute = minute;
		}
		if (!everySecond) {
			this.second = second;
		}
		this.millis = millis;
	}

	/**
	 * Copy Constructor.
	 * 
	 * @param timePoint
	 *            the to be copied time point.
	 */
	public TimePoint(final TimePoint timePoint) {
		// Copies the values and the invalid flag. The every* flags are not copied.
		this(timePoint.getHour(),
			timePoint.getMinute(),
			timePoint.getSecond(),
			timePoint.getMillis());
		invalid = timePoint.invalid;
	}

	/**
	 * Create a {@link TimePoint} marked as invalid.
	 *
	 * @return an instance with {@link #isInvalid()} set.
	 */
	public static TimePoint createInvalid() {
		// Holds 00:00:00.000, so it equals and compares like a valid midnight.
		final TimePoint invalid = new TimePoint(0, 0, 0, 0);
		invalid.setInvalid(true);
		return invalid;
	}

	/**
	 * @param valueOf
	 *            a string in the format HH:mm, HH:mm:ss or HH:mm:ss.sss.
	 * @return a time instance based on the given string representation, an
	 *         invalid instance if it does not match.
	 */
	public static TimePoint valueOf(final String valueOf) {
		// The whole string must match, so the three patterns never overlap. Ranges are not
		// checked: "99:99" gives hour 99, minute 99. The fraction is read as an integer, so
		// "12:00:00.5" gives 5 millis, not 500.
		final TimePoint result;
		if (valueOf == null) {
			result = createInvalid();
		} else if (TIME_POINT_HMSM.matcher(valueOf).matches()) {
			// Splitting on ':' and '.' yields exactly four parts.
			final String[] values = valueOf.split("[:.]");
			final int hour = Integer.parseInt(values[0], 10);
			final int minute = Integer.parseInt(values[1], 10);
			final int second = Integer.parseInt(values[2], 10);
			final int millis = Integer.parseInt(values[3], 10);
			result = new TimePoint(hour, minute, second, millis);
		} else if (TIME_POINT_HMS.matcher(valueOf).matches()) {
			final String[] values = valueOf.split(":");
			final int hour = Integer.parseInt(values[0], 10);
			final int minute = Integer.parseInt(values[1], 10);
			final int second = Integer.parseInt(values[2], 10);
			result = new TimePoint(hour, minute, second);
		} else if (TIME_POINT_HM.matcher(valueOf).matches()) {
			final String[] values = valueOf.split(":");
			final int hour = Integer.parseInt(values[0], 10);
			final int minute = Integer.parseInt(values[1], 10);
			result = new TimePoint(hour, minute);
		} else {
			result = createInvalid();
		}
		return result;
	}

	/**
	 * adds the given hours to {@link #hour} modulo 24.
	 *
	 * @param hours
	 *            the hours to be added.
	 */
	@Deprecated
	public final void addHours(final int hours) {
		// Java's % keeps the sign. Hour 22 plus 5 gives 3, while hour 1 plus -3 gives -2.
		hour = (hour + hours) % 24;
	}

	/**
	 * adds the given minutes to {@link #minute}. {@link #hour} will be adapted
	 * accordingly.
	 *
	 * @param minutes
	 *            the minutes to be added.
	 */
	@Deprecated
	public final void addMinutes(final int minutes) {
		// Carries whole hours. Minute 50 plus 75 is 125, which leaves minute 5 and adds 2 hours. A
		// negative sum is not borrowed from the hour: minute 10 plus -20 gives -10.
		final int sum = minute + minutes;
		minute = sum % 60;
		final int hours = (sum - minute) / 60;
		if (hours != 0) {
			addHours(hours);
		}
	}

	/**
	 * adds the given seconds to {@link #second}. {@link #minute} will be
	 * adapted accordingly.
	 *
	 * @param seconds
	 *            the seconds to be added.
	 */
	@Deprecated
	public final void addSeconds(final int seconds) {
		// Same carry for seconds. Second 30 plus 100 leaves second 10 and adds 2 minutes. Millis
		// are not touched.
		final int sum = second + seconds;
		second = sum % 60;
		final int minutes = (sum - second) / 60;
		if (minutes != 0) {
			addMinutes(minutes);
		}
	}

	/**
	 * Uses the same time-of-day millis as compareTo, so the flags do not affect equality.
	 */
	@Override
	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (getClass() != other.getClass()) {
			return false;
		}
		final TimePoint another = (TimePoint) other;
		return getTimeInMillis() == another.getTimeInMillis();
	}

	/**
	 * @return Returns the hour.
	 */
	public final int getHour() {
		return hour;
	}

	/**
	 * @return the millis within the second.
	 */
	public final int getMillis() {
		return millis;
	}

	/**
	 * @return Returns the minute.
	 */
	public final int getMinute() {
		return minute;
	}

	/**
	 * @return Returns the second.
	 */
	public final int getSecond() {
		return second;
	}

	/**
	 * @return the time in millis since midnight.
	 */
	public final long getTimeInMillis() {
		// Starting with 60L keeps the sum in long. For example 23:59:59.999 gives 86,399,999.
		return (((hour * 60L) + minute) * 60 + second) * 1000 + millis;
	}

	@Override
	public int hashCode() {
		// For in-range fields the value stays below 86,400,000, so the cast to int loses nothing.
		final long txmillis = getTimeInMillis();
		return (int) txmillis;
	}

	/**
	 * @return indicates whether the {@link #hour} of this time is to be
	 *         ignored.
	 */
	public boolean isEveryHour() {
		return everyHour;
	}

	/**
	 * @return indicates whether the {@link #minute} of this time is to
	 *         be ignored.
	 */
	public boolean isEveryMinute() {
		return everyMinute;
	}

	/**
	 * @return indicates whether the {@link #second} of this time is to
	 *         be ignored.
	 */
	public boolean isEverySecond() {
		return everySecond;
	}

	/**
	 * @return true if {@link #hour} or {@link #minute} or {@link #second} of
	 *         the time is invalid
	 */
	public final boolean isInvalid() {
		return invalid;
	}

	/**
	 * @param everyHour
	 *            indicates whether the {@link #hour} is to be ignored.
	 */
	public void setEveryHour(final boolean everyHour) {
		this.everyHour = everyHour;
	}

	/**
	 * @param everyMinute
	 *            indicates whether the {@link #minute} is to be ignored.
	 */
	public void setEveryMinute(final boolean everyMinute) {
		this.everyMinute = everyMinute;
	}

	/**
	 * @param everySecond
	 *            indicates whether the {@link #second} is to be ignored.
	 */
	public void setEverySecond(final boolean everySecond) {
		this.everySecond = everySecond;
	}

	/**
	 * @param hour
	 *            The hour to set
	 */
	public final void setHour(final int hour) {
		// No range check, and the invalid flag is left as it is.
		this.hour = hour;
	}

	/**
	 * @param invalid
	 *            true if hour or minute of the time is invalid
	 */
	public final void setInvalid(final boolean invalid) {
		this.invalid = invalid;
	}

	/**
	 * @param millisOfSecond
	 *            the new value to use.
	 */
	public void setMillis(final int millisOfSecond) {
		millis = millisOfSecond;
	}

	/**
	 * @param minute
	 *            The minute to set
	 */
	public final void setMinute(final int minute) {
		this.minute = minute;
	}

	/**
	 * @param second
	 *            The second to set
	 */
	public final void setSecond(final int second) {
		this.second = second;
	}

	/**
	 * Set the time (hour, minute, second, millisecond) to the given calendar.
	 * 
	 * @param calendar
	 *            the calendar to take time parts from.
	 */
	public final void setTime(final Calendar calendar) {
		// Only the values change. The every* flags and invalid keep their state.
		hour = calendar.get(Calendar.HOUR_OF_DAY);
		minute = calendar.get(Calendar.MINUTE);
		second = calendar.get(Calendar.SECOND);
		millis = calendar.get(Calendar.MILLISECOND);
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		if (!invalid) {
			// Invalid instances print as an empty string. Valid ones print as e.g. 07:05:09.004,
			// with suffixes in the order second, minute, hour.
			sb.append(String.format("%02d:%02d:%02d.%03d", hour, minute, second, millis));
			if (everySecond) {
				sb.append("(everySecond)");
			}
			if (everyMinute) {
				sb.append("(everyMinute)");
			}
			if (everyHour) {
				sb.append("(everyHour)");
			}
		}

		return sb.toString();
	}
}
