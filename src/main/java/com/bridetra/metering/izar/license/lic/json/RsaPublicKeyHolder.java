/*
 * Parses X.509-encoded key bytes into an RSA public key exposed as a final field; null input
 * throws NullPointerException, and malformed bytes make generatePublic throw
 * InvalidKeySpecException.
 */
package com.bridetra.metering.izar.license.lic.json;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public final class RsaPublicKeyHolder {
  public final RSAPublicKey publicKey;

  public RsaPublicKeyHolder(final byte[] publicKeyData)
    throws NoSuchAlgorithmException, InvalidKeySpecException {
    if (publicKeyData == null) {
      throw new NullPointerException("No public key");
    }

    final X509EncodedKeySpec spec = new X509EncodedKeySpec(publicKeyData);
    this.publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(spec);
  }
}
