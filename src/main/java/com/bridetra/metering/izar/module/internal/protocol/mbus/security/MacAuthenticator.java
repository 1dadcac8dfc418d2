package com.bridetra.metering.izar.module.internal.protocol.mbus.security;

import com.bridetra.metering.izar.module.internal.protocol.mbus.header.MbusHeaderBuilder;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.Afl;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Authenticator class to compute and set the MAC for encoding data.
 *
 */
public class MacAuthenticator
{
    private static final Logger logger = LoggerFactory.getLogger(MacAuthenticator.class);

    /**
     * Goes into the AFL and into the MAC key derivation. Nothing in this class advances it; it
     * changes only through setFrameCounter. It is unboxed in computeMac, so it must not be null
     * for mode 7.
     */
    private Long frameCounter;

    /**
     * Constructor
     */
    public MacAuthenticator()
    {
        super();
        this.frameCounter = (long) 0;
    }

    public final Long getFrameCounter()
    {
        return this.frameCounter;
    }

    public final void setFrameCounter(final Long frameCounterNew)
    {
        this.frameCounter = frameCounterNew;
    }

    /**
     * Append the MAC if it is required.
     * @param encoded : data to autheniticate.
     * @param tpl : the tplSettings needed to get the MAC information
     * @param securityMode : the security modes.
     * @return the encoded data with the MAC added (if it is required).
     */
    public final byte[] appendMac(final byte[] encoded, final MbusHeaderBuilder tpl, final SecurityMode[] securityMode)
    {
        // Only security mode 7 gets an AFL and MAC; every other mode returns the input unchanged.
        if (tpl.getMode() == 0x07)
        {
            final Integer aflControlField = 0x25;
            final Long frameCounterTemp = this.frameCounter;
            // Placeholder: the AFL is serialized with a zero MAC first, and the real 8 bytes are
            // written over it at getMacStart once computed.
            final byte[] aflMessageAuthenticationCode =
            { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
            final Afl afl = new Afl(aflControlField, null, null, null, frameCounterTemp,
                    aflMessageAuthenticationCode, null, 0, false, 0);
            final byte[] appendedField = afl.getData();
            final byte[] tmpData = new byte[encoded.length + appendedField.length];
            // The AFL goes in front of the encoded frame, so the offsets used by computeMac count
            // from the AFL's first byte.
            System.arraycopy(appendedField, 0, tmpData, 0, appendedField.length);
            System.arraycopy(encoded, 0, tmpData, appendedField.length, encoded.length);
            // Fixed index where computeMac starts reading the authenticated data; it is not
            // derived from appendedField.length.
            final int offsetForIvBeginAt = 17;
            final byte[] mac = this.computeMac(tmpData, offsetForIvBeginAt, tpl, securityMode);
            System.arraycopy(mac, 0, tmpData, afl.getMacStart(), mac.length);
            return tmpData;
        }
        return encoded;
    }

    /**
     * Compute security mode 7 message authentication code
     * @param encrypted: the encoded TPL frame
     * @param authenticationAndFragmentationContentIndex : the index in encrypted where the data behind the AFL begins
     * @return byte array
     */
    private byte[] computeMac(final byte[] encrypted, final int authenticationAndFragmentationContentIndex, final MbusHeaderBuilder tpl, final SecurityMode[] securityMode)
    {
        // Requires slot 7 to hold an AesCmacSecurityMode whose key has been set.
        final AesCmacSecurityMode security = ((AesCmacSecurityMode) securityMode[7]);
        final long frameCounterTemp = this.frameCounter;

        final byte[] iv = new byte[16];
        final byte[] mSecurityCmacKey = security.getKey();
        // K1 subkey of the stored key, XORed into the derivation block by cryptAesCmacDk.
        final byte[] cmacKey = security.cryptAesCmacGenSubkeyK1(mSecurityCmacKey);

        // cmacKey is input
        final byte[] cmacKey2 = security.cryptAesCmacDk(0x11, frameCounterTemp, tpl.getSecondaryAddress().getSerialNumberLsbFirst(), mSecurityCmacKey,
                cmacKey);

        // cmacKey2 is input
        final byte[] cmacKey3 = security.cryptAesCmacGenSubkeyK1(cmacKey2);
        // K2 is K1 doubled once more; together they are the CMAC subkeys of the derived MAC key
        // cmacKey2.
        final byte[] cmacKey4 = security.cryptAesCmacGenSubkeyK2(cmacKey3);

        // 5 bytes from offset 4 plus the data behind the AFL
        final int sl = encrypted.length - authenticationAndFragmentationContentIndex + 5;
        // Worked example: a 49-byte frame with index 17 gives sl = 32 + 5 = 37, offsetC = 5,
        // padlen = 11, pl = 48.
        final int offsetC = sl % 16;
        final int padlen = offsetC > 0 ? 16 - offsetC : 0;
        final int pl = sl + padlen;

        final byte[] ptArray = new byte[pl];

        // Bytes 4 to 8 of the AFL-prefixed frame lead the authenticated data.
        System.arraycopy(encrypted, 4, ptArray, 0, 5);
        System.arraycopy(encrypted, authenticationAndFragmentationContentIndex, ptArray, 5,
                encrypted.length - authenticationAndFragmentationContentIndex); // remaining encrypted data from index
        // CMAC last-block rule: a padded final block is XORed with K2, a complete one with K1. pl
        // is at least 16, so the last 16 bytes always exist.
        if (padlen > 0)
        {
            ptArray[sl] = (byte) 128;
            for (int i = 1; i < 17; i++)
            {
                // xor with 2. subkey
                final byte bit = cmacKey4[16 - i];
                ptArray[pl - i] ^= bit;
            }
        }
        else
        {
            for (int i = 1; i < 17; i++)
            {
                // xor with 1. subkey
                final byte bit = cmacKey3[16 - i];
                ptArray[pl - i] ^= bit;
            }
        }

        // Stays all zero if the cipher fails; the error is only logged.
        final byte[] mac = new byte[8];
        try
        {
            // CBC with a zero IV over the prepared blocks leaves the CMAC in the last ciphertext
            // block; NoPadding works because pl is a multiple of 16.
            final Cipher ciph = Cipher.getInstance("AES/CBC/NoPadding");

            // set mode and key
            ciph.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(cmacKey2, "AES"), new IvParameterSpec(iv));

            // encrypt
            final byte[] tmp = new byte[pl];

            // cnt equals pl, so cnt - 16 is the start of the last block.
            final int cnt = ciph.doFinal(ptArray, 0, pl, tmp, 0);

            // use first 8 bytes of the last block
            System.arraycopy(tmp, cnt - 16, mac, 0, mac.length);
        }
        catch (final GeneralSecurityException e)
        {
            MacAuthenticator.logger.error("ERROR cryptAuthentification", e);
        }

        return mac;
    }
}
