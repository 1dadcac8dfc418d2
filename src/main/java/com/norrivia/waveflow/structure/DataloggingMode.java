/*
 * Maps logging modes to their numeric flags and back, using a SparseArray filled once when the
 * enum class loads.
 */
package com.norrivia.waveflow.structure;

import android.util.SparseArray;

public enum DataloggingMode {
	Deactivated(0),
	TimeSteps(1),
	Weekly(2),
	Monthly(3);

	private int flags;

	DataloggingMode(int flags) {
		this.flags = flags;
	}
	
	private static SparseArray<DataloggingMode> flagsToMode  = new SparseArray<>();
	
	static {
		for (DataloggingMode mode : DataloggingMode.values()) {
			flagsToMode.put(mode.flags, mode);
		}
	}
	
	public static DataloggingMode fromFlags(int flags) {
		// A flag with no matching mode, such as 4, returns null.
		return flagsToMode.get(flags);
	}

	public int getFlags() {
		return flags;
	}
}
