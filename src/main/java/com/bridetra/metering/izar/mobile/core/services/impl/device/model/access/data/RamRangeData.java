/*
 * Collects chunks of RAM data, each with its start offset, into a list that callers see read-only.
 * The list keeps chunks in the order addRange was called, and a separate validity flag reports
 * whether the data can be used.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.access.data;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.config.DeviceConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A bean that contains values read from RAM ranges.
 */
public final class RamRangeData implements DeviceConfig {

	/**
	 * Initial capacity 2 only sizes the backing array; any number of ranges may be added.
	 */
	private List<RamRange> ranges = new ArrayList<>(2);

	@Setter
	private boolean valid;

	public void addRange(final int offset, final int length, final HexString data) {
		this.ranges.add(new RamRange(offset, length, data));
	}

	public List<RamRange> getRanges() {
		// The returned view is read-only but still reflects ranges added after the call.
		return Collections.unmodifiableList(this.ranges);
	}

	/** {@inheritDoc} */
	@Override
	public boolean isValid() {
		return this.valid;
	}

	/**
	 * As a non-static inner class, each RamRange holds a reference to the RamRangeData that
	 * created it.
	 */
	public final class RamRange {
		@Getter
		private final int offset;
		@Getter
		private final HexString data;

		// the length is accepted but not stored
		public RamRange(final int offset, final int length, final HexString data) {
			this.offset = offset;
			this.data = data;
		}
	}

}
