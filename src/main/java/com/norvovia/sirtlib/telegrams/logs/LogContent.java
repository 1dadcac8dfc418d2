package com.norvovia.sirtlib.telegrams.logs;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * This enumerates all LogContent IDs.
 * 
 */
public enum LogContent {
	ALARM_STATE			(1),
	COUNTER				(2),
	BACKWARD_VOLUME		(4),
	MAXIMUM_FLOW		(8),
	TIME_OF_MAXIMUM_FLOW(16),
	PEAK_FLOW			(32),
	TIME_OF_PEAK_FLOW	(64),
	CURRENT_FLOW		(128),
	BROKEN_PIPE_FLOW	(256),
	TIME_OF_BROKEN_PIPE	(512),
	MINIMUM_FLOW		(1024),
	TIME_OF_MINIMUM_FLOW(2048),
	FORWARD_COUNTER		(4096),
	/**
	 * Page 1 entries carry bit 14 (0x4000) plus one low bit, so their low bits reuse those of page
	 * 0: MIN_PRESSURE is 0x4001, ALARM_STATE is 1.
	 */
	MIN_PRESSURE		(16385),
	TIME_OF_MIN_PRESSURE(16386),
	MAX_PRESSURE		(16388),
	TIME_OF_MAX_PRESSURE(16392),
	MIN_TEMPERATURE		(16400),
	TIME_OF_MIN_TEMPERATURE(16416),
	MAX_TEMPERATURE		(16448),
	TIME_OF_MAX_TEMPERATURE(16512),
	ACTUAL_PRESSURE		(16640),
	ACTUAL_TEMPERATURE	(16896),
	EXTENDED_ALARMS		(17408);
	
	private int value;
	
	/**
	 * Parses a value as a LogContent value list. The 'selector' flag is taken from
	 * this value. Every LogContent with the same bit set in the selector (namely
	 * bit 14) is tested for its value. If this value is completely part of
	 * the list value, the LogContent is added to the list out.
	 * @param value the value to parse
	 * @param out the list to add the recognized log contents to
	 * @return the list out
	 */
	public static List<LogContent> parseLogContentValue(int value, List<LogContent> out) {
		int masked = value & 0xFFFF;
		/* bit 14 of this value determines the 'set' */
		int firstMask = value & 0x4000;
		
		for (LogContent lc : LogContent.values()) {
			int lcval = lc.getValue();
			/* this one is part of the selected set, and its values are part of the 'value' */
			if ((lcval & 0x4000) == firstMask && (masked & lcval) == lcval) {
				// Entries are appended in declaration order, after anything already in out.
				out.add(lc);
			}
		}
		return out;
	}
	
	/**
	 * Parses the given value as a set of LogContent values.
	 * The returned list contains all log contents that are set in the 'value'.
	 * @param value the value to check
	 * @return the list of all LogContents that are set in the 'value'
	 */
	public static List<LogContent> parseLogContentValue(int value) {
		return parseLogContentValue(value, new ArrayList<LogContent>());
	}
	
	private LogContent(int value) {
		this.value = value;
	}
	
	/**
	 * Determines the LogContent for the given LogContent id flags. These ids are equal
	 * to those that are returned when using {@link #parseLogContentValue(int) }. If
	 * more than one value is stored, null is returned.
	 * @param value the integer value to parse
	 * @return the LogContent represented through the 'value', or null, if none or more than
	 * one logContent is represented by value.
	 */
	public static LogContent forValue(int value) {
		int usedValue = value;
		/* value is either the exact target value OR the result of the least
		 * significant bits (negative any value)
		 */
		if (Integer.bitCount(value & ~0x4000) != 1) {
			usedValue = ~value;
		}
		// The short cast keeps the low 16 bits, and the 0xFFFF mask in the parse removes its sign
		// extension again.
		List<LogContent> foundContents = parseLogContentValue((short) usedValue);
		if (foundContents.size() == 1) {
			return foundContents.get(0);
		}
		return null;
	}
	
	/**
	 * Returns the integer value that represents the LogContents in the given set
	 * using the 'selector'. Only log contents whose bit 14 (0x4000) equals the
	 * selector are evaluated.
	 * @param selector the selector, compared against the 0x4000 bit of each
	 * log content value
	 * @param modes the set of log contents
	 * @return the correct integer value representing the log contents in the
	 * 'modes' set
	 */
	public static int getLogContentValue(int selector, Set<LogContent> modes) {
		int res = 0;
		for (LogContent lc : modes) {
			// Selector must be 0 or 0x4000; any other value matches no entry and yields 0. For
			// example, 0x4000 with MIN_PRESSURE and MAX_PRESSURE gives 0x4005, which parses back
			// to both.
			if ((lc.getValue() & 0x4000) == selector) {
				res |= lc.getValue();
			}
		}
		return res;
	}
	
	/**
	 * Returns the log contents from page 0 in an array in the order that they
	 * appear in the specs.
	 * @return the log contents that appear on page 0 of a profile in the correct order
	 */
	public static LogContent[] getPage0() {
		// A new array is built on each call, so callers may change it without affecting later
		// calls.
		LogContent[] page0_values = new LogContent[] {
			ALARM_STATE,
			COUNTER,
			BACKWARD_VOLUME,
			MAXIMUM_FLOW,
			TIME_OF_MAXIMUM_FLOW,
			PEAK_FLOW,
			TIME_OF_PEAK_FLOW,
			CURRENT_FLOW,
			BROKEN_PIPE_FLOW,
			TIME_OF_BROKEN_PIPE,
			MINIMUM_FLOW,
			TIME_OF_MINIMUM_FLOW,
			FORWARD_COUNTER
		};
		return page0_values;
	}
	
	/**
	 * Returns the log contents from page 1 in an array in the order that they
	 * appear in the specs.
	 * @return the log contents that appear on page 1 of a profile in the correct order
	 */
	public static LogContent[] getPage1() {
		LogContent[] page1_values = new LogContent[] {
			MIN_PRESSURE,
			TIME_OF_MIN_PRESSURE,
			MAX_PRESSURE,
			TIME_OF_MAX_PRESSURE,
			MIN_TEMPERATURE,
			TIME_OF_MIN_TEMPERATURE,
			MAX_TEMPERATURE,
			TIME_OF_MAX_TEMPERATURE,
			ACTUAL_PRESSURE,
			ACTUAL_TEMPERATURE,
			EXTENDED_ALARMS
		};
		return page1_values;
	}


	public final int getValue() {
		return value;
	}
}
