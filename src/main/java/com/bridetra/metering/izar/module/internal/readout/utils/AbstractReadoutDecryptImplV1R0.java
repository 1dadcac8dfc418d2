package com.bridetra.metering.izar.module.internal.readout.utils;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.Checksum;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.ISitpData;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractConfigField;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.Afl;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The decryption of a readout with a list of candidate keys: each key is tried in turn and the
 * first plain text that passes the frame's check is returned; no key passing gives null (an empty
 * list for the "All" forms). AES-CBC plain text starts with the 0x2F 0x2F fill bytes; the OMS key
 * derivation (KDF) makes the session key as the AES-CMAC of the key over
 * {@code DC | message counter (LSB first) | ID (4 bytes) | 0x07 x 7}.
 */
public abstract class AbstractReadoutDecryptImplV1R0 implements IReadoutDecryptSPI {

    private static final Logger log = LoggerFactory.getLogger(AbstractReadoutDecryptImplV1R0.class);

    /** No key is built in: without keys of its own an instance decrypts nothing. */
    public static final List<byte[]> DEFAULT_LSFR_KEYS = Collections.emptyList();

    public static final List<byte[]> DEFAULT_AES_KEYS = Collections.emptyList();

    private static final int BLOCK = 16;

    private static final byte FILL = 0x2F;

    // ---------------------------------------------------------------- AES CBC

    @Override
    public byte[] decryptAes128CBC(byte[] in, int blockCount, List<byte[]> keys, byte[] iv, AbstractConfigField configField) {
        if (in == null || keys == null || iv == null) {
            return null;
        }
        for (byte[] key : keys) {
            byte[] plain = cbc(in, blockCount, key, iv);
            if (startsWithFill(plain)) {
                return plain;
            }
        }
        return null;
    }

