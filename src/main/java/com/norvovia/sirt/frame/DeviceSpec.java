package com.norvovia.sirt.frame;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A device telegram that carries, besides its bytes, the entries decoded from it and the route
 * (repeater ids) it came in through.
 */
public class DeviceSpec extends DeviceFrame implements Serializable {
	private List<Object> entries = new ArrayList<>();
	private List<Integer> route = new ArrayList<>();

	public DeviceSpec(byte[] buffer, long timestamp) {
		super(buffer, timestamp);
	}

	public final List<Object> getEntries() {
		return this.entries;
	}

	public final void setEntries(List<Object> entries) {
		this.entries = entries;
	}

	public final List<Integer> getRoute() {
		return this.route;
	}

	public final void setRoute(List<Integer> route) {
		this.route = route;
	}

	/**
	 * Application code: the command byte (8) that names the telegram's kind, see {@link PacketType}.
	 */
	public final int getAppCode() {
		return this.bytes[8] & 0xFF;
	}

	/**
	 * Radio sequence number (byte 9), the value the key stream of an encrypted telegram starts from.
	 */
	public final int getRfSequence() {
		return this.bytes[9] & 0xFF;
	}

	/**
	 * Application sequence number (byte 10).
	 */
	public final int getAppSequence() {
		return this.bytes[10] & 0xFF;
	}
}
