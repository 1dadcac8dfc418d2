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
}
