/*
 * Builds the 16-byte initial counter block for AES in CTR mode from a device's EUI64 and an access
 * counter, and runs the cipher over a payload. buildCounterBlock only returns the block. encrypt
 * builds its own block and passes it with the key to aesCtr, which does the cipher work. The two
 * blocks share one layout but differ in byte 5, which is 0 in buildCounterBlock and 1 in encrypt.
 */
package com.bridetra.metering.izar.module.internal.utils;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EUI64;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AesCtrEncryptor {

    private static final Logger log = LoggerFactory.getLogger(AesCtrEncryptor.class);

    /**
     * Builds a 16 byte counter block from the bytes 4 .. 7 of the EUI64 (in reversed order)
     * and the access counter.
     */
    public static byte[] buildCounterBlock(final long accessCounter, final EUI64 deviceId) {
        // At least four bytes must come back here, since indexes 0 to 3 are read below.
        final byte[] deviceIdTail = new HexString(deviceId.getAsHexString().getSlice(4, 8)).getByteArray();

        final byte a0 = 0;
        final byte a1 = 0;
        final byte a2 = 0;
        final byte a3 = 0;

        final byte b0 = deviceIdTail[3];
        final byte b1 = deviceIdTail[2];
        final byte b2 = deviceIdTail[1];
        final byte b3 = deviceIdTail[0];

        // Starting from four zero bytes keeps the counter field at four bytes; its bytes go to
        // block positions 10 to 13 in array order.
        final HexString counterHex = new HexString("00 00 00 00");
        counterHex.setTypeB(accessCounter);
        final byte c0 = counterHex.getByteArray()[0];
        final byte c1 = counterHex.getByteArray()[1];
        final byte c2 = counterHex.getByteArray()[2];
        final byte c3 = counterHex.getByteArray()[3];

        // Sixteen bytes: 1, 0, four zeros, the device bytes reversed, the four counter bytes, then
        // 0, 1.
        return new byte[] {1, 0, a0, a1,
                a2, a3, b0, b1, b2, b3,
                c0, c1, c2, c3, 0, 1};
    }

    public static byte[] encrypt(final byte[] key, final byte[] plaintext, final long accessCounter, final EUI64 deviceId) {
        final byte[] deviceIdTail = new HexString(deviceId.getAsHexString().getSlice(4, 8)).getByteArray();

        final byte a0 = 0;
        final byte a1 = 0;
        final byte a2 = 0;
        // Here byte 5 is 1, unlike the 0 in buildCounterBlock, so this block differs from that one
        // for the same inputs.
        final byte a3 = 1;

        final byte b0 = deviceIdTail[3];
        final byte b1 = deviceIdTail[2];
        final byte b2 = deviceIdTail[1];
        final byte b3 = deviceIdTail[0];

        final HexString counterHex = new HexString("00 00 00 00");
        counterHex.setTypeB(accessCounter);
        final byte c0 = counterHex.getByteArray()[0];
        final byte c1 = counterHex.getByteArray()[1];
        final byte c2 = counterHex.getByteArray()[2];
        final byte c3 = counterHex.getByteArray()[3];

        final byte[] initialCounterBlock = new byte[16];
        initialCounterBlock[0] = 1;
        initialCounterBlock[1] = 0;
        initialCounterBlock[2] = a0;
        initialCounterBlock[3] = a1;

        initialCounterBlock[4] = a2;
        initialCounterBlock[5] = a3;
        initialCounterBlock[6] = b0;
        initialCounterBlock[7] = b1;

        initialCounterBlock[8] = b2;
        initialCounterBlock[9] = b3;
        initialCounterBlock[10] = c0;
        initialCounterBlock[11] = c1;

        initialCounterBlock[12] = c2;
        initialCounterBlock[13] = c3;
        initialCounterBlock[14] = 0;
        initialCounterBlock[15] = 1;

        return aesCtr(plaintext, key, initialCounterBlock);
    }

    /**
     * CTR output has the input's length, and running the same key and block over the ciphertext
     * gives back the plaintext.
     */
    private static byte[] aesCtr(final byte[] data, final byte[] key, final byte[] counterBlock) {
        try {
            final int len = data.length;
            final byte[] outData = new byte[len];

            // Empty input returns an empty array without creating a cipher or checking the key.
            if (len > 0) {
                final Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                final SecretKeySpec k = new SecretKeySpec(key, "AES");
                final IvParameterSpec counter = new IvParameterSpec(counterBlock);
                cipher.init(Cipher.ENCRYPT_MODE, k, counter);
                cipher.doFinal(data, 0, len, outData, 0);
            }

            return outData;
        } catch (final GeneralSecurityException e) {
            log.warn(e.getMessage(), e);
            return null;
        }
    }

    private AesCtrEncryptor() {
    }
}
