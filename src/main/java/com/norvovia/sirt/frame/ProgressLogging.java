package com.norvovia.sirt.frame;

/**
 * Shared slot offsets of the type three and four variants, which differ only in the offsets of
 * their own fields (the frame counterpart of AbstractExtendedTelegram). Offsets are relative to
 * byte 22.
 */
public abstract class ProgressLogging extends OffsetFrame {
	public ProgressLogging(ExtendedFrame input) {
		super(input);
	}

	@Override
	public final int slotOffsetH() {
		return 9;
	}

	@Override
	public final int slotOffsetI() {
		return 10;
	}

	@Override
	public final int slotOffsetJ() {
		return 11;
	}

	@Override
	public final int slotOffsetK() {
		return 13;
	}

	@Override
	public final int slotOffsetL() {
		return 14;
	}

	@Override
	public final int slotOffsetM() {
		return 15;
	}

	@Override
	public final int slotOffsetN() {
		return 16;
	}

	@Override
	public final int slotOffsetO() {
		return 18;
	}

	@Override
	public final int slotOffsetR() {
		return 20;
	}

	@Override
	public final int slotOffsetS() {
		return 22;
	}

	@Override
	public final int slotOffsetT() {
		return 24;
	}

	@Override
	public final int slotOffsetU() {
		return 26;
	}

	@Override
	public final int slotOffsetV() {
		return 28;
	}
}
