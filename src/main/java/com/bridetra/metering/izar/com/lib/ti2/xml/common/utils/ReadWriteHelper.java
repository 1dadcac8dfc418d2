/*
 * Converts optional numeric strings to boxed numbers, and moves beans to and from XML streams
 * through optional cipher and gzip layers. Reading removes decryption first and then gunzips,
 * while writing gzips inside the encryption layer, so the write order mirrors the read order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.common.utils;

import com.bridetra.metering.izar.com.lib.codec.CipherStreams;
import java.util.zip.GZIPOutputStream;
import com.bridetra.metering.izar.com.lib.xml.StreamBeanReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public final class ReadWriteHelper {


	private ReadWriteHelper() {
	}
	
	/**
	 * Null and "" give null; any other text is parsed, so "42" gives 42 and "abc" throws
	 * NumberFormatException. The three helpers below follow the same rule.
	 */
	public static BigInteger getBigInteger(String s) {
		return StringUtils.isEmpty(s) ? null : new BigInteger(s);
	}

	public static Double getDouble(String s) {
		return StringUtils.isEmpty(s) ? null : Double.valueOf(s);
	}

	public static Float getFloat(String s) {
		return StringUtils.isEmpty(s) ? null : Float.valueOf(s);
	}

	public static Long getLong(String s) {
		return StringUtils.isEmpty(s) ? null : Long.valueOf(s);
	}

	public static <T> T readObjectFromStream(InputStream is, boolean zip, byte[] key, Class<T> clazz)
			throws IOException {
		// A null or zero-length key skips decryption. When neither layer applies, the caller's
		// stream is itself the resource and is closed on return.
		try (InputStream encryptingStream = key != null && key.length != 0
				? CipherStreams.decryptingStream(is, key)
				: is;
				InputStream gzipInput = zip ? new GZIPInputStream(encryptingStream) : encryptingStream) {
			return StreamBeanReader.readBean(clazz, gzipInput);
		}
	}

	public static <T> void writeObjectToStream(T dataV2R1, OutputStream os, boolean zip, byte[] key,
			boolean prettyPrint) throws IOException {
		try (OutputStream encryptingStream = !ArrayUtils.isEmpty(key)
				? CipherStreams.encryptingStream(os, key)
				: os; OutputStream compressingStream = zip ? new GZIPOutputStream(encryptingStream) : encryptingStream) {
			// ascii encoded XML declaration
			compressingStream.write(
					"<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>".getBytes(StandardCharsets.US_ASCII));
			// Resources close in reverse order, so gzip finishes its trailer before the encryption
			// stream closes. The ASCII declaration above also passes through both layers.
			StreamBeanReader.writeBean(dataV2R1, compressingStream, prettyPrint);
		}
	}

}
