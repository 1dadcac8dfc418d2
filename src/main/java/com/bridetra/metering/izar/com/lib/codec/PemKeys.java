package com.bridetra.metering.izar.com.lib.codec;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.security.Provider;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.PEMEncryptor;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * Encode and parse public keys and certificates in PEM format.
 */
public final class PemKeys {

    /**
     * The single shared instance. Its provider object is handed straight to the converters rather
     * than looked up by name.
     */
    public static final PemKeys INSTANCE = new PemKeys();

    private static final Logger logger = LoggerFactory.getLogger(PemKeys.class.getName());

    private final Provider provider;

    private PemKeys() {
        provider = new BouncyCastleProvider();
    }

    public static String encodePublicKey(PublicKey publicKey) throws IOException {
        if (publicKey == null) {
            // Null yields an empty string instead of an exception, and encodeCertificate does the
            // same.
            return "";
        }
        // A null encryptor writes the object as plain, unencrypted PEM.
        return writePem(publicKey, null);
    }

    public static String encodeCertificate(X509Certificate certificate) throws IOException {
        if (certificate == null) {
            return "";
        }
        return writePem(certificate, null);
    }

    private static String writePem(Object object, PEMEncryptor encryptor) throws IOException {
        StringWriter result = new StringWriter();
        JcaPEMWriter pemWriter = new JcaPEMWriter(result);
        pemWriter.writeObject(object, encryptor);
        // Closing flushes the PEM writer. The buffered text is complete only after this.
        pemWriter.close();
        result.close();
        return result.toString();
    }

    /**
     * Parses PEM-encoded public key file.
     * The file may or may not include a X.509 certificate.
     *
     * @param publicKeyPemOrEmpty
     *            the PEM content, may be null or empty
     * @return the first public key found or null.
     * @throws IOException
     *             if the PEM content cannot be read
     * @throws CertificateException
     *             if a certificate cannot be converted
     */
    public final PublicKey parsePublicKey(final String publicKeyPemOrEmpty) throws IOException, CertificateException {
        // trimToEmpty turns null into empty input. readObject then returns null and the method
        // returns null.
        try (PEMParser publicKeyPem = new PEMParser(new StringReader(StringUtils.trimToEmpty(publicKeyPemOrEmpty)))) {
            Object parsedObject = publicKeyPem.readObject();
            JcaPEMKeyConverter keyConverter = new JcaPEMKeyConverter().setProvider(provider);
            JcaX509CertificateConverter certificateConverter = new JcaX509CertificateConverter().setProvider(provider);
            // The parser retrieves the content one by one; only the first public key found is returned.
            while (parsedObject != null) {
                // A bare public key is returned as is. A certificate yields its embedded key. Any
                // other PEM object, such as a private key, is skipped.
                if (parsedObject instanceof SubjectPublicKeyInfo) {
                    return keyConverter.getPublicKey((SubjectPublicKeyInfo) parsedObject);
                } else if (parsedObject instanceof X509CertificateHolder) {
                    X509Certificate certificate = certificateConverter.getCertificate((X509CertificateHolder) parsedObject);
                    return certificate.getPublicKey();
                } else {
                    parsedObject = publicKeyPem.readObject();
                }
            }
            return null;
        }
    }

    /**
     * Every exception is logged at info level and mapped to null. Null therefore means both "no
     * key found" and "content unreadable".
     */
    public final PublicKey parsePublicKeySafely(final String publicKeyPemOrEmpty) {
        try {
            return parsePublicKey(publicKeyPemOrEmpty);
        } catch (Exception e) {
            logger.info(e.getMessage(), e);
            return null;
        }
    }
}
