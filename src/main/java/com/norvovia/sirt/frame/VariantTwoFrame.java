package com.norvovia.sirt.frame;

/**
 * Layout for type codes 90 to 93. Code 93 is also accepted by VariantFourFrame.isTypeFourCode.
 */
public final class VariantTwoFrame extends OffsetFrame {
	public VariantTwoFrame(ExtendedFrame input) {
		super(input);
	}

	public static boolean isTypeTwoCode(int kind) {
		return (kind == 92 || kind == 90 || kind == 93 || kind == 91);
	}

	public final int fieldOffsetA() {
		return 47;
	}

	public final int fieldOffsetB() {
		return 49;
	}

	public final int fieldOffsetC() {
		return 51;
	}

	public final int fieldOffsetD() {
		return 53;
	}

	public final int fieldOffsetE() {
		return 74;
	}

	public final int fieldOffsetF() {
		return 55;
	}

	public final int fieldOffsetG() {
		return 72;
	}

	public final int fieldOffsetH() {
		return 57;
	}

	public final int fieldOffsetI() {
		return 58;
	}

	public final int fieldOffsetJ() {
		return 62;
	}

	public final int fieldOffsetK() {
		return 63;
	}

	public final short readShortAt63() {
		return this.buffer.getShort(63);
	}

	/**
	 * The four bytes at 33 are read signed, so values of 0x80000000 and up come back negative.
	 */
	public final int readIntAt33() {
		return this.buffer.getInt(33);
	}

	public final int readUnsignedByteAt31() {
		return this.bytes[31] & 0xFF;
	}

	/**
	 * Byte 98 is read only for types 91 and 93. Types 90 and 92 always give 1.
	 */
	public final int readVariantAt98() {
		return (getType() == 91 || getType() == 93) ? (this.bytes[98] & 0xFF) : 1;
	}

	public final int slotOffsetH() {
		return 10;
	}

	public final int slotOffsetI() {
		return 15;
	}

	public final int slotOffsetJ() {
		return 16;
	}

	public final int slotOffsetK() {
		return 18;
	}

	public final int slotOffsetL() {
		return 19;
	}

	public final int slotOffsetM() {
		return 20;
	}

	public final int slotOffsetN() {
		return 21;
	}

	public final int slotOffsetO() {
		return 23;
	}

	public final short readShortAt57() {
		return this.buffer.getShort(57);
	}

	public final int slotOffsetR() {
		return 25;
	}

	public final int slotOffsetS() {
		return 27;
	}

	public final int slotOffsetT() {
		return 29;
	}

	public final int slotOffsetU() {
		return 31;
	}

	public final int slotOffsetV() {
		return 33;
	}

	public final short readShortAt59() {
		return this.buffer.getShort(59);
	}

	public final short readShortAt61() {
		return this.buffer.getShort(61);
	}

	public final int slotOffsetY() {
		return 43;
	}

	public final int slotOffsetZ() {
		return 45;
	}
}
