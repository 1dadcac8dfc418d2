package com.bridetra.metering.izar.module.common.api.v1r0.communication;

/**
 * Frame checksums of the M-Bus protocols (EN 13757). Every method covers the bytes from
 * {@code from} (inclusive) up to {@code to} (exclusive).
 */
public final class Checksum {

	private Checksum() {
	}

	/**
	 * CRC-16 of EN 13757 (polynomial 0x3D65, initial value 0, not reflected, result inverted).
	 *
	 * @return the two CRC bytes, high byte first
	 */
	public static byte[] getCrc3D65(final byte[] data, final int from, final int to) {
		int crc = 0;
		for (int i = from; i < to; i++) {
			crc ^= (data[i] & 0xFF) << 8;
			for (int bit = 0; bit < 8; bit++) {
				crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x3D65 : crc << 1;
			}
		}
		crc = ~crc & 0xFFFF;
		return new byte[] {(byte) (crc >> 8), (byte) crc};
	}

	/**
	 * CRC-16 with polynomial 0x1021 (CCITT form: initial value 0xFFFF, not reflected, no final XOR).
	 *
	 * @return the two CRC bytes, high byte first
	 */
	public static byte[] getCrc1021(final byte[] data, final int from, final int to) {
		int crc = 0xFFFF;
		for (int i = from; i < to; i++) {
			crc ^= (data[i] & 0xFF) << 8;
			for (int bit = 0; bit < 8; bit++) {
				crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
			}
		}
		crc &= 0xFFFF;
		return new byte[] {(byte) (crc >> 8), (byte) crc};
	}

	/**
	 * Checksum of a wired M-Bus long frame: the arithmetic sum of the bytes, modulo 256.
	 */
	public static byte getOneByteCheckSum(final byte[] data, final int from, final int to) {
		int sum = 0;
		for (int i = from; i < to; i++) {
			sum += data[i];
		}
		return (byte) sum;
	}
}
