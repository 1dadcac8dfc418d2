/*
 * Maps the element naming an encryption algorithm, with optional key size and OAEP parameters, for
 * Simple XML.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmlenc;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = { "Algorithm" }, elements = { "KeySize", "OAEPparams" })
@Root(name = "EncryptionMethodType")
public class EncryptionMethodType {

  // Required attribute: reading fails without Algorithm and writing fails when it is null.
  @Attribute(name = "Algorithm", required = true)
  private String algorithm;

  // Kept as text rather than a number, so a value such as 128 comes back as the string "128" and
  // callers parse it themselves.
  @Element(name = "KeySize", required = false)
  @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
  private String keySize;

  @Element(name = "OAEPparams", required = false)
  @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
  private String oaepParams;

  public String getAlgorithm() {
    return algorithm;
  }

  public String getKeySize() {
    return keySize;
  }

  public String getOaePparams() {
    return oaepParams;
  }

  public void setAlgorithm(String algorithm) {
    this.algorithm = algorithm;
  }

  public void setKeySize(String keySize) {
    this.keySize = keySize;
  }

  public void setOaePparams(String oaepParams) {
    this.oaepParams = oaepParams;
  }
}
