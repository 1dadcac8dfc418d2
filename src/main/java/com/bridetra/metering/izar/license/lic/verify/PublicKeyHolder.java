/*
 * Turns X.509-encoded key bytes into an RSA PublicKey that LicenseVerifier reads through the
 * package-private field. readAll separately collects a stream's remaining bytes into one array.
 */
package com.bridetra.metering.izar.license.lic.verify;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public final class PublicKeyHolder {
  final PublicKey publicKey;

  public PublicKeyHolder(final byte[] publicKeyData)
    throws NoSuchAlgorithmException, InvalidKeySpecException {
    // Null is rejected up front, and malformed bytes make generatePublic throw
    // InvalidKeySpecException.
    if (publicKeyData == null) {
      throw new NullPointerException("No public key");
    }

    final X509EncodedKeySpec spec = new X509EncodedKeySpec(publicKeyData);
    this.publicKey = KeyFactory.getInstance("RSA").generatePublic(spec);
  }

  /**
   * Copies in 4096-byte chunks until read returns -1 and leaves the stream open for the caller to
   * close.
   */
  public static byte[] readAll(InputStream inputStream) throws IOException {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream(4096);
    byte[] data = new byte[4096];

    int size;
    while ((size = inputStream.read(data)) != -1) {
      buffer.write(data, 0, size);
    }

    return buffer.toByteArray();
  }
}
