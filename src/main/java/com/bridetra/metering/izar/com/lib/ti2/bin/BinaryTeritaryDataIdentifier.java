/*
 * Maps the numeric identifiers of binary data items to constants carrying that id and a readable
 * description. The ids fall in separate groups: 0 to 10, 16 to 27, 32 to 37, and 48. get
 * translates an id back through an explicit switch, returning null for any id without a case, for
 * example 11, 28 or 49. The set of ids is the same as in EnumBinaryTeritaryDataIdentifier except
 * for 28 and 29, which are absent here.
 */
package com.bridetra.metering.izar.com.lib.ti2.bin;

//@formatter:off
/**
 * 二进制数据识别标志
 */
public enum BinaryTeritaryDataIdentifier {
	
	// @formatter:off
	HARDWARE_VERSION(0, "Hardware version"),
	FIRMWARE_VERSION(1, "Firmware version"),
	DEVICE_TYPE(2, "device type"),
	FREQUENCY(3, "frequency"),
	RECEIVER_MODULE(4, "receiver module"),
	IDENTIFICATION_ADDRESS(5, "identification address"),
	MBUS_ID(6, "mBus id"),
	MBUS_MANU(7, "mBus manu"),
	MBUS_VERSION(8, "mBus version"),
	MBUS_DEVICE_TYPE(9, "mBus device type"),
	DEVICE_NAME(10, "mBus device name"),
	DEVICE_TIME(16, "device time"),
	ON_TIME(17, "on time"),
	UPLOAD_INTERVAL(18, "upload interval"),
	LAST_UPLOAD_TIME(19, "last upload time"),
	MODEM_SIGNAL_STRENGTH(20, "modem signal strength"),
	MODEM_BAUDRATE(21, "modem baudrate"),
	MBUS_CURRENT(22, "mBus current"),
	MBUS_VOLTAGE(23, "mBus voltage"),
	DEVICE_TEMP(24, "device temp"),
	BATTERY_LIFETIME(25, "battery lifetime"),
	RESET_COUNTER(26, "reset counter"),
	ACCESS_COUNTER(27, "access counter"),
	NUMBER_OF_RECEIVED_DEVICES(32, "no of received devices"),
	NUMBER_OF_FRAMES_WITH_ERROR(33, "no of frames with error"),
	RADIO_READING_INTERVAL(34, "radio reading inteval"),
	RADIO_READING_DURATION(35, "radio reading duration"),
	FREQUENCY_RANGE(36, "frequency range"),
	CENTER_FREQUENCY(37, "center frequency"),
	ALARM_STATE(48, "alarm state");
	// @formatter:on
	
	private int    id;
	/**
	 * This is the human-readable text, which is separate from the constant name.
	 */
	private String desc;
	
	/**
	 * The fields are assigned only here, so each constant's id and text stay fixed even though the
	 * fields are not final.
	 */
	BinaryTeritaryDataIdentifier(int id, String desc) {
		this.id = id;
		this.desc = desc;
	}
	
	/**
	 * A new constant also needs a case here, or get can never return it. For example, get(28)
	 * yields null in this enum.
	 */
	public static BinaryTeritaryDataIdentifier get(final int id) {
		switch (id) {
			case 0:
				return HARDWARE_VERSION;
			case 1:
				return FIRMWARE_VERSION;
			case 2:
				return DEVICE_TYPE;
			case 3:
				return FREQUENCY;
			case 4:
				return RECEIVER_MODULE;
			case 5:
				return IDENTIFICATION_ADDRESS;
			case 6:
				return MBUS_ID;
			case 7:
				return MBUS_MANU;
			case 8:
				return MBUS_VERSION;
			case 9:
				return MBUS_DEVICE_TYPE;
			case 10:
				return DEVICE_NAME;
			case 16:
				return DEVICE_TIME;
			case 17:
				return ON_TIME;
			case 18:
				return UPLOAD_INTERVAL;
			case 19:
				return LAST_UPLOAD_TIME;
			case 20:
				return MODEM_SIGNAL_STRENGTH;
			case 21:
				return MODEM_BAUDRATE;
			case 22:
				return MBUS_CURRENT;
			case 23:
				return MBUS_VOLTAGE;
			case 24:
				return DEVICE_TEMP;
			case 25:
				return BATTERY_LIFETIME;
			case 26:
				return RESET_COUNTER;
			case 27:
				return ACCESS_COUNTER;
			case 32:
				return NUMBER_OF_RECEIVED_DEVICES;
			case 33:
				return NUMBER_OF_FRAMES_WITH_ERROR;
			case 34:
				return RADIO_READING_INTERVAL;
			case 35:
				return RADIO_READING_DURATION;
			case 36:
				return FREQUENCY_RANGE;
			case 37:
				return CENTER_FREQUENCY;
			case 48:
				return ALARM_STATE;
		}
		// An unknown id is not treated as an error, so callers must check the result for null.
		return null;
	}
	
	public final String getDesc() {
		return desc;
	}
	
	/**
	 * The id is independent of ordinal() from DEVICE_TIME onward: DEVICE_TIME has ordinal 11 but
	 * id 16.
	 */
	public final int getId() {
		return id;
	}
	
}