    @Override
    public byte[] decryptAes128CBC_KDF(byte[] in, int blockCount, List<byte[]> keys, byte[] iv, byte[] classId,
            AbstractConfigField configField, Afl afl, byte[] clearText, int msIndex) {
        if (in == null || keys == null || afl == null || afl.getMessageCounter() == null || clearText == null) {
            return null;
        }
        for (byte[] key : keys) {
            byte[] sessionKey = deriveKey(key, msIndex, afl.getMessageCounter(), clearText);
            byte[] plain = sessionKey == null ? null : cbc(in, blockCount, sessionKey, iv == null ? new byte[BLOCK] : iv);
            if (startsWithFill(plain)) {
                return plain;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- AES CTR

    /** The plain text leads with the CRC (high byte first) of the bytes after it. */
    @Override
    public byte[] decryptAes128CTR(byte[] in, List<byte[]> keys, byte[] iv) {
        if (in == null || keys == null || iv == null) {
            return null;
        }
        for (byte[] key : keys) {
            byte[] plain = ctr(in, key, iv);
            if (plain != null && plain.length > 2) {
                byte[] crc = Checksum.getCrc3D65(plain, 2, plain.length);
                if (crc != null && crc[1] == plain[0] && crc[0] == plain[1]) {
                    return plain;
                }
            }
        }
        return null;
    }

    /**
     * The IV holds the manufacturer (0-1), the ID (2-5), version and medium (6-7) and the message
     * counter (8-11, most significant byte first); the key of each entry of {@code ids} is derived
     * with them, each entry of {@code ivid} is used as it is.
     */
    @Override
    public byte[] decryptAes128CTR_KDF(byte[] in, Identifiable identifiable, List<byte[]> ids, List<byte[]> ivid, byte[] iv,
            byte[] clearText, int msIndex, AbstractConfigField configField) {
        if (in == null || iv == null || iv.length < BLOCK) {
            return null;
        }
        long counter = ((iv[8] & 0xFFL) << 24) | ((iv[9] & 0xFFL) << 16) | ((iv[10] & 0xFFL) << 8) | (iv[11] & 0xFFL);
        byte[] id = Arrays.copyOfRange(iv, 2, 6);
        List<byte[]> candidates = new ArrayList<>();
        if (ids != null) {
            for (byte[] key : ids) {
                byte[] sessionKey = deriveKey(key, 0, counter, id);
                if (sessionKey != null) {
                    candidates.add(ctr(in, sessionKey, iv));
                }
            }
        }
        if (ivid != null) {
            for (byte[] key : ivid) {
                candidates.add(ctr(in, key, iv));
            }
        }
        for (byte[] plain : candidates) {
            if (startsWithFill(plain)) {
                return plain;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- LFSR

    @Override
    public byte[] decryptLsfr(byte[] header, List<byte[]> keys, long seedLsb, long seedMsb, long persistedSeed,
            EnumLsfrCheckMethod checkMethod, int accOffsetFromEnd) {
        List<byte[]> all = decryptLsfrAll(header, keys, seedLsb, seedMsb, persistedSeed, checkMethod, accOffsetFromEnd);
        return all.isEmpty() ? null : all.get(0);
    }

    /**
     * The LFSR key stream of these frames is given by no file of this library, so no key yields a
     * plaintext here: the callers then report the frame's head only (HEAD_NOKEY), as with no key.
     */
    @Override
    public List<byte[]> decryptLsfrAll(byte[] header, List<byte[]> keys, long seedLsb, long seedMsb, long persistedSeed,
            EnumLsfrCheckMethod checkMethod, int accOffsetFromEnd) {
        return new ArrayList<>();
    }

    // ---------------------------------------------------------------- SITP

    @Override
    public ISitpData decryptSitp(byte[] sitp, int offset, int length, ConfigurationCommunicationSettings settings,
            Identifiable countingIdentifiable) {
        return decryptSitp(sitp, offset, length, settings);
    }

    @Override
    public ISitpData decryptSitp(byte[] sitp, byte[] demosKey, int offset, int length, ConfigurationCommunicationSettings settings) {
        return createInstanceForKey(demosKey).decryptSitp(sitp, offset, length, settings);
    }

    // ---------------------------------------------------------------- AES helpers

    /** The AES-CMAC (RFC 4493) of {@code data} under {@code key}. */
    public static byte[] computeCmac(final byte[] data, final byte[] key) {
        try {
            Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] k1 = doubleBlock(aes.doFinal(new byte[BLOCK]));
            byte[] k2 = doubleBlock(k1);
            int n = Math.max(1, (data.length + BLOCK - 1) / BLOCK);
            boolean complete = data.length > 0 && data.length % BLOCK == 0;
            byte[] last = new byte[BLOCK];
            int lastStart = (n - 1) * BLOCK;
            if (complete) {
                for (int i = 0; i < BLOCK; i++) {
                    last[i] = (byte) (data[lastStart + i] ^ k1[i]);
                }
            } else {
                int rest = data.length - lastStart;
                System.arraycopy(data, lastStart, last, 0, rest);
                last[rest] = (byte) 0x80;
                for (int i = 0; i < BLOCK; i++) {
                    last[i] ^= k2[i];
                }
            }
            byte[] x = new byte[BLOCK];
            for (int b = 0; b < n - 1; b++) {
                for (int i = 0; i < BLOCK; i++) {
                    x[i] ^= data[b * BLOCK + i];
                }
                x = aes.doFinal(x);
            }
            for (int i = 0; i < BLOCK; i++) {
                x[i] ^= last[i];
            }
            return aes.doFinal(x);
        } catch (GeneralSecurityException e) {
            log.error("CMAC failed", e);
            return null;
        }
    }

    private static byte[] doubleBlock(byte[] in) {
        byte[] out = new byte[BLOCK];
        int carry = 0;
        for (int i = BLOCK - 1; i >= 0; i--) {
            out[i] = (byte) ((in[i] << 1) | carry);
            carry = (in[i] & 0x80) != 0 ? 1 : 0;
        }
        if ((in[0] & 0x80) != 0) {
            out[BLOCK - 1] ^= (byte) 0x87;
        }
        return out;
    }

    /** The session key: CMAC of DC, the message counter LSB first, the 4 ID bytes, 0x07 fill. */
    protected static byte[] deriveKey(byte[] key, int derivationConstant, long messageCounter, byte[] id) {
        if (key == null || key.length != BLOCK || id == null || id.length < 4) {
            return null;
        }
        byte[] input = new byte[BLOCK];
        Arrays.fill(input, (byte) 0x07);
        input[0] = (byte) derivationConstant;
        for (int i = 0; i < 4; i++) {
            input[1 + i] = (byte) (messageCounter >>> (8 * i));
        }
        System.arraycopy(id, 0, input, 5, 4);
        return computeCmac(input, key);
    }

    /** The first {@code blockCount} blocks decrypted, the bytes after them as they are. */
    private static byte[] cbc(byte[] in, int blockCount, byte[] key, byte[] iv) {
        int len = Math.min(blockCount * BLOCK, in.length - in.length % BLOCK);
        if (key == null || key.length != BLOCK || len <= 0) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv, 0, BLOCK));
            byte[] out = in.clone();
            cipher.doFinal(in, 0, len, out, 0);
            return out;
        } catch (GeneralSecurityException e) {
            log.debug("AES-CBC decryption failed", e);
            return null;
        }
    }

    private static byte[] ctr(byte[] in, byte[] key, byte[] iv) {
        if (key == null || key.length != BLOCK) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv, 0, BLOCK));
            return cipher.doFinal(in);
        } catch (GeneralSecurityException e) {
            log.debug("AES-CTR decryption failed", e);
            return null;
        }
    }

    private static boolean startsWithFill(byte[] plain) {
        return plain != null && plain.length >= 2 && plain[0] == FILL && plain[1] == FILL;
    }
}
