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
		return toBytes(~crc16(data, from, to, 0x3D65, 0));
	}

	/**
	 * CRC-16 with polynomial 0x1021 (CCITT form: initial value 0xFFFF, not reflected, no final XOR).
	 *
	 * @return the two CRC bytes, high byte first
	 */
	public static byte[] getCrc1021(final byte[] data, final int from, final int to) {
		return toBytes(crc16(data, from, to, 0x1021, 0xFFFF));
	}

	/** Not-reflected CRC-16 of the bytes with the given polynomial and initial value, no final XOR. */
	private static int crc16(final byte[] data, final int from, final int to, final int polynomial, final int initial) {
		int crc = initial;
		for (int i = from; i < to; i++) {
			crc ^= (data[i] & 0xFF) << 8;
			for (int bit = 0; bit < 8; bit++) {
				crc = (crc & 0x8000) != 0 ? (crc << 1) ^ polynomial : crc << 1;
			}
		}
		return crc;
	}

	/** The low 16 bits of the CRC, high byte first. */
	private static byte[] toBytes(final int crc) {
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
