package com.norvovia.sirt.frame;

/**
 * Layout for type codes 120 to 122. The fieldOffset and slotOffset values are relative to byte 22,
 * while the readXAtN methods use absolute positions.
 */
public final class VariantOneFrame extends OffsetFrame {
	public VariantOneFrame(ExtendedFrame input) {
		super(input);
	}

	/**
	 * The range is inclusive at both ends.
	 */
	public static boolean isTypeOneCode(int kind) {
		return (kind >= 120 && kind <= 122);
	}

	public final int fieldOffsetA() {
		return 37;
	}

	public final int fieldOffsetB() {
		return 39;
	}

	public final int fieldOffsetC() {
		return 41;
	}

	public final int fieldOffsetD() {
		return 43;
	}

	public final int fieldOffsetE() {
		return 64;
	}

	public final int fieldOffsetF() {
		return 45;
	}

	public final int fieldOffsetG() {
		return 62;
	}

	public final int fieldOffsetH() {
		return 47;
	}

	public final int fieldOffsetI() {
		return 48;
	}

	public final int fieldOffsetJ() {
		return 52;
	}

	public final int fieldOffsetK() {
		return 53;
	}

	/**
	 * Signed even though it returns int, so 0xFFFF reads as -1.
	 */
	public final int readShortAt88() {
		return this.buffer.getShort(88);
	}

	public final int readUnsignedByteAt90() {
		return this.buffer.get(90) & 0xFF;
	}

	public final int readUnsignedByteAt91() {
		return this.buffer.get(91) & 0xFF;
	}

	public final int readLowNibbleAt92() {
		return this.buffer.get(92) & 0xF;
	}

	/**
	 * Masking before the shift stops sign extension: 0xA7 gives 10 here and 7 from the low-nibble
	 * reader.
	 */
	public final int readHighNibbleAt92() {
		return (this.buffer.get(92) & 0xFF) >> 4;
	}

	public final int readShortAt93() {
		return this.buffer.getShort(93);
	}

	public final int readShortAt95() {
		return this.buffer.getShort(95);
	}

	public final int readLowNibbleAt97() {
		return this.buffer.get(97) & 0xF;
	}

	public final int readHighNibbleAt97() {
		return (this.buffer.get(97) & 0xFF) >> 4;
	}

	public final int readLowNibbleAt98() {
		return this.buffer.get(98) & 0xF;
	}

	public final int readHighNibbleAt98() {
		return (this.buffer.get(98) & 0xFF) >> 4;
	}

	public final int readUnsignedByteAt99() {
		return this.buffer.get(99) & 0xFF;
	}

	public final int readUnsignedByteAt100() {
		return this.buffer.get(100) & 0xFF;
	}

	public final int readLowNibbleAt101() {
		return this.buffer.get(101) & 0xF;
	}

	public final int readHighNibbleAt101() {
		return (this.buffer.get(101) & 0xFF) >> 4;
	}

	public final int readUnsignedByteAt102() {
		return this.buffer.get(102) & 0xFF;
	}

	public final int readUnsignedByteAt103() {
		return this.buffer.get(103) & 0xFF;
	}

	public final int readUnsignedByteAt104() {
		return this.buffer.get(104) & 0xFF;
	}

	public final short readShortAt105() {
		return this.buffer.getShort(105);
	}

	public final short readShortAt107() {
		return this.buffer.getShort(107);
	}

	public final short readShortAt109() {
		return this.buffer.getShort(109);
	}

	public final short readShortAt111() {
		return this.buffer.getShort(111);
	}

	public final short readShortAt113() {
		return this.buffer.getShort(113);
	}

	public final short readShortAt115() {
		return this.buffer.getShort(115);
	}

	public final short readShortAt117() {
		return this.buffer.getShort(117);
	}

	public final short readShortAt119() {
		return this.buffer.getShort(119);
	}

	public final int readUnsignedShortAt121() {
		return this.buffer.getShort(121) & 0xFFFF;
	}

	public final int readUnsignedShortAt123() {
		return this.buffer.getShort(123) & 0xFFFF;
	}

	/**
	 * Present only for types 121 and 122. Type 120 gives null.
	 */
	public final Integer readOptionalByteAt126() {
		return (getType() >= 121) ? Integer.valueOf(this.buffer.get(126) & 0xFF) : null;
	}

	/**
	 * Present only for type 122. Unlike byte 126 this is read signed, so 0xFF gives -1.
	 */
	public final Integer readOptionalByteAt127() {
		return (getType() >= 122) ? Integer.valueOf(this.buffer.get(127)) : null;
	}

	/**
	 * Byte 103 becomes the high byte over the base status. Byte 103 = 2 and byte 18 = 5 give
	 * 0x0205 = 517.
	 */
	public final int getStatus() {
		return readUnsignedByteAt103() << 8 | super.getStatus();
	}

	public final int slotOffsetH() {
		return 9;
	}

	public final int slotOffsetI() {
		return 10;
	}

	public final int slotOffsetJ() {
		return 11;
	}

	public final int slotOffsetK() {
		return 13;
	}

	public final int slotOffsetL() {
		return 14;
	}

	public final int slotOffsetM() {
		return 15;
	}

	public final int slotOffsetN() {
		return 16;
	}

	/**
	 * Same offset as slot N (16). The trailer short is not read from it here, because
	 * getTrailerShort is fixed at 0.
	 */
	public final int slotOffsetO() {
		return 16;
	}

	/**
	 * Overrides the buffer read in OffsetFrame with a constant.
	 */
	public final short getTrailerShort() {
		return 0;
	}

	public final short readByteAt40() {
		return (short) (this.buffer.get(40) & 0xFF);
	}

	public final int slotOffsetR() {
		return 19;
	}

	public final int slotOffsetS() {
		return 21;
	}

	public final int slotOffsetT() {
		return 23;
	}

	public final int slotOffsetU() {
		return 25;
	}

	public final int slotOffsetV() {
		return 27;
	}

	public final short readShortAt51() {
		return this.buffer.getShort(51);
	}

	public final short readShortAt53() {
		return this.buffer.getShort(53);
	}

	public final int slotOffsetY() {
		return 33;
	}

	public final int slotOffsetZ() {
		return 35;
	}
}
