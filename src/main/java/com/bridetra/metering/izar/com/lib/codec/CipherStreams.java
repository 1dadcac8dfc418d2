package com.bridetra.metering.izar.com.lib.codec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The symmetric layer of TI2/TI1 files (security level CIPHERED_SYM_PSK_128B): AES with the
 * pre-shared key in CBC mode with PKCS#5 padding. A file of type AES starts the chain with a zero
 * init vector; a file of type AIV carries its own init vector in its first 16 bytes, which the
 * caller reads off and passes in.
 */
public final class CipherStreams {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int BLOCK_SIZE = 16;

    private CipherStreams() {
    }

    public static InputStream decryptingStream(InputStream in, byte[] key) throws IOException {
        return decryptingStream(in, key, new byte[BLOCK_SIZE]);
    }

    public static InputStream decryptingStream(InputStream in, byte[] key, byte[] iv) throws IOException {
        return new CipherInputStream(in, cipher(Cipher.DECRYPT_MODE, key, iv));
    }

    public static OutputStream encryptingStream(OutputStream out, byte[] key) throws IOException {
        return new CipherOutputStream(out, cipher(Cipher.ENCRYPT_MODE, key, new byte[BLOCK_SIZE]));
    }

    private static Cipher cipher(int mode, byte[] key, byte[] iv) throws IOException {
        try {
            final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
