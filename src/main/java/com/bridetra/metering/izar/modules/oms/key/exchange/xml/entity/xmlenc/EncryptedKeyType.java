/*
 * Maps an encrypted key element for Simple XML with the same shape as EncryptedDataType, adding a
 * Recipient attribute and ReferenceList and CarriedKeyName children. CipherData is the only
 * required child, so a reader reaches the wrapped key through getCipherData and then its inline
 * value or its reference. Every other member is optional and is simply read and written alongside
 * it. Nested objects are the other xmlenc types plus KeyInfoType from xmldsig, so one read fills
 * the whole tree.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmlenc;

import com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmldsig.KeyInfoType;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Output order: attributes MimeType, Recipient, Encoding, Id, Type, then children
 * EncryptionMethod, KeyInfo, CipherData, EncryptionProperties, ReferenceList, CarriedKeyName;
 * editing these lists changes the written document.
 */
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = { "MimeType", "Recipient", "Encoding", "Id", "Type" }, elements = { "EncryptionMethod", "KeyInfo",
    "CipherData", "EncryptionProperties", "ReferenceList", "CarriedKeyName" })
@Root(name = "EncryptedKeyType")
public class EncryptedKeyType {

  // Held as plain text in the xmlenc namespace and left out of the output when null.
  @Element(name = "CarriedKeyName", required = false)
  @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
  private String carriedKeyName;

  // Required on both read and write: a missing element or a null field makes Simple XML throw.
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

  // Unlike the other children, KeyInfo belongs to the xmldsig namespace.
  @Element(name = "KeyInfo", required = false)
  @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
  private KeyInfoType keyInfo;

  @Attribute(name = "MimeType", required = false)
  private String mimeType;

  // Optional unqualified attribute kept as a raw string; its content is not checked.
  @Attribute(name = "Recipient", required = false)
  private String recipient;

  // Holds at most one DataReference and one KeyReference, as ReferenceList defines them.
  @Element(name = "ReferenceList", required = false)
  @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
  private ReferenceList referenceList;

  @Attribute(name = "Type", required = false)
  private String type;

  public String getCarriedKeyName() {
    return carriedKeyName;
  }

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

  public String getRecipient() {
    return recipient;
  }

  public ReferenceList getReferenceList() {
    return referenceList;
  }

  public String getType() {
    return type;
  }

  public void setCarriedKeyName(String carriedKeyName) {
    this.carriedKeyName = carriedKeyName;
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

  public void setRecipient(String recipient) {
    this.recipient = recipient;
  }

  public void setReferenceList(ReferenceList referenceList) {
    this.referenceList = referenceList;
  }

  public void setType(String type) {
    this.type = type;
  }
}
