package com.norvovia.sirt.frame;

/**
 * Layout for type codes 85 and 87. The offsets are relative to byte 22, so fieldOffsetA 42 reads
 * bytes 64 and 65. The readShortAtN methods use absolute positions.
 */
public final class VariantThreeFrame extends ProgressLogging {
	public VariantThreeFrame(ExtendedFrame input) {
		super(input);
	}

	public static boolean isTypeThreeCode(int kind) {
		return (kind == 87 || kind == 85);
	}

	public final int fieldOffsetA() {
		return 42;
	}

	public final int fieldOffsetB() {
		return 44;
	}

	public final int fieldOffsetC() {
		return 46;
	}

	public final int fieldOffsetD() {
		return 48;
	}

	public final int fieldOffsetE() {
		return 69;
	}

	public final int fieldOffsetF() {
		return 50;
	}

	public final int fieldOffsetG() {
		return 67;
	}

	public final int fieldOffsetH() {
		return 52;
	}

	public final int fieldOffsetI() {
		return 53;
	}

	public final int fieldOffsetJ() {
		return 57;
	}

	public final int fieldOffsetK() {
		return 58;
	}

	public final short readShortAt56() {
		return this.buffer.getShort(56);
	}

	public final short readShortAt58() {
		return this.buffer.getShort(58);
	}

	public final short readShortAt52() {
		return this.buffer.getShort(52);
	}

	public final short readShortAt54() {
		return this.buffer.getShort(54);
	}

	public final int slotOffsetY() {
		return 38;
	}

	public final int slotOffsetZ() {
		return 40;
	}
}
