package com.bridetra.metering.izar.module.internal.protocol.mbus.security;

import com.bridetra.metering.izar.module.internal.protocol.mbus.header.MbusHeaderBuilder;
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
 * Security mode 7: AES-CBC payload encryption under a key derived from the stored key, the frame
 * counter and the serial number, plus the CMAC subkey helpers used for the MAC.
 */
public class AesCmacSecurityMode extends SecurityMode
{
    private static final Logger logger = LoggerFactory.getLogger(AesCmacSecurityMode.class);

    /**
     * Must be set before getKey or encode. It is copied on set and on get, so callers cannot
     * change the stored bytes afterwards.
     */
    private byte[] key;
    /**
     * 0 until setPaddingMode is called, then always 1.
     */
    private int paddingMode = 0;

    /**
     * CMAC subkey K1: encrypt a zero block under the key, then double it in GF(2^128) with byte 0
     * most significant. On a cipher failure the error is logged and an IllegalStateException is thrown.
     */
    public static byte[] cryptAesCmacGenSubkeyK1(final byte[] cmacDk)
    {
        final byte[] key = new byte[16];
        try
        {
            // all-zero IV for CBC operation and fill buffer.
            final byte[] iv = { (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0,
                    (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0 };

            final Cipher ciph = Cipher.getInstance("AES/CBC/NoPadding");

            // set mode and key
            ciph.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(cmacDk, "AES"), new IvParameterSpec(iv));

            // encrypt
            final byte[] o = new byte[16];
            ciph.doFinal(iv, 0, 16, o, 0);

            // shift left by one bit
            byte rem = 0;
            // Walks from the last byte to the first, carrying each byte's top bit into the next
            // lower index.
            for (int i = 15; i >= 0; i--)
            {
                key[i] = (byte) (o[i] << 1);
                key[i] |= rem;
                rem = (byte) ((o[i] & 0x80) != 0 ? 1 : 0);
            }
            // The bit shifted out of the whole block is folded back with the reduction constant
            // 0x87.
            if ((o[0] & 0x80) != 0)
            {
                key[15] ^= (byte) 0x87;
            }
        }
        catch (final GeneralSecurityException e)
        {
            AesCmacSecurityMode.logger.error("ERROR cryptAesCmacGenSubkeyK1", e);
            throw new IllegalStateException("ERROR cryptAesCmacGenSubkeyK1", e);
        }

        return key;
    }

    public final byte[] getKey()
    {
        return this.key.clone();
    }

    /**
     * @return the padding mode; in mode 1 the padding bytes carry the number of padding bytes
     */
    public final int getPaddingMode()
    {
        return this.paddingMode;
    }

    /**
     * Same doubling as in K1 without the encryption step; applied to K1 it yields K2.
     */
    public static byte[] cryptAesCmacGenSubkeyK2(final byte[] cmacKey)
    {
        final byte[] key = new byte[16];
        byte rem = 0;
        for (int i = 15; i >= 0; i--)
        {
            key[i] = (byte) (cmacKey[i] << 1);
            key[i] |= rem;
            rem = (byte) ((cmacKey[i] & 0x80) != 0 ? 1 : 0);
        }
        if ((cmacKey[0] & 0x80) != 0)
        {
            key[15] ^= (byte) 0x87;
        }
        return key;
    }

    /**
     * Switches to padding mode 1; the argument is ignored.
     */
    public final void setPaddingMode(final int mode)
    {
        this.paddingMode = 1;
    }

    public final void setKey(final byte[] key)
    {
        this.key = key.clone();
    }

    @Override
    public final byte[] encodeWithMac(final byte[] encoded, final MbusHeaderBuilder tpl, final MacAuthenticator authenticator)
    {
        return this.encode(encoded, null, tpl, authenticator, null);
    }

    /**
     * Builds one 16-byte block: header byte, the low 32 bits of the frame counter low byte first,
     * four serial bytes, seven 0x07 fill bytes. The block is XORed with cmacKey and encrypted once
     * under key. With a single block and a zero IV, CBC acts as plain AES. serialnumber needs at
     * least 4 bytes and cmacKey at least 16.
     */
    public static byte[] cryptAesCmacDk(final int header, final long frameCount, final byte[] serialnumber, final byte[] key,
            final byte[] cmacKey)
    {
        final byte[] subkey = new byte[16];
        final byte[] iv = new byte[16];
        final byte[] tmp = new byte[16];
        int i;

        tmp[0] = (byte) header;
        // Example: frameCount 0x01020304 gives the bytes 04 03 02 01.
        tmp[1] = (byte) (frameCount & 0xFF);
        tmp[2] = (byte) ((frameCount & 0x0000FF00) >> 8);
        tmp[3] = (byte) ((frameCount & 0x00FF0000) >> 16);
        tmp[4] = (byte) ((frameCount & 0xFF000000) >> 24);

        // serial number, LSB first
        tmp[5] = serialnumber[0];
        tmp[6] = serialnumber[1];
        tmp[7] = serialnumber[2];
        tmp[8] = serialnumber[3];

        tmp[9] = 0x07;
        tmp[10] = 0x07;
        tmp[11] = 0x07;
        tmp[12] = 0x07;
        tmp[13] = 0x07;
        tmp[14] = 0x07;
        tmp[15] = 0x07;

        for (i = 0; i < tmp.length; i++)
        {
            tmp[i] ^= cmacKey[i];
        }

        try
        {
            final Cipher ciph = Cipher.getInstance("AES/CBC/NoPadding");
            // set mode and key & IV
            ciph.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));

            // encrypt
            ciph.doFinal(tmp, 0, tmp.length, subkey, 0);
        }
        catch (final GeneralSecurityException e)
        {
            AesCmacSecurityMode.logger.error("ERROR cryptAesCmacDk ", e);
            throw new IllegalStateException("ERROR cryptAesCmacDk", e);
        }

