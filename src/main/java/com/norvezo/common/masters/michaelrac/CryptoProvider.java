/*
 * Holds an encrypt-mode Cipher built in one of three ways: from a fresh random 128-bit AES key and
 * 16-byte IV in CBC mode without padding, from an RSA public key given as a Base64 X.509 string,
 * or from a cipher passed in as is. Only the no-argument constructor sets aesKey and iv. With the
 * other two constructors getAesKey and getIv return null, and callers read everything through the
 * getters.
 */
package com.norvezo.common.masters.michaelrac;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class CryptoProvider {

    /**
     * Used only by the public-key constructor.
     */
    private static final String ALGORITHM = "RSA/ECB/PKCS1Padding";

    private SecretKey aesKey;
    private byte[] iv;
    private Cipher cipher;
    
    public CryptoProvider() throws Exception {
        this.renew();
    }

    public CryptoProvider(String publicKey) throws Exception {
        PublicKey rsaPublicKey = buildPublicKeyFromString(publicKey);
        cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey);
    }

    /**
     * Stored as given, without init, so the caller decides the cipher's mode and key.
     */
    public CryptoProvider(Cipher rsaCipher) throws Exception {
        cipher = rsaCipher;
    }

    /**
     * Rebuild public key from String
     */
    private PublicKey buildPublicKeyFromString(String publicKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        PublicKey pub = null;
        // Expects Base64 text with no line breaks holding DER X.509 key bytes; a malformed key
        // makes generatePublic throw InvalidKeySpecException.
        byte[] binaryTemp = Base64.decode(publicKey, Base64.NO_WRAP);

        // rebuild public key from String
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(binaryTemp);
        KeyFactory fact = KeyFactory.getInstance("RSA");
        pub = fact.generatePublic(keySpec);

        return pub;
    }

    /**
     * Create a new AES key and IV and new Cipher object
     */
    private void renew() throws Exception {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        keyGenerator.init(128); // 128 bit AES
        SecureRandom rand = new SecureRandom();

        // 128 - AES key is of 128 bits, 16 bytes
        // 192 - 24 bytes
        // 256 - 32 bytes
        // IV is always 16 bytes
        iv = new byte[16];
        rand.nextBytes(iv);

        aesKey = keyGenerator.generateKey();
        // Without padding, the input must be a whole number of 16-byte blocks: 32 bytes encrypt,
        // while 20 bytes fail with IllegalBlockSizeException.
        cipher = Cipher.getInstance("AES/CBC/NoPadding");
        // getIv returns the same array used here, so the IV paired with this key can be read back.
        cipher.init(Cipher.ENCRYPT_MODE, aesKey, new IvParameterSpec(iv));
    }

    public SecretKey getAesKey() {
        return aesKey;
    }

    public Cipher getCipher() {
        return cipher;
    }

    public byte[] getIv() {
        return iv;
    }


}
