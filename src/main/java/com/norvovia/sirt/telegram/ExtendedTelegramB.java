/*
 * Extended telegram for types 90 to 93. Its absolute offsets are type A's shifted 10 bytes later,
 * and it uses its own field offsets. Value O comes from byte 98 only for frame lengths 91 and 93
 * and otherwise defaults to 1.
 */
package com.norvovia.sirt.telegram;

public final class ExtendedTelegramB extends ExtendedTelegramBase {

	public ExtendedTelegramB(SemiTelegram2 semiTelegram2) {
		super(semiTelegram2);
	}

	public final short getValueL() {
		// Reads the two bytes at 63, the same position that getOffsetK returns.
		return buffer.getShort(63);
	}

	public final int getValueM() {
		// Signed 32-bit read, not masked.
		return buffer.getInt(33);
	}

	public final int getValueN() {
		return data[31] & 255;
	}

	public final int getValueO() {
		// For length 90 or 92 this returns 1 without reading byte 98.
		return getFrameLength() != 91 && getFrameLength() != 93 ? 1 : data[98] & 255;
	}

	public final short getShortValueQ() {
		return buffer.getShort(57);
	}

	public final short getShortValueW() {
		return buffer.getShort(59);
	}

	public final short getShortValueX() {
		return buffer.getShort(61);
	}

	public static boolean isSupportedType(int type) {
		// Accepts exactly 90, 91, 92 and 93.
		return type == 92 || type == 90 || type == 93 || type == 91;
	}

	@Override
	public final int getOffsetA() {
		return 47;
	}

	@Override
	public final int getOffsetB() {
		return 49;
	}

	@Override
	public final int getOffsetC() {
		return 51;
	}

	@Override
	public final int getOffsetD() {
		return 53;
	}

	@Override
	public final int getOffsetE() {
		return 74;
	}

	@Override
	public final int getOffsetF() {
		return 55;
	}

	@Override
	public final int getOffsetG() {
		return 72;
	}

	@Override
	public final int getOffsetH() {
		return 57;
	}

	@Override
	public final int getOffsetI() {
		return 58;
	}

	@Override
	public final int getOffsetJ() {
		return 62;
	}

	@Override
	public final int getOffsetK() {
		return 63;
	}

	@Override
	public final int getFieldOffsetH() {
		return 10;
	}

	@Override
	public final int getFieldOffsetI() {
		return 15;
	}

	@Override
	public final int getFieldOffsetJ() {
		return 16;
	}

	@Override
	public final int getFieldOffsetK() {
		return 18;
	}

	@Override
	public final int getFieldOffsetL() {
		return 19;
	}

	@Override
	public final int getFieldOffsetM() {
		return 20;
	}

	@Override
	public final int getFieldOffsetN() {
		return 21;
	}

	@Override
	public final int getFieldOffsetO() {
		return 23;
	}

	@Override
	public final int getFieldOffsetR() {
		return 25;
	}

	@Override
	public final int getFieldOffsetS() {
		return 27;
	}

	@Override
	public final int getFieldOffsetT() {
		return 29;
	}

	@Override
	public final int getFieldOffsetU() {
		return 31;
	}

	@Override
	public final int getFieldOffsetV() {
		return 33;
	}

	@Override
	public final int getOffsetY() {
		return 43;
	}

	@Override
	public final int getOffsetZ() {
		return 45;
	}

}
