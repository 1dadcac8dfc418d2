/*
 * Extended telegram for types 85 and 87. It takes its field offsets and ID reading from
 * AbstractExtendedTelegram and supplies absolute offsets 5 bytes past type A's. Its values W, X, L
 * and M are consecutive signed shorts at 52, 54, 56 and 58.
 */
package com.norvovia.sirt.telegram;

public final class ExtendedTelegramC extends AbstractExtendedTelegram {

	public ExtendedTelegramC(SemiTelegram2 semiTelegram2) {
		super(semiTelegram2);
	}

	public final short getValueL() {
		return buffer.getShort(56);
	}

	public final short getValueM() {
		return buffer.getShort(58);
	}

	public final short getShortValueW() {
		return buffer.getShort(52);
	}

	public final short getShortValueX() {
		return buffer.getShort(54);
	}

	public static boolean isSupportedType(int type) {
		return type == 87 || type == 85;
	}

	@Override
	public final int getOffsetA() {
		return 42;
	}

	@Override
	public final int getOffsetB() {
		return 44;
	}

	@Override
	public final int getOffsetC() {
		return 46;
	}

	@Override
	public final int getOffsetD() {
		return 48;
	}

	@Override
	public final int getOffsetE() {
		return 69;
	}

	@Override
	public final int getOffsetF() {
		return 50;
	}

	@Override
	public final int getOffsetG() {
		return 67;
	}

	@Override
	public final int getOffsetH() {
		return 52;
	}

	@Override
	public final int getOffsetI() {
		return 53;
	}

	@Override
	public final int getOffsetJ() {
		return 57;
	}

	@Override
	public final int getOffsetK() {
		// Also places the device ID read by getIdString at 58 + 22 = 80.
		return 58;
	}

	@Override
	public final int getOffsetY() {
		return 38;
	}

	@Override
	public final int getOffsetZ() {
		return 40;
	}
}
