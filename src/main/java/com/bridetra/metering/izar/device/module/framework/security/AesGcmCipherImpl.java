/*
 * Encrypts and decrypts EMF resource streams with AES-GCM under a key derived from a password.
 * encrypt derives the key, lets the cipher choose a random IV, writes that IV ahead of the
 * ciphertext and returns a wrapping stream. decrypt reads the same IV prefix back, derives the
 * same key and wraps the rest of the input. A save is complete only once finish(OutputStream) has
 * closed the stream.
 */
package com.bridetra.metering.izar.device.module.framework.security;

import java.io.FilterOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;
import org.eclipse.emf.ecore.resource.URIConverter;

public class AesGcmCipherImpl implements URIConverter.Cipher {
    public static final String ENCRYPTION_ALGORITHM = "AES/GCM/NoPadding"; //$NON-NLS-1$

    /**
     * With this fixed salt and iteration count the same password always yields the same key, which
     * decrypt relies on to read earlier output.
     */
    private static final byte[] PBKDF2_SALT = "I need a salt with 32 bytes! :-)".getBytes(StandardCharsets.US_ASCII);
    private static final int PBKDF2_ITERATIONS = 1000;
    private static final int PBKDF2_BYTES = 16; // 128 bit
    /**
     * Length of the IV prefix that decrypt reads; encrypt writes whatever getIV returns, so the
     * two agree only when the provider's GCM IV is 12 bytes.
     */
    private final static int IV_LENGTH = 12;

    private final String password;

    public AesGcmCipherImpl(final String password) {
        this.password = password;
    }

    /**
     * The derivation input is a fixed text followed by the trimmed password, so a null password
     * and a whitespace-only password give the same key.
     */
    public static SecretKey createKey(final String password) {
        final StringBuilder keyBuilder = new StringBuilder("Monkeys are the best!\n");
        if (password != null) {
            keyBuilder.append(password.trim());
        }
        final PKCS5S2ParametersGenerator generator = new PKCS5S2ParametersGenerator(new SHA1Digest());
        generator.init(keyBuilder.toString().getBytes(StandardCharsets.UTF_8), PBKDF2_SALT,
                PBKDF2_ITERATIONS);
        // 16 bytes times 8 is 128 bits, which gives an AES-128 key.
        final KeyParameter keyParameter = (KeyParameter) generator.generateDerivedParameters(PBKDF2_BYTES * 8); // takes bits!
        return new SecretKeySpec(keyParameter.getKey(), "AES");
    }

    /**
     * Loops because a single read may return fewer bytes than asked. A read returning -1 or 0
     * before the buffer is full ends the loop and causes the exception, e.g. a 5-byte input when
     * 12 are expected.
     */
    private static byte[] readBytes(final int expectedLength, final InputStream in) throws Exception {
        final byte[] result = new byte[expectedLength];
        int actualLength = 0;
        int n;
        while (actualLength < expectedLength && (n = in.read(result, actualLength, expectedLength - actualLength)) > 0) {
            actualLength += n;
        }
        if (actualLength != expectedLength) {
            throw new Exception("expected length != actual length");
        }
        return result;
    }

    @Override
    public void finish(final InputStream inputStream) throws Exception {
    }

    @Override
    public void finish(final OutputStream outputStream) throws Exception {
        // When this is the stream returned by encrypt, closing it makes CipherOutputStream run
        // doFinal and write the authentication tag; its inner close is empty, so this call is what
        // completes the output.
        outputStream.close();
    }

    @Override
    public InputStream decrypt(final InputStream inputStream) throws Exception {
        // The first 12 bytes are the IV written by encrypt; a shorter input fails here, before any
        // cipher is created.
        final byte[] iv = readBytes(IV_LENGTH, inputStream);

        final javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(ENCRYPTION_ALGORITHM);
        // The 128-bit tag length must match the one used when encrypting.
        final GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, iv, 0, IV_LENGTH);
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, createKey(password), gcmParameterSpec);
        return new CipherInputStream(inputStream, cipher);
    }

    @Override
    public OutputStream encrypt(final OutputStream outputStream) throws Exception {
        final SecretKey secretKey = createKey(password);
        final javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(ENCRYPTION_ALGORITHM);
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, secretKey);
        // The IV is written unencrypted before any ciphertext; it is the prefix that decrypt
        // reads.
        outputStream.write(cipher.getIV());

        // the underlying stream is closed in finish(OutputStream), not by the cipher stream
        return new CipherOutputStream(new FilterOutputStream(outputStream) {
            @Override
            public void close() {
            }
        }, cipher);
    }
}