        return subkey;
    }

    @Override
    public final byte[] pad(final byte[] encoded, int encryptionMode)
    {
        // Layout: two 0x2F bytes, the payload, then fill up to a multiple of 16. Example: 29 bytes
        // give 31 % 16 = 15, so 1 fill byte and 32 in total; 30 bytes need none.
        final int paddingLength = 2;
        // 0x2F is the mandatory padding
        final int padding = 0x2F;
        // calculate needed padding according to AES 16 byte block size
        final int num2keepRuining = (encoded.length + paddingLength) % 16;
        // The outer % 16 turns 16 into 0, so aligned input gets no fill.
        final int num2Align = (16 - num2keepRuining) % 16;
        // Padding mode 1 replaces the caller's fill value with the fill count.
        if (1 == this.getPaddingMode())
        {
            encryptionMode = num2Align;
        }

        final byte[] newArr = new byte[encoded.length + paddingLength + num2Align];
        newArr[0] = (byte) padding;
        newArr[1] = (byte) padding;

        System.arraycopy(encoded, 0, newArr, 2, encoded.length);

        for (int i = 0; i < num2Align; i++)
        {
            // -1 also makes each fill byte hold the fill count.
            if (encryptionMode == -1)
            {
                newArr[encoded.length + paddingLength + i] = (byte) num2Align;
            }
            else
            {
                newArr[encoded.length + paddingLength + i] = (byte) encryptionMode;
            }
        }
        return newArr;
    }

    /**
     * Throws when tpl or authenticator is null; otherKey and headerBuilder are not read. Input
     * length must be a multiple of 16 because of NoPadding. On any cipher error the error is
     * logged and an IllegalStateException is thrown.
     */
    @Override
    public final byte[] encode(final byte[] encoded, final byte[] otherKey, final MbusHeaderBuilder tpl, final MacAuthenticator authenticator,
            final TelegramHeaderBuilder headerBuilder)
    {
        if (tpl != null)
        {
            if (authenticator == null)
            {
                throw new UnsupportedOperationException("for security mode 7 you need afl settings");
            }
            try
            {
                // Use AES CBC
                // all-zero IV
                final byte[] iv = new byte[16];

                final Cipher ciph = Cipher.getInstance("AES/CBC/NoPadding");

                // Despite its name this is the stored AES key, the master for the derivations
                // below.
                final byte[] mac = this.key;

                // Header 0x10 here versus 0x11 in MacAuthenticator makes the encryption key differ
                // from the MAC key. The frame counter is unboxed, so it must not be null.
                final byte[] derivedKey = cryptAesCmacGenSubkeyK1(mac);

                // cmacKey is input
                final byte[] cmacKey = cryptAesCmacDk(0x10, authenticator.getFrameCounter(), tpl.getSecondaryAddress().getSerialNumberLsbFirst(),
                        mac, derivedKey);

                // set mode and key & IV
                ciph.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(cmacKey, "AES"), new IvParameterSpec(iv));
                // Same length as the input, since NoPadding adds nothing.
                final byte[] tmp = new byte[encoded.length];

                // encrypt wireData
                ciph.doFinal(encoded, 0, encoded.length, tmp, 0);

                return tmp;
            }
            catch (final NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException
                    | ShortBufferException | IllegalBlockSizeException | BadPaddingException e)
            {
                // log this error; the method then throws below
                AesCmacSecurityMode.logger.error("Exception during Mode 7 cryption", e);
            }
        }
        else
        {
            throw new UnsupportedOperationException("for security mode 7 you need tpl settings");
        }
        throw new IllegalStateException("Mode 7 encryption failed");
    }
}
