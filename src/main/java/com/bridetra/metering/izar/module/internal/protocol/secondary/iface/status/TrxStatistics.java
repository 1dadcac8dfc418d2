package com.bridetra.metering.izar.module.internal.protocol.secondary.iface.status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Transceiver statistics of a device: one entry per statistics item, each its key/value pairs.
 */
public class TrxStatistics {

	private final List<TrxStatisticsEntry> entries = new ArrayList<>();

	public List<TrxStatisticsEntry> getEntries() {
		return entries;
	}

	public static class TrxStatisticsEntry {

		private final Map<String, String> entries = new HashMap<>();

		public Map<String, String> getEntries() {
			return entries;
		}
	}
}
