package com.bridetra.metering.izar.module.internal.protocol.utils;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.Checksum;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

/**
 * A convenient class of static methods to build a frame and to calculate checksum of the frame
 */
public final class FrameEncoder {

	/**
	 * Private constructor to prevent object instantiation
	 */
	private FrameEncoder() {
		// Nothing to do: private constructor to prevent instantiation
	}

	/**
	 * Instance of the FrameEncoder class
	 */
	public static final FrameEncoder INSTANCE = new FrameEncoder();

	/**
	 * This method builds a frame using the received byte array and calculates protocol checksum
	 */
	public static HexString encodeFrame(byte[] data) {
		HexString encodedFrame = new HexString(new byte[] {-0x01});
		HexString encodedLength = new HexString("");
		encodedLength.setTypeC(data.length + 2L, false);

		for (int i = 0; i < encodedLength.getByteCount(); i++) {
			encodedFrame.append(new byte[] {encodedLength.getByteArray()[i]});
			if (encodedLength.getByteArray()[i] == (byte) 0xFF) {
				encodedFrame.append(new byte[] {(byte) 0xFF});
			}
		}

		for (int i = 0; i < data.length; i++) {
			encodedFrame.append(new HexString(new byte[] {data[i]}));
			if (data[i] == (byte) 0xFF) {
				encodedFrame.append(new byte[] {(byte) 0xFF});
			}
		}

		HexString forChecksum = new HexString(new byte[] {-0x01});
		forChecksum.append(encodedLength);
		forChecksum.append(new HexString(data));
		byte[] dataAsArray = forChecksum.getByteArray();
		byte[] checksum = Checksum.getCrc3D65(dataAsArray, 0, dataAsArray.length);

		if (checksum[0] == (byte) 0xFF) {
			encodedFrame.append(new byte[] {(byte) 0xFF});
		}
		encodedFrame.append(new byte[] {checksum[0]});

		if (checksum[1] == (byte) 0xFF) {
			encodedFrame.append(new byte[] {(byte) 0xFF});
		}
		encodedFrame.append(new byte[] {checksum[1]});
		return encodedFrame;
	}

}
