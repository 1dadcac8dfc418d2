package com.bridetra.metering.izar.module.internal.utils;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EUI64;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Telegram encryption helper.
 *
 */
public final class TelegramCipher {

    /**
     * Logger.
     */
    private static final Logger logger = LoggerFactory.getLogger(TelegramCipher.class);

    /**
     * Hidden Constructor.
     */
    private TelegramCipher() {
        // Nothing...
    }

    /**
     * Build initial block for encryptCtr.
     *
     * @param accessNumber the access number
     * @param eui64 the device EUI-64
     * @return the initial block.
     */
    public static byte[] buildInitialBlock(long accessNumber, final EUI64 eui64) {
        // Only slice 4 to 8 of the EUI-64 goes into the block, and its bytes are placed in reverse
        // order.
        final HexString eui64Hex = new HexString(eui64.getAsHexString().getSlice(4, 8));
        final HexString accessNumberHex = new HexString("00 00 00 00");
        accessNumberHex.setTypeB(accessNumber);
        // Sixteen bytes, the AES block size that the CTR initial vector must have. It differs from
        // the block in encrypt only at index 5.
        final byte[] acb = {
                0x01,
                0x00,
                0x00,
                0x00,
                0x00,
                0x00,
                eui64Hex.getByteArray()[3],
                eui64Hex.getByteArray()[2],
                eui64Hex.getByteArray()[1],
                eui64Hex.getByteArray()[0],
                accessNumberHex.getByteArray()[0],
                accessNumberHex.getByteArray()[1],
                accessNumberHex.getByteArray()[2],
                accessNumberHex.getByteArray()[3],
                0x00,
                0x01
        };
        return acb;
    }

    /**
     * Encrypt plain text.
     *
     * @param app_key the application key
     * @param plainText the data to encrypt
     * @param accessNumber the access number
     * @param eui64 the device EUI-64
     * @return encrypted array, or null on a cipher error.
     */
    public static byte[] encrypt(final byte[] app_key, final byte[] plainText, long accessNumber,
            final EUI64 eui64) {
        final HexString eui64Hex = new HexString(eui64.getAsHexString().getSlice(4, 8));
        final HexString accessNumberHex = new HexString("00 00 00 00");
        accessNumberHex.setTypeB(accessNumber);
        // Built here rather than by buildInitialBlock because index 5 is 0x01, not 0x00.
        final byte[] acb = {
                0x01,
                0x00,
                0x00,
                0x00,
                0x00,
                0x01,
                eui64Hex.getByteArray()[3],
                eui64Hex.getByteArray()[2],
                eui64Hex.getByteArray()[1],
                eui64Hex.getByteArray()[0],
                accessNumberHex.getByteArray()[0],
                accessNumberHex.getByteArray()[1],
                accessNumberHex.getByteArray()[2],
                accessNumberHex.getByteArray()[3],
                0x00,
                0x01
        };

        return encryptCtr(plainText, app_key, acb);
    }

    /**
     * Allows encryption and decryption
     *
     * @param text The text encrypted or decrypted
     * @param app_key The key used to encrypt
     * @param acb The initial block
     */
    private static byte[] encryptCtr(final byte[] text, final byte[] app_key, final byte[] acb) {
        int length = text.length;
        byte[] result = new byte[length];
        // Empty input returns an empty array without touching the cipher, so a bad key goes
        // unnoticed then.
        if (length > 0) {
            try {
                // In CTR mode the same call both encrypts and decrypts, and the output keeps the
                // input length with no padding.
                Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(app_key, "AES"), new IvParameterSpec(acb));
                cipher.doFinal(text, 0, length, result, 0);
            } catch (GeneralSecurityException e) {
                // A key that is not 16, 24 or 32 bytes long ends up here, and callers must handle
                // the null.
                logger.warn(e.getMessage(), e);
                return null;
            }
        }
        return result;
    }
}
