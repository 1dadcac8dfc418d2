package com.bridetra.metering.izar.license.lic.verify;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.bridetra.metering.izar.license.api.LicenseException;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Arrays;
import java.util.BitSet;

import org.junit.Test;

/** The licence check refuses what it cannot verify; the app has no key, so nothing passes. */
public class LicenseVerifierTest {

    private static final com.bridetra.metering.izar.license.api.ILicenseFeature ANY_FEATURE =
            new com.bridetra.metering.izar.license.api.ILicenseFeature() {
                public byte getType() { return 1; }
                public BitSet getMask() { return BitSet.valueOf(new long[] {1L}); }
                public long[] getMaskAsLonArray() { return new long[] {0L, 0L, 0L, 1L}; }
                public String getLabel() { return "any"; }
            };

    /** A version-1 licence: flag byte, 32 payload bytes (expiry in seconds/100 at 4..8), signature. */
    private static byte[] licenceV1(long expirySeconds, PrivateKey signer) throws Exception {
        byte[] payload = new byte[32];
        long units = expirySeconds / 100;
        for (int i = 7; i >= 4; i--) {
            payload[i] = (byte) units;
            units >>= 8;
        }
        Arrays.fill(payload, 8, 12, (byte) 0xFF);
        Signature sign = Signature.getInstance("SHA256withRSA");
        sign.initSign(signer);
        sign.update(payload);
        byte[] signature = sign.sign();
        byte[] file = new byte[1 + payload.length + signature.length];
        file[0] = 1;
        System.arraycopy(payload, 0, file, 1, payload.length);
        System.arraycopy(signature, 0, file, 1 + payload.length, signature.length);
        return file;
    }

    private static KeyPair rsa() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        return gen.generateKeyPair();
    }

    @Test
    public void licenceSignedByAnotherKeyIsRefused() throws Exception {
        KeyPair trusted = rsa();
        KeyPair other = rsa();
        long nextYear = System.currentTimeMillis() / 1000L + 365L * 24 * 3600;
        byte[] licence = licenceV1(nextYear, other.getPrivate());

        assertFalse(LicenseVerifier.instance.verify(licence, trusted.getPublic().getEncoded(), ""));
        assertFalse(LicenseVerifier.instance.valid);
        assertFalse(LicenseVerifier.instance.isFeatureLicensed(ANY_FEATURE));
    }

    @Test
    public void expiredLicenceIsRefusedEvenWhenItsSignatureHolds() throws Exception {
        KeyPair keys = rsa();
        long lastYear = System.currentTimeMillis() / 1000L - 365L * 24 * 3600;

        assertFalse(LicenseVerifier.instance.verify(licenceV1(lastYear, keys.getPrivate()), keys.getPublic().getEncoded(), ""));
        assertFalse(LicenseVerifier.instance.isFeatureLicensed(ANY_FEATURE));
    }

    @Test
    public void missingOrTruncatedLicenceThrows() {
        byte[] key = new byte[] {1, 2, 3};
        assertThrows(LicenseException.class, () -> LicenseVerifier.instance.verify(new byte[0], key, ""));
        assertThrows(LicenseException.class, () -> LicenseVerifier.instance.verify(new byte[100], key, ""));
        assertFalse(LicenseVerifier.instance.valid);
    }
}
