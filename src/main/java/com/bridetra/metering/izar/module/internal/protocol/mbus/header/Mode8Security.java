/*
 * Encrypts framed content with AES-CTR and appends a four-byte tag cut from computeCmac. The CTR
 * IV and the authenticated header are both built from the secondary address, taken from link-layer
 * settings first and TPL settings second, plus a four-byte nonce taken from a per-instance
 * counter. The counter starts at a random unsigned 32-bit value and advances once per encode call
 * under synchronization. pad returns its input unchanged, since CTR needs no block alignment.
 */
package com.bridetra.metering.izar.module.internal.protocol.mbus.header;

import com.bridetra.metering.izar.module.internal.protocol.mbus.security.MacAuthenticator;
import com.bridetra.metering.izar.module.internal.protocol.mbus.security.SecurityMode;
import com.bridetra.metering.izar.module.internal.protocol.mbus.security.TelegramHeaderBuilder;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.internal.readout.utils.AbstractReadoutDecryptImplV1R0;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Security mode 8: AES-CTR encryption with a truncated AES-CMAC.
 */
public class Mode8Security extends SecurityMode {
	private static final Logger log = LoggerFactory.getLogger(Mode8Security.class);

	private byte[] encryptionKey;
	private byte[] macKey;
	private int derivationMode = 0;
	/**
	 * Masking keeps the random start in the unsigned range 0 to 2^32 - 1 even when nextInt is
	 * negative.
	 */
	private long counter = new SecureRandom().nextInt() & 0xFFFFFFFFL;

	@Override
	public byte[] pad(final byte[] clearText, final int fillCount) {
		return clearText;
	}

	private static byte[] buildIv(final MbusSecondaryAddress secondaryAddress, final byte[] nonce) {
		if (secondaryAddress == null)
			throw new UnsupportedOperationException(
					"to create init vector for security mode 8 a secondary address is required");
		// IV layout: bytes 0-1 manufacturer code, 2-5 serial least significant byte first, 6
		// version, 7 type, and bytes from 8 the nonce in reversed order; bytes 12-15 stay zero and
		// form the low part of the block counter that CTR increments.
		final byte[] initVector = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

		System.arraycopy(secondaryAddress.getSerialNumberLsbFirst(), 0, initVector, 2, 4);
		initVector[7] = secondaryAddress.getType();
		initVector[6] = secondaryAddress.getVersion();
		// Reverses the nonce into the IV, so nonce {1,2,3,4} lands as 4,3,2,1 in bytes 8-11; a
		// nonce longer than eight bytes would overrun the array.
		for (int n = 0; n < nonce.length; n++) {
			initVector[n + 8] = nonce[nonce.length - n - 1];
		}
		final byte[] manufacturer = secondaryAddress.getManufacturer().getManufacturerCode();
		initVector[1] = manufacturer[1];
		initVector[0] = manufacturer[0];

		return initVector;
	}

	@Override
	public byte[] encodeWithMac(final byte[] framedContent, final MbusHeaderBuilder tplSettings,
			final MacAuthenticator aflSettings) {
		// Passes no link-layer settings, so the secondary address must come from tplSettings.
		return encode(framedContent, null, tplSettings, aflSettings, null);
	}

