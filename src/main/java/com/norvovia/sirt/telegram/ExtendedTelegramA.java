/*
 * Extended telegram for types 120 to 122. It reads its own values from fixed bytes 88 to 127 and
 * supplies the offset table its base reads. Bytes 92, 97, 98 and 101 each pack two 4-bit values,
 * read as a low and a high nibble. The last two values exist only in long enough frames and are
 * null otherwise, and the hop count is widened with an extra high byte.
 */
package com.norvovia.sirt.telegram;

public final class ExtendedTelegramA extends ExtendedTelegramBase {

	public ExtendedTelegramA(SemiTelegram2 semiTelegram2) {
		super(semiTelegram2);
	}

	public final int getValueL() {
		// Signed 16-bit read, so the result can be negative, unlike getValueAl and getValueAm.
		return buffer.getShort(88);
	}

	public final int getValueM() {
		return buffer.get(90) & 255;
	}

	public final int getValueN() {
		return buffer.get(91) & 255;
	}

	public final int getValueO() {
		// Low nibble of byte 92; the next getter takes the high nibble, so 0xA7 gives O = 7 and P
		// = 10.
		return buffer.get(92) & 15;
	}

	public final int getValueP() {
		// Masking before the shift stops sign extension, so the result stays in 0 to 15.
		return (int) (buffer.get(92) & 255) >> 4;
	}

	public final int getValueQ() {
		return buffer.getShort(93);
	}

	public final int getValueR() {
		return buffer.getShort(95);
	}

	public final int getValueS() {
		return buffer.get(97) & 15;
	}

	public final int getValueT() {
		return (int) (buffer.get(97) & 255) >> 4;
	}

	public final int getValueU() {
		return buffer.get(98) & 15;
	}

	public final int getValueV() {
		return (int) (buffer.get(98) & 255) >> 4;
	}

	public final int getValueW() {
		return buffer.get(99) & 255;
	}

	public final int getValueX() {
		return buffer.get(100) & 255;
	}

	public final int getValueY() {
		return buffer.get(101) & 15;
	}

	public final int getValueZ() {
		return (int) (buffer.get(101) & 255) >> 4;
	}

	public final int getValueAa() {
		return buffer.get(102) & 255;
	}

	public final int getValueAb() {
		return buffer.get(103) & 255;
	}

	public final int getValueAc() {
		return buffer.get(104) & 255;
	}

	public final short getValueAd() {
		return buffer.getShort(105);
	}

	public final short getValueAe() {
		return buffer.getShort(107);
	}

	public final short getValueAf() {
		return buffer.getShort(109);
	}

	public final short getValueAg() {
		return buffer.getShort(111);
	}

	public final short getValueAh() {
		return buffer.getShort(113);
	}

	public final short getValueAi() {
		return buffer.getShort(115);
	}

	public final short getValueAj() {
		return buffer.getShort(117);
	}

	public final short getValueAk() {
		return buffer.getShort(119);
	}

	public final int getValueAl() {
		// Masked to 0 to 65535.
		return buffer.getShort(121) & '\uffff';
	}

	public final int getValueAm() {
		return buffer.getShort(123) & '\uffff';
	}

	/**
	 * @nullable
	 */
	public final Integer getValueAn() {
		// Null when the frame length is under 121, so callers must check before unboxing.
		return getFrameLength() >= 121 ? buffer.get(126) & 255 : null;
	}

	/**
	 * @nullable
	 */
	public final Integer getValueAo() {
		// Not masked, so the byte is returned signed, from -128 to 127, and is null below length
		// 122.
		return getFrameLength() >= 122 ? (int) buffer.get(127) : null;
	}

	@Override
	public final int getHopCount() {
		// Byte 103 becomes the high byte: with getValueAb = 2 and a base count of 5, the result is
		// 2 << 8 | 5 = 517.
		return getValueAb() << 8 | super.getHopCount();
	}

	public final short getShortValueQ() {
		// Reads one unsigned byte and widens it, so the short stays in 0 to 255.
		return (short) (buffer.get(40) & 255);
	}

	public final short getShortValueW() {
		return buffer.getShort(51);
	}

	public final short getShortValueX() {
		return buffer.getShort(53);
	}

	public static boolean isSupportedType(int type) {
		return type >= 120 && type <= 122;
	}

	@Override
	public final int getOffsetA() {
		return 37;
	}

	@Override
	public final int getOffsetB() {
		return 39;
	}

	@Override
	public final int getOffsetC() {
		return 41;
	}

	@Override
	public final int getOffsetD() {
		return 43;
	}

	@Override
	public final int getOffsetE() {
		return 64;
	}

	@Override
	public final int getOffsetF() {
		return 45;
	}

	@Override
	public final int getOffsetG() {
		return 62;
	}

	@Override
	public final int getOffsetH() {
		return 47;
	}

	@Override
	public final int getOffsetI() {
		return 48;
	}

	@Override
	public final int getOffsetJ() {
		return 52;
	}

	@Override
	public final int getOffsetK() {
		return 53;
	}

	@Override
	public final int getFieldOffsetH() {
		return 9;
	}

	@Override
	public final int getFieldOffsetI() {
		return 10;
	}

	@Override
	public final int getFieldOffsetJ() {
		return 11;
	}

	@Override
	public final int getFieldOffsetK() {
		return 13;
	}

	@Override
	public final int getFieldOffsetL() {
		return 14;
	}

	@Override
	public final int getFieldOffsetM() {
		return 15;
	}

	@Override
	public final int getFieldOffsetN() {
		return 16;
	}

	@Override
	public final int getFieldOffsetO() {
		// O returns the same position, 16, as N in this layout.
		return 16;
	}

	@Override
	public final short getShortValueP() {
		// This type reports a constant 0 for P.
		return 0;
	}

	@Override
	public final int getFieldOffsetR() {
		return 19;
	}

	@Override
	public final int getFieldOffsetS() {
		return 21;
	}

	@Override
	public final int getFieldOffsetT() {
		return 23;
	}

	@Override
	public final int getFieldOffsetU() {
		return 25;
	}

	@Override
	public final int getFieldOffsetV() {
		return 27;
	}

	@Override
	public final int getOffsetY() {
		return 33;
	}

	@Override
	public final int getOffsetZ() {
		return 35;
	}
}
