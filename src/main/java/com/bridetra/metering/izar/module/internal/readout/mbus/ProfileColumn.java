/*
 * Remembers a compact profile column's storage number so findMatch can hand it to a later column
 * with the same date entry, spacing and flag.
 */
package com.bridetra.metering.izar.module.internal.readout.mbus;

import java.util.List;

public final class ProfileColumn {

	private TorteTixState2 entry;
	private CompactProfileHelper.SpaceDescriptor space;
	private Integer value;
	private boolean flag;

	public final ProfileColumn findMatch(List<ProfileColumn> columns) {
		for (ProfileColumn column : columns) {
			// Entries match by reference only, two nulls included.
			if ((column.entry == this.entry) && (column.space.equals(this.space)) && column.flag == flag) {
				return column;
			}
		}

		return null;
	}

	public final Integer getValue() {
		return this.value;
	}

	public ProfileColumn(TorteTixState2 entry, CompactProfileHelper.SpaceDescriptor space, Integer value, boolean flag) {
		this.entry = entry;
		this.space = space;
		this.value = value;
		this.flag = flag;
	}
}
