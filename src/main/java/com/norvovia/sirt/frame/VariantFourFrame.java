package com.norvovia.sirt.frame;

/**
 * Layout for type codes 93 and 95. Code 93 also satisfies VariantTwoFrame.isTypeTwoCode.
 */
public final class VariantFourFrame extends ProgressLogging {
	public VariantFourFrame(ExtendedFrame input) {
		super(input);
	}

	public static boolean isTypeFourCode(int kind) {
		return (kind == 95 || kind == 93);
	}

	public final int fieldOffsetA() {
		return 38;
	}

	public final int fieldOffsetB() {
		return 40;
	}

	public final int fieldOffsetC() {
		return 42;
	}

	public final int fieldOffsetD() {
		return 44;
	}

	public final int fieldOffsetE() {
		return 65;
	}

	public final int fieldOffsetF() {
		return 46;
	}

	public final int fieldOffsetG() {
		return 63;
	}

	public final int fieldOffsetH() {
		return 48;
	}

	public final int fieldOffsetI() {
		return 49;
	}

	public final int fieldOffsetJ() {
		return 53;
	}

	public final int fieldOffsetK() {
		return 54;
	}

	public final int readUnsignedByteAt89() {
		return this.bytes[89] & 0xFF;
	}

	/**
	 * Signed, unlike byte 89, so 0xFF gives -1.
	 */
	public final int readByteAt90() {
		return this.bytes[90];
	}

	public final int readUnsignedShortAt91() {
		return this.buffer.getShort(91) & 0xFFFF;
	}

	public final int readIntAt93() {
		return this.buffer.getInt(93);
	}

	/**
	 * Masked into a long so the value never comes back negative.
	 */
	public final long readUnsignedIntAt97() {
		return this.buffer.getInt(97) & 0xFFFFFFFFL;
	}

	public final short readShortAt52() {
		return this.buffer.getShort(52);
	}

	public final short readShortAt54() {
		return this.buffer.getShort(54);
	}

	public final int slotOffsetY() {
		return 34;
	}

	public final int slotOffsetZ() {
		return 36;
	}
}
