package com.bridetra.metering.izar.system.data.enums;

import com.bridetra.metering.izar.system.data.devicetype.entity.EnumMBusDeviceType;

/**
 * M-Bus devices that belong to the radio network rather than being meters, recognised by the
 * manufacturer, medium (device type) and version of their secondary address. The entries are the
 * network media named in {@link EnumMBusDeviceType}:
 * <ul>
 * <li>a network device (an adapter between a wired M-Bus meter and the radio network): the radio
 * converter on the meter side;</li>
 * <li>a network medium (a data concentrator): the communication controller and the radio converter
 * on the system side.</li>
 * </ul>
 * No source names manufacturer/version pairs of network devices, so {@link #isNetworkVersion}
 * knows none. Every other address is a meter.
 */
public enum NetworkType {

	RADIO_CONVERTER_METER_SIDE(EnumMBusDeviceType.RADIO_CONVERTER_METER_SIDE, true),
	COMMUNICATION_CONTROLLER(EnumMBusDeviceType.COMMUNICATION_CONTROLLER, false),
	RADIO_CONVERTER_SYSTEM_SIDE(EnumMBusDeviceType.RADIO_CONVERTER_SYSTEM_SIDE, false);

	private final EnumMBusDeviceType deviceType;

	/** {@code true} for an adapter in front of a meter, {@code false} for a data concentrator. */
	private final boolean device;

	NetworkType(EnumMBusDeviceType deviceType, boolean device) {
		this.deviceType = deviceType;
		this.device = device;
	}

	private static NetworkType find(String medium) {
		if (medium == null) {
			return null;
		}
		final int code;
		try {
			code = Integer.parseInt(medium, 16);
		} catch (NumberFormatException e) {
			return null;
		}
		for (NetworkType type : values()) {
			if (type.deviceType.getHexValue() == code) {
				return type;
			}
		}
		return null;
	}

	/**
	 * @param manufacturerId the manufacturer id (three letters)
	 * @param medium the medium byte as two hex digits
	 * @param version the version byte as two hex digits
	 * @return whether the address is an adapter between a meter and the radio network
	 */
	public static boolean isNetworkDevice(String manufacturerId, String medium, String version) {
		NetworkType type = find(medium);
		return type != null && type.device;
	}

	/**
	 * @param manufacturerId the manufacturer id (three letters)
	 * @param medium the medium byte as two hex digits
	 * @param version the version byte as two hex digits
	 * @return whether the address is a data concentrator of the radio network
	 */
	public static boolean isNetworkMedium(String manufacturerId, String medium, String version) {
		NetworkType type = find(medium);
		return type != null && !type.device;
	}

	/**
	 * @param manufacturerId the manufacturer id (three letters)
	 * @param version the version byte as two hex digits
	 * @return whether the manufacturer's device of that version is a radio adapter; none is known
	 */
	public static boolean isNetworkVersion(String manufacturerId, String version) {
		return false;
	}
}
