/*
 * Maps an encrypted data element for Simple XML: attributes describing the content, an optional
 * encryption method and key info, the required cipher data and optional properties. Its children
 * are the other xmlenc types plus a KeyInfoType from the xmldsig package. Reading one document
 * fills this whole object tree, and writing walks it back out in the order fixed by the class
 * annotations.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmlenc;

import com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmldsig.KeyInfoType;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = { "MimeType", "Encoding", "Id", "Type" }, elements = { "EncryptionMethod", "KeyInfo",
    "CipherData", "EncryptionProperties" })
@Root(name = "EncryptedDataType")
public class EncryptedDataType {

  // The only required member: a document without CipherData fails to load and a null cipherData
  // makes writing fail, while every other field may stay null and is then left out.
  @Element(name = "CipherData", required = true)
  @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
  private CipherDataType cipherData;

  @Attribute(name = "Encoding", required = false)
  private String encoding;

  @Element(name = "EncryptionMethod", required = false)
  @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
  private EncryptionMethodType encryptionMethod;

  @Element(name = "EncryptionProperties", required = false)
  @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
  private EncryptionPropertiesType encryptionProperties;

  @Attribute(name = "Id", required = false)
  private String id;

  // KeyInfo is placed in the xmldsig namespace rather than xmlenc, matching the package its type
  // comes from.
  @Element(name = "KeyInfo", required = false)
  @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
  private KeyInfoType keyInfo;

  @Attribute(name = "MimeType", required = false)
  private String mimeType;

  @Attribute(name = "Type", required = false)
  private String type;

  public CipherDataType getCipherData() {
    return cipherData;
  }

  public String getEncoding() {
    return encoding;
  }

  public EncryptionMethodType getEncryptionMethod() {
    return encryptionMethod;
  }

  public EncryptionPropertiesType getEncryptionProperties() {
    return encryptionProperties;
  }

  public String getId() {
    return id;
  }

  public KeyInfoType getKeyInfo() {
    return keyInfo;
  }

  public String getMimeType() {
    return mimeType;
  }

  public String getType() {
    return type;
  }

  public void setCipherData(CipherDataType cipherData) {
    this.cipherData = cipherData;
  }

  public void setEncoding(String encoding) {
    this.encoding = encoding;
  }

  public void setEncryptionMethod(EncryptionMethodType encryptionMethod) {
    this.encryptionMethod = encryptionMethod;
  }

  public void setEncryptionProperties(EncryptionPropertiesType encryptionProperties) {
    this.encryptionProperties = encryptionProperties;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setKeyInfo(KeyInfoType keyInfo) {
    this.keyInfo = keyInfo;
  }

  public void setMimeType(String mimeType) {
    this.mimeType = mimeType;
  }

  public void setType(String type) {
    this.type = type;
  }
}