	private static byte[] cryptAesCtr(final byte[] dataBytes, final MbusSecondaryAddress secondaryAddress, final byte[] key,
			final int kdfSelection, final byte[] an) {
		try {
			final Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
			secondaryAddress.getSerialNumberLsbFirst();
			// Only selection 0 is supported, which uses the given key directly as the session key;
			// any other value throws.
			switch (kdfSelection) {
			case 0x0000:
				final byte[] sessionKey = key.clone();
				final byte[] iv = buildIv(secondaryAddress, an);
				cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sessionKey, "AES"), new IvParameterSpec(iv));
				final byte[] encrypted = new byte[dataBytes.length];
				cipher.doFinal(dataBytes, 0, dataBytes.length, encrypted, 0);
				return encrypted;
			default:
				throw new UnsupportedOperationException("key derivation function no: " + kdfSelection);
			}

		} catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
				| InvalidAlgorithmParameterException | ShortBufferException | IllegalBlockSizeException
				| BadPaddingException e) {
			log.error("Exception during Mode 8 cryption", e);
			throw new IllegalStateException("Mode 8 encryption failed", e);
		}
	}

	@Override
	public byte[] encode(final byte[] framedContent, final byte[] securityInformation,
			final MbusHeaderBuilder tplSettings, final MacAuthenticator aflSettings,
			final TelegramHeaderBuilder linkLayerSettings) {
		MbusSecondaryAddress sec = null;
		if (linkLayerSettings != null) {
			sec = linkLayerSettings.getSecondaryAddress();
		}
		if (sec == null && tplSettings != null) {
			sec = tplSettings.getSecondaryAddress();
		}
		if (sec == null) {
			throw new UnsupportedOperationException(
					"for security mode 8 you need a secondary address (in tpl or ll)");
		}

		// An empty security-information array counts as absent, so no length byte is written for
		// it.
		final boolean withSecurityInformation = (securityInformation != null) && (securityInformation.length > 0);
		final byte[] head = new byte[] { 0x30, 0x08 };
		// <head><length, if security information is present><nonce><encrypted payload><security information><mac>
		final byte[] data = new byte[6 + (withSecurityInformation ? 1 : 0) + framedContent.length
				+ (securityInformation == null ? 0 : securityInformation.length) + 4];
		System.arraycopy(head, 0, data, 0, 2);
		int outputCursor = 2;
		if (withSecurityInformation) {
			// The length byte holds framedContent.length cast to byte, so it is exact only for
			// payloads of at most 255 bytes.
			data[outputCursor] = (byte) framedContent.length;
			outputCursor++;
		}
		// The counter advances on every call, so each telegram from this instance gets a new nonce
		// until the 32-bit value wraps.
		final byte[] nonce = nextMessageCounter();
		System.arraycopy(nonce, 0, data, outputCursor, nonce.length);
		outputCursor += nonce.length;
		final byte[] encryptedPayload = cryptAesCtr(framedContent, sec, this.encryptionKey, 0, nonce);
		System.arraycopy(encryptedPayload, 0, data, outputCursor, encryptedPayload.length);
		outputCursor += encryptedPayload.length;

		if (securityInformation != null) {
			System.arraycopy(securityInformation, 0, data, outputCursor, securityInformation.length);
			outputCursor += securityInformation.length;
		}
		final byte[] macKey = this.macKey;
		// The authenticated input is a 16-byte block of address fields and nonce, followed by the
		// cipher text and then the security information.
		final byte[] authenticatedContent = new byte[16 + encryptedPayload.length
				+ (securityInformation == null ? 0 : securityInformation.length)];
		authenticatedContent[7] = sec.getType();
		authenticatedContent[6] = sec.getVersion();
		System.arraycopy(sec.getSerialNumberLsbFirst(), 0, authenticatedContent, 2, 4);
		final byte[] manufacturer = sec.getManufacturer().getManufacturerCode();
		authenticatedContent[1] = manufacturer[1];
		authenticatedContent[0] = manufacturer[0];
		// Unlike buildIv, the nonce is copied here in its original byte order, and bytes 12-15 of
		// the first block stay zero.
		System.arraycopy(nonce, 0, authenticatedContent, 8, nonce.length);
		System.arraycopy(encryptedPayload, 0, authenticatedContent, 16, encryptedPayload.length);
		if (securityInformation != null)
			System.arraycopy(securityInformation, 0, authenticatedContent, 16 + encryptedPayload.length,
					securityInformation.length);

		final byte[] tag = AbstractReadoutDecryptImplV1R0.computeCmac(authenticatedContent, macKey);
		final byte[] truncatedTag = new byte[4];
		System.arraycopy(tag, 0, truncatedTag, 0, 4);
		// At this point outputCursor equals data.length - 4, so the truncated tag fills exactly
		// the last four bytes.
		System.arraycopy(truncatedTag, 0, data, outputCursor, 4);

		return data;
	}

	/**
	 * Synchronized so concurrent encode calls on one instance never receive the same counter
	 * value; 0xFFFFFFFF wraps to 0, and the bytes are written least significant first, so 0x100
	 * becomes {0x00, 0x01, 0x00, 0x00}.
	 */
	private synchronized byte[] nextMessageCounter() {
		counter = (counter + 1) & 0xFFFFFFFFL;
		final byte[] output = new byte[4];
		for (int n = 0; n < 4; n++) {
			output[n] = (byte) ((counter >> (8 * n)) & 0xFF);
		}
		return output;
	}

	private byte[] zeroAccessNumber() {
		final HexString hex = new HexString("00 00 00 00");
		hex.setTypeB(Long.valueOf(0));
		final byte[] output = new byte[4];
		// Keeps only the low 8 bits of each of the first four ints from the HexString array.
		for (int n = 0; n < 4; n++) {
			output[n] = (byte) hex.getIntArray()[n];
		}
		return output;
	}

}
