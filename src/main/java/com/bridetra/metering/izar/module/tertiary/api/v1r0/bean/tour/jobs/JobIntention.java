/*
 * Lists the kinds of job a device can support, each flagged as two-way or not. It also converts a
 * set of them to and from the text form SUPPORTED_JOB_INTENTIONS=[A,B,...]. createFeatureSetString
 * writes that form, and parseFromFeatureSetString reads it back, dropping any name that parse maps
 * to UNSUPPORTED.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs;

import util.ToStringHelper;

import java.util.Collection;
import java.util.EnumSet;

public enum JobIntention {

	READ, CONFIG, CHANGED_PLANNED_DATE, INSTALL, EXCHANGE, MANUAL,

	/**
	 * Entries given true report isTwoWay() as true; entries without an argument go through the
	 * no-argument constructor and report false.
	 */
	READ_CONSUMPTION_LOG(true), REQUEST_BASIC_ALARM_DETAILS(true), RESET_ALARM(true),

	PROFILE_CONFIGURATION(true), READ_ALARM_LOG(true), REQUEST_DEDICATED_ALARM_DETAILS(true), LED_CONTROL(true),

	TIME_SYNC(true), TWO_WAY_GET(true), TWO_WAY_SET(true), TWO_WAY_PREPARED(true),

	BIDI_INFO,

	NONE,

	UNSUPPORTED;

	public static final String ENABLE_BASIC_ALARM_DETAIL_REQUEST_FIELD = "$ENABLE_BASIC_ALARM_DETAIL_REQUEST$";

	public static final String SUPPORTED_JOB_INTENTIONS = "SUPPORTED_JOB_INTENTIONS";

	/**
	 * Returns null for an empty collection rather than an empty list. For example, {READ,
	 * TIME_SYNC} gives "SUPPORTED_JOB_INTENTIONS=[READ,TIME_SYNC]", in the collection's iteration
	 * order.
	 */
	public static String createFeatureSetString(final Collection<JobIntention> supportedJobIntentions2) {
		if (supportedJobIntentions2.isEmpty()) {
			return null;
		}

		final StringBuilder builder = new StringBuilder(SUPPORTED_JOB_INTENTIONS + "=[");

		for (final JobIntention supportedJobIntention : supportedJobIntentions2) {
			builder.append(supportedJobIntention.name());
			builder.append(',');
		}

		// The empty case has already returned, so there is always a trailing comma here for the
		// closing bracket to overwrite.
		builder.replace(builder.length() - 1, builder.length(), "]");

		return builder.toString();
	}

	/**
	 * Any unknown name falls back to UNSUPPORTED. valueOf is case-sensitive, so "read" also gives
	 * UNSUPPORTED, and a null value throws NullPointerException, which is not caught here.
	 */
	public static JobIntention parse(final String value) {
		JobIntention ret;

		try {
			ret = valueOf(value);
		} catch (final IllegalArgumentException e) {
			ret = UNSUPPORTED;
		}

		return ret;
	}

	public static EnumSet<JobIntention> parseFromFeatureSetString(String stringWithFeatureSetItems) {
		if (stringWithFeatureSetItems.startsWith(SUPPORTED_JOB_INTENTIONS)) {
			// Keeps the part after the first '=', so "SUPPORTED_JOB_INTENTIONS=[READ, CONFIG]"
			// becomes "[READ, CONFIG]".
			stringWithFeatureSetItems = stringWithFeatureSetItems.split("=")[1];
		}

		if (stringWithFeatureSetItems.startsWith("[")) {
			stringWithFeatureSetItems = stringWithFeatureSetItems.substring(1);
		}

		if (stringWithFeatureSetItems.endsWith("]")) {
			// drops the closing bracket
			stringWithFeatureSetItems = ToStringHelper.trimChars(1, 0, stringWithFeatureSetItems);
		}

		final EnumSet<JobIntention> ret = EnumSet.noneOf(JobIntention.class);

		// "READ, CONFIG" splits into "READ" and " CONFIG", and each unit is trimmed before
		// parsing. An empty input gives a single empty unit, which parses to UNSUPPORTED and is
		// skipped, so the result is an empty set.
		final String[] units = stringWithFeatureSetItems.split(",");

		if (units.length != 0) {
			for (final String unit : units) {
				final JobIntention value = parse(unit.trim());

				if (value != UNSUPPORTED) {
					ret.add(value);
				}
			}
		}

		return ret;
	}

	private final boolean twoWay;

	JobIntention() {
		this(false);
	}

	JobIntention(final boolean twoWay) {
		this.twoWay = twoWay;
	}

	public final boolean isTwoWay() {
		return this.twoWay;
	}
}
