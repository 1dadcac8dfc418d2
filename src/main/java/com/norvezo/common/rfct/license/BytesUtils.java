/*
 * Byte helpers for license data: one inflates raw deflate bytes into an array, the other reads a
 * four-byte little-endian integer from a stream.
 */
package com.norvezo.common.rfct.license;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.zip.Inflater;

public class BytesUtils {

	public static byte[] decompress(byte[] compressedBytes) throws Exception {
        // nowrap true means the input is raw deflate with no zlib header or checksum.
        Inflater decompressor = new Inflater(true);
        decompressor.setInput(compressedBytes);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(compressedBytes.length);
        byte[] buf = new byte[1024];
        int iRet;
        // Stops when the stream ends or inflate returns 0 (more input or a dictionary needed), so
        // truncated input yields the bytes inflated so far.
        do {
            iRet = decompressor.inflate(buf);
            outputStream.write(buf, 0, iRet);
        }
        while(!decompressor.finished() && iRet > 0);

        outputStream.close();
        return outputStream.toByteArray();
    }

	/**
	 * Example: bytes 01 02 00 00 give 1 + 2*256 = 513. A fourth byte of 0x80 or more makes the int
	 * arithmetic wrap, giving the same negative value as a signed two's-complement read; fewer
	 * than four bytes throws EOFException.
	 */
	public static int readIntLittleEndian(DataInputStream  input) throws IOException {
		int val = 0;
		for (int i=0; i<4; i++) {
			val += input.readUnsignedByte() * (int) Math.pow(256, i);
		}

		return val;
	}
}
