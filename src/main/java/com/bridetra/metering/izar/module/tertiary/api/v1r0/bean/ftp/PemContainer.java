/*
 * Holds one named PEM identity with its passphrase. The content bytes are copied when the object
 * is built and again on every read, so the stored array cannot be changed from outside. Equality
 * and hashing cover name, content bytes and passphrase.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.ftp;

import lombok.Getter;

import java.io.Serializable;
import java.util.Arrays;

public class PemContainer implements Serializable {
  private static final long serialVersionUID = -2262979937341255396L;

  @Getter
  private final String name;
  private final byte[] pemContent;
  @Getter
  private final String paraphrase;

  public PemContainer(String name, byte[] b, String paraphrase) {
    this.name = name;
    // Null content stays null rather than becoming an empty array, and getPemContent then returns
    // null.
    this.pemContent = b == null ? null : b.clone();
    this.paraphrase = paraphrase;
  }

  public byte[] getPemContent() {
    return pemContent == null ? null : pemContent.clone();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    PemContainer that = (PemContainer) o;

    if (!name.equals(that.name)) {
      return false;
    }
    // Compares byte by byte, so two containers holding equal content in different arrays are
    // equal.
    if (!Arrays.equals(pemContent, that.pemContent)) {
      return false;
    }
    return paraphrase.equals(that.paraphrase);
  }

  @Override
  public int hashCode() {
    int result = name.hashCode();
    // Arrays.hashCode agrees with the Arrays.equals check above, so equal containers get the same
    // hash.
    result = 31 * result + Arrays.hashCode(pemContent);
    result = 31 * result + paraphrase.hashCode();
    return result;
  }
}
