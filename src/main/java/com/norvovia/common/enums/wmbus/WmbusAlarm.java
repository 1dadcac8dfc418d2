package com.norvovia.common.enums.wmbus;

import com.norvovia.common.enums.Alarm;

public enum WmbusAlarm implements Alarm {
	
    /**
     * The stored value is 0, so a mask test matches any mask.
     */
    ALARM_ANY(0, 0xffffffff, "Any wM-Bus alarm"),
    ;
	
    private final int value;
	private final String description;

	private WmbusAlarm(int value, int mask, String description) {
		this.value = value;
		this.description = description;
	}
	
	/**
	 * The value is the alarm bit pattern that filterAlarms tests against a device mask.
	 */
	@Override
	public final int getValue() {
		return value;
	}
	
	@Override
	public final String toString() {
		return description;
	}
}
