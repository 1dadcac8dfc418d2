/*
 * Base for radio settings that pack a mode, a channel and an allowed flag into one byte, while
 * subclasses supply only the setting type. A new instance starts as UNDEFINED, on channel ONE and
 * allowed. The setters change each part independently, and toBytes reads the current state each
 * time it is called.
 */
package com.norvovia.sirt.config;

public abstract class RadioSetting implements Setting {

	public static final class RadioChannelType {
		public static final int ONE = 1;
		public static final int TWO = 2;
		private static final int[] VALUES = {ONE, TWO};

		public static int[] values() {
			return VALUES.clone();
		}

		protected RadioChannelType() {
		}
	}

	public enum RadioMode {
		OFF(0),
		RX_F1_TX_F3(1),
		RX_F2_TX_F2(2),
		WMBUS_T1(3),
		WMBUS_S1(4),
		/**
		 * Every code fits in the low nibble (0 to 15), so a mode never overlaps the channel bit.
		 */
		TEST(8),
		UNDEFINED(15);

		private int code;

		private RadioMode(int code) {
			this.code = code;
		}

		public final int getCode() {
			return code;
		}
	}

	private RadioMode mode;
	private int channel;
	private boolean allowed;

	public RadioSetting() {
		mode = RadioMode.UNDEFINED;
		channel = RadioChannelType.ONE;
		allowed = true;
	}

	public final void setMode(RadioMode mode) {
		this.mode = mode;
	}

	// low nibble: mode code, bit 4: second channel, bit 7: not allowed
	@Override
	public final byte[] toBytes() {
		// Any channel other than ONE sets bit 4. For example, WMBUS_T1 on channel TWO and not
		// allowed gives 3 | 0x10 | 0x80 = 0x93, which is -109 as a Java byte.
		return new byte[] {
			(byte)((byte)((byte)mode.getCode()
				| ((channel == RadioChannelType.ONE ? 0 : 1) << 4))
				| ((!allowed ? 1 : 0) << 7)),
		};
	}

	public final void setChannel(int channel) {
		this.channel = channel;
	}

	public final void setAllowed(boolean allowed) {
		this.allowed = allowed;
	}
}
