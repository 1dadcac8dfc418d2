package com.bridetra.metering.izar.module.device.plugins.mbus.hydrus2;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.ResolvingCallable;

import java.util.Calendar;

import org.apache.commons.lang3.EnumUtils;

/**
 * Log interval and start of week of a meter's log values, resolved per meter through a
 * {@link ResolvingCallable}. {@link #DEFAULT} has no resolver and knows no setting, so no log
 * time points are computed.
 */
public final class LogIntervalProvider {

	/** Name of the parameter holding the log interval (a {@link LogIntervalSetting} name). */
	public static final String LOG_INTERVAL_PARAMETER = "hydrus2_log_interval";

	/** Name of the parameter holding the first day of the week (a {@link StartOfWeek} name). */
	public static final String START_OF_WEEK_PARAMETER = "hydrus2_start_of_week";

	public static final LogIntervalProvider DEFAULT = new LogIntervalProvider(null);

	/** Interval between two log values. */
	public enum LogIntervalSetting {
		HOUR, DAY, WEEK, MONTH, YEAR
	}

	/** First day of the week, needed for the interval {@link LogIntervalSetting#WEEK}. */
	public enum StartOfWeek {
		MONDAY(Calendar.MONDAY),
		TUESDAY(Calendar.TUESDAY),
		WEDNESDAY(Calendar.WEDNESDAY),
		THURSDAY(Calendar.THURSDAY),
		FRIDAY(Calendar.FRIDAY),
		SATURDAY(Calendar.SATURDAY),
		SUNDAY(Calendar.SUNDAY);

		private final int calendarDayOfWeek;

		StartOfWeek(int calendarDayOfWeek) {
			this.calendarDayOfWeek = calendarDayOfWeek;
		}

		/** @return the day as {@link Calendar#DAY_OF_WEEK} value */
		public int getCalendarDayOfWeek() {
			return calendarDayOfWeek;
		}
	}

	private final ResolvingCallable resolver;

	public LogIntervalProvider(ResolvingCallable resolver) {
		this.resolver = resolver;
	}

	/**
	 * @param meterId the meter
	 * @return the meter's log interval, {@code null} if unknown
	 */
	public LogIntervalSetting getLogIntervalSetting(Identifiable meterId) {
		return parse(LogIntervalSetting.class, resolve(LOG_INTERVAL_PARAMETER, meterId));
	}

	/**
	 * @param meterId the meter
	 * @return the meter's first day of the week, {@code null} if unknown
	 */
	public StartOfWeek getStartOfWeek(Identifiable meterId) {
		return parse(StartOfWeek.class, resolve(START_OF_WEEK_PARAMETER, meterId));
	}

	private String resolve(String parameterName, Identifiable meterId) {
		if (resolver == null || meterId == null) {
			return null;
		}
		return resolver.resolveForManufacturer(parameterName, meterId);
	}

	private static <E extends Enum<E>> E parse(Class<E> type, String value) {
		return value == null ? null : EnumUtils.getEnum(type, value.trim().toUpperCase());
	}
}
