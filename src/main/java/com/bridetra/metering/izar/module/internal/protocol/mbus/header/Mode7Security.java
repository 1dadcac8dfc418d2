/*
 * Encrypts framed content with AES-CBC under a zero IV, using a per-message session key instead of
 * the stored key itself. The session key comes from a single-block AES-CMAC: the subkey K1 is made
 * by encrypting a zero block and doubling it in GF(2^128), it is XORed into a 16-byte block
 * holding a KDF id, the access number and the serial number, and that block is encrypted with the
 * stored key. pad prepends two '/' bytes and fills the buffer to a multiple of 16, because CBC
 * without padding accepts only whole blocks. setKey must be called before encrypt, and both key
 * accessors clone the array.
 */
package com.bridetra.metering.izar.module.internal.protocol.mbus.header;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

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
 * Security mode 7: AES-CBC encryption with a session key derived via AES-CMAC.
 */
public class Mode7Security extends MbusPayloadEncryption {
	private static final Logger log = LoggerFactory.getLogger(Mode7Security.class);

	private byte[] key;
	/**
	 * When set to 1, pad fills with the count of missing bytes and ignores its fill argument.
	 */
	private int padByLength = 0;

	public byte[] getKey() {
		return key.clone();
	}

	public int getPadByLength() {
		return padByLength;
	}

	/**
	 * Shifts the 128-bit block left by one bit, walking from byte 15 to byte 0 and carrying each
	 * byte's top bit into the byte before it; if the block's top bit was set, the result is
	 * reduced by XORing 0x87 into the last byte. For example, in[15] = 0x80 gives out[15] = 0x00
	 * and a carry of 1 into out[14]; the input must have at least 16 bytes.
	 */
	public static byte[] doubleBlock(final byte[] in) {
		final byte[] out = new byte[16];
		int bits = 0;
		for (int i = 15; i >= 0; i--) {
			out[i] = (byte) (out[i] | (in[i] << 1));
			out[i] |= bits;
			bits = (in[i] & 0x80) != 0 ? 1 : 0;
		}
		if ((in[0] & 0x80) != 0) {
			out[15] ^= (byte) 0x87;
		}
		return out;
	}

	public void setPadByLength(final int padByLength) {
		this.padByLength = padByLength;
	}

	public void setKey(final byte[] key) {
		this.key = key.clone();
	}

	@Override
	public byte[] pad(final byte[] clearText, final int padByLength) {
		final int ciperTextLength = clearText.length + 2;
		// Rounds length plus two up to a multiple of 16: a 20-byte clear text gives 22, so 10
		// bytes are missing and the output has 32 bytes; a 14-byte clear text gives 16, so nothing
		// is added.
		final int missingBytes = (16 - ciperTextLength % 16) % 16;

		// The parameter shadows the field of the same name; a parameter of -1 also yields the
		// missing-byte count as the fill value.
		int fillValue = padByLength;
		if (1 == this.padByLength) {
			fillValue = missingBytes;
		}

		final byte[] output = new byte[ciperTextLength + missingBytes];
		output[0] = '/';
		output[1] = '/';
		System.arraycopy(clearText, 0, output, 2, clearText.length);
		for (int n = 0; n < missingBytes; n++) {
			output[clearText.length + 2 + n] = (byte) (fillValue == -1 ? missingBytes : fillValue);
		}
		return output;
	}

	@Override
	public byte[] encrypt(final byte[] framedContent, final byte[] securityInfo, final MbusHeaderBuilder tplSettings,
			final AflSettings aflSettings, final LinkLayerSettings linkLayerSettings) {
		if (tplSettings == null)
			throw new UnsupportedOperationException("for security mode 7 you need tpl settings");
		if (aflSettings == null)
			throw new UnsupportedOperationException("for security mode 7 you need afl settings");
		try {
			// With NoPadding the framed content must already be a whole number of 16-byte blocks,
			// otherwise doFinal fails and the error surfaces as IllegalStateException.
			final Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");

			// generate Dk
			final byte[] dk = deriveSessionKey(0x10, aflSettings.getAccessNumber(),
					tplSettings.getSecondaryAddress().getSerialNumberLsbFirst(), key, deriveCmacSubkey(key));

			// The IV is all zero, so identical clear text under the same session key gives
			// identical cipher text.
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(dk, "AES"),
					new IvParameterSpec(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }));

