/*
 * Extended telegram for types 93 and 95 that reuses AbstractExtendedTelegram's field offsets and
 * ID reading. Its absolute offsets are one byte past type A's. Its own values come from bytes 89
 * to 100.
 */
package com.norvovia.sirt.telegram;

public final class ExtendedTelegramD extends AbstractExtendedTelegram {

	public ExtendedTelegramD(SemiTelegram2 semiTelegram2) {
		super(semiTelegram2);
	}

	public final int getValueL() {
		return data[89] & 255;
	}

	public final int getValueM() {
		// Not masked, so the byte is returned signed, from -128 to 127.
		return data[90];
	}

	public final int getValueN() {
		return buffer.getShort(91) & '\uffff';
	}

	public final int getValueO() {
		// Signed 32-bit read; compare getValueP, which widens to unsigned.
		return buffer.getInt(93);
	}

	public final long getValueP() {
		// Masking with 0xFFFFFFFFL keeps the value unsigned in a long, so four FF bytes give
		// 4294967295 instead of -1.
		return buffer.getInt(97) & 4294967295L;
	}

	public final short getShortValueW() {
		return buffer.getShort(52);
	}

	public final short getShortValueX() {
		return buffer.getShort(54);
	}

	public static boolean isSupportedType(int type) {
		// Type 93 is also accepted by ExtendedTelegramB.isSupportedType.
		return type == 95 || type == 93;
	}

	@Override
	public final int getOffsetA() {
		return 38;
	}

	@Override
	public final int getOffsetB() {
		return 40;
	}

	@Override
	public final int getOffsetC() {
		return 42;
	}

	@Override
	public final int getOffsetD() {
		return 44;
	}

	@Override
	public final int getOffsetE() {
		return 65;
	}

	@Override
	public final int getOffsetF() {
		return 46;
	}

	@Override
	public final int getOffsetG() {
		return 63;
	}

	@Override
	public final int getOffsetH() {
		return 48;
	}

	@Override
	public final int getOffsetI() {
		return 49;
	}

	@Override
	public final int getOffsetJ() {
		return 53;
	}

	@Override
	public final int getOffsetK() {
		// Places the device ID read by getIdString at 54 + 22 = 76.
		return 54;
	}

	@Override
	public final int getOffsetY() {
		return 34;
	}

	@Override
	public final int getOffsetZ() {
		return 36;
	}
}
