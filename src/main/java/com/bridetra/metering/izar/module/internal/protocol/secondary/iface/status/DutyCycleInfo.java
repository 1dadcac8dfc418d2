package com.bridetra.metering.izar.module.internal.protocol.secondary.iface.status;

import java.util.ArrayList;
import java.util.List;

/**
 * The duty cycle report of a device: one entry per duty cycle item it sent.
 */
public class DutyCycleInfo {

	private final List<DutyCycleEntry> entries = new ArrayList<>();

	public List<DutyCycleEntry> getEntries() {
		return entries;
	}

	public static class DutyCycleEntry {
	}
}