			final byte[] encrypted = new byte[framedContent.length];
			cipher.doFinal(framedContent, 0, framedContent.length, encrypted, 0);

			return encrypted;
		} catch (final NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
				| InvalidAlgorithmParameterException | ShortBufferException | IllegalBlockSizeException
				| BadPaddingException e) {
			log.error("Exception during Mode 7 cryption", e);
			throw new IllegalStateException("Exception during Mode 7 cryption", e);
		}
	}

	@Override
	public byte[] encrypt(final byte[] framedContent, final MbusHeaderBuilder tplSettings,
			final AflSettings aflSettings) {
		// Passes null security information and link-layer settings, so only the TPL and AFL
		// settings feed the key derivation.
		return encrypt(framedContent, null, tplSettings, aflSettings, null);
	}

	public static byte[] deriveSessionKey(final int pad, final long accessNumber, final byte[] serialNumberLsbFirst,
			final byte[] key,
			final byte[] cmacKey) {
		// generate DK
		final byte[] dk = new byte[0x10];
		final byte[] iv = new byte[0x10];
		// Only the low 32 bits of accessNumber are used, stored least significant byte first, and
		// serialNumberLsbFirst must have at least four bytes.
		final byte[] dkInput = new byte[0x10];
		dkInput[0] = (byte) pad; // KDF ID
		dkInput[1] = (byte) (accessNumber & 0xFF); // AN0
		dkInput[2] = (byte) ((accessNumber & 0xFF00) >> 8); // AN1
		dkInput[3] = (byte) ((accessNumber & 0xFF0000) >> 16); // AN2
		dkInput[4] = (byte) ((accessNumber & 0xFF000000) >> 24); // AN3
		dkInput[5] = serialNumberLsbFirst[0]; // NO0
		dkInput[6] = serialNumberLsbFirst[1]; // NO1
		dkInput[7] = serialNumberLsbFirst[2]; // NO2
		dkInput[8] = serialNumberLsbFirst[3]; // NO3
		// Bytes 9 to 15 are fixed 0x07 filler that completes one full 16-byte block, so the CMAC
		// uses K1 with no further padding.
		dkInput[9] = (byte) 0x07;
		dkInput[10] = (byte) 0x07;
		dkInput[11] = (byte) 0x07;
		dkInput[12] = (byte) 0x07;
		dkInput[13] = (byte) 0x07;
		dkInput[14] = (byte) 0x07;
		dkInput[15] = (byte) 0x07;

		Cipher cipher;
		try {
			// generate Dk
			for (int i = 0; i < 0x10; i++) {
				// XORing the complete block with K1 and then encrypting it once under a zero IV
				// gives its AES-CMAC, which serves as the session key.
				dkInput[i] ^= cmacKey[i];
			}
			cipher = Cipher.getInstance("AES/CBC/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
			cipher.doFinal(dkInput, 0, 0x10, dk, 0);
		} catch (final GeneralSecurityException e) {
			log.error("ERROR cryptAesCmacDk ", e);
			throw new IllegalStateException("ERROR cryptAesCmacDk", e);
		}
		return dk;
	}

	public static byte[] deriveCmacSubkey(final byte[] key) {
		// generate K1
		byte[] k6 = new byte[0x10]; // aesCmac K1
		try {
			final byte[] zeroBlock = new byte[0x10];
			final Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
			// Encrypting a zero block under a zero IV in CBC is the plain AES encryption of that
			// block, the L value from which K1 is made.
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(zeroBlock));

			final byte[] k1 = new byte[0x10];
			cipher.doFinal(zeroBlock, 0, 0x10, k1, 0);
			int bits = 0;
			// Same left shift and 0x87 reduction as doubleBlock, written inline on k1.
			for (int i = 0x0f; i >= 0; i--) {
				k6[i] = (byte) (k6[i] | (k1[i] << 1));
				k6[i] |= bits;
				bits = (k1[i] & 0x80) != 0 ? 1 : 0;
			}
			if ((0x80 & k1[0]) != 0) {
				k6[0x0f] ^= (byte) 0x87;
			}

		} catch (final GeneralSecurityException e) {
			log.error("ERROR cryptAesCmacGenSubkeyK1", e);
			throw new IllegalStateException("ERROR cryptAesCmacGenSubkeyK1", e);
		}
		return k6;
	}
}
