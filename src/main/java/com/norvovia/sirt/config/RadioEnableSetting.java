/*
 * Encodes the radio enable state and an enable type into one byte under the RADIO_ENABLE setting
 * type.
 */
package com.norvovia.sirt.config;

public final class RadioEnableSetting implements Setting {

	public static final class EnableType {
		public static final int TYPE_A = 2;
		private static int TYPE_B = 1;
		private static final int[] VALUES = {TYPE_B, TYPE_A};

		public static int[] values() {
			// Returns a copy, so callers cannot change the shared array.
			return VALUES.clone();
		}

		protected EnableType() {
		}
	}

	/**
	 * Defaults are TYPE_A and enabled, which encode as 0x41.
	 */
	private int enableType = EnableType.TYPE_A;
	private boolean enabled = true;

	@Override
	public final SettingType getType() {
		return SettingType.RADIO_ENABLE;
	}

	@Override
	public final byte[] toBytes() {
		byte b;
		// TYPE_A sets bit 0 and any other type leaves it clear; enabled then adds bit 6, so TYPE_B
		// enabled gives 0x40.
		if (enableType == EnableType.TYPE_A) {
			b = 1;
		} else {
			b = 0;
		}

		return new byte[] { enabled ? (byte)(b | 0x40) : b };
	}

	public final void setEnableType(int enableType) {
		this.enableType = enableType;
	}
}
