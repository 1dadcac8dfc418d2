/*
 * Holds fixed timing constants plus an instance whose fields start from them; Lombok gives every
 * instance field a getter but setters only where annotated, so currentInterval keeps its start
 * value.
 */
package com.bridetra.metering.izar.module.internal.utils.timing;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

/**
 * <p>Provides predefined timeouts for convenience.</p>
 */
@Getter
@FieldDefaults(level = AccessLevel.PRIVATE)
public class Timeouts {

	/**
	 * MIN_INTERVAL, RETRY_DELAY and INITIAL_DELAY all resolve to this 1, while TIMEOUT and
	 * LONG_TIMEOUT resolve to 2000.
	 */
	private static final Long BASE_INTERVAL = 1L;
	private static final Long DEFAULT_TIMEOUT = 2000L;

	public static final Long MIN_INTERVAL = BASE_INTERVAL;
	private static Long defaultInterval = MIN_INTERVAL;
	public static final Long RETRY_DELAY = MIN_INTERVAL;
	public static final Long INITIAL_DELAY = RETRY_DELAY;
	public static final Long TIMEOUT = DEFAULT_TIMEOUT;
	public static final Long SHORT_DELAY = 1000L;
	public static final Long MEDIUM_DELAY = 500L;
	public static final Long LONG_TIMEOUT = TIMEOUT;
	public static final Long MAX_DELAY = 20000L;

	@Setter
	Long minInterval = this.MIN_INTERVAL;

	/** Has no setter. */
	Long currentInterval = defaultInterval;

	/**
	 * This single annotation gives setters to all seven fields declared in the statement below.
	 */
	@Setter
	Long retryDelay = RETRY_DELAY,
			initialDelay = this.INITIAL_DELAY,
			timeout = this.TIMEOUT,
			shortDelay = this.SHORT_DELAY,
			mediumDelay = this.MEDIUM_DELAY,
			longTimeout = this.LONG_TIMEOUT,
			maxDelay = this.MAX_DELAY;
}
