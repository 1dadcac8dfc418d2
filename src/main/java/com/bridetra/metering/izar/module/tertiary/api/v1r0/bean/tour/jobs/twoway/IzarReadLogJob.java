/*
 * A two-way job that reads one log type, and each constructor also sets the description to
 * READ_LOG's name. The first two constructors read the whole log (LogRange.ALL), optionally for a
 * given log number. The third selects LogRange.RANGE and stores from and to bounds.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway;

public class IzarReadLogJob extends IzarTwoWayGetJob {

	public static final String LOG_NUMBER = "logNumber";

	public static final String LOG_RANGE = "logRange";

	public static final String LOG_RANGE_FROM = "rangeFrom";

	public static final String LOG_RANGE_TO = "rangeTo";

	public static final String LOG_TYPE = "logType";

	/**
	 * Null unless the range constructor was used; the same holds for to.
	 */
	private Long from;

	private final LogRange logRange;

	/**
	 * Null when the single-argument constructor was used.
	 */
	private Long logNumber;

	private final LogType logType;

	private Long to;

	public IzarReadLogJob(final LogType logType) {
		this.logType = logType;
		this.logRange = LogRange.ALL;
		setDescription(TwoWayJobDescription.READ_LOG.name());
	}

	public IzarReadLogJob(final LogType logType, final Long logNumber) {
		this.logType = logType;
		this.logNumber = logNumber;
		this.logRange = LogRange.ALL;
		setDescription(TwoWayJobDescription.READ_LOG.name());
	}

	/**
	 * The bounds are primitive longs that are boxed into from and to, so here they are never null;
	 * nothing checks that rangeFrom is at most rangeTo.
	 */
	public IzarReadLogJob(final LogType logType, final Long logNumber, final long rangeFrom, final long rangeTo) {
		this.logType = logType;
		this.logNumber = logNumber;
		this.logRange = LogRange.RANGE;
		this.from = rangeFrom;
		this.to = rangeTo;
		setDescription(TwoWayJobDescription.READ_LOG.name());
	}

	public Long getFrom() {
		return this.from;
	}

	public Long getLogNumber() {
		return this.logNumber;
	}

	public LogRange getLogRange() {
		return this.logRange;
	}

	public LogType getLogType() {
		return this.logType;
	}

	public Long getTo() {
		return this.to;
	}
}
