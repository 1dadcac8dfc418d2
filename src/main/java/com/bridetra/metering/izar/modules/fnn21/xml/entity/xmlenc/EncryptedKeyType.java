/*
 * Maps an XML Encryption EncryptedKey element, which has the same children and attributes as
 * EncryptedDataType plus a ReferenceList, a CarriedKeyName and a Recipient attribute. Simple XML
 * binds it field by field and writes children in the @Order sequence: method, key info, cipher
 * data, properties, references, then key name. CipherData is the only mandatory part, so the rest
 * are left null on read when absent and skipped on write when null.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity.xmlenc;

import com.bridetra.metering.izar.modules.fnn21.xml.entity.xmldsig.KeyInfoType;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="EncryptedKeyType")
@Namespace(reference="http://www.w3.org/2001/04/xmlenc#")   
@Order(elements={"EncryptionMethod", "KeyInfo", "CipherData", "EncryptionProperties", "ReferenceList", "CarriedKeyName"}, 
	   attributes={"MimeType", "Recipient", "Encoding", "Id", "Type"})
public class EncryptedKeyType{
	  
	  @Element(name="EncryptionMethod", required=false)
	  @Namespace(reference="http://www.w3.org/2001/04/xmlenc#")	
	  private EncryptionMethodType encryptionMethod;
	  
	  // Bound to the XML Signature namespace, matching the xmldsig package that KeyInfoType comes
	  // from; a KeyInfo element in the encryption namespace would not match this field.
	  @Element(name="KeyInfo", required=false)
	  @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
	  private KeyInfoType keyInfo;
	  
	  // Required: a read without CipherData throws, and so does a write with a null value.
	  @Element(name="CipherData", required=true)
	  @Namespace(reference="http://www.w3.org/2001/04/xmlenc#")	
	  private CipherDataType cipherData;
	  
	  @Element(name="EncryptionProperties", required=false)
	  @Namespace(reference="http://www.w3.org/2001/04/xmlenc#")	
	  private EncryptionPropertiesType encryptionProperties;
	  
	  // A single ReferenceList element, which points to the data or keys encrypted with this key.
	  @Element(name="ReferenceList", required=false)
	  @Namespace(reference="http://www.w3.org/2001/04/xmlenc#")	
	  private ReferenceList referenceList;
	  
	  // Bound as the plain text content of CarriedKeyName.
	  @Element(name="CarriedKeyName", required=false)
	  @Namespace(reference="http://www.w3.org/2001/04/xmlenc#")	
	  private String carriedKeyName;
	  
	  @Attribute(name="Id", required=false)
	  private String id;
	  
	  @Attribute(name="Type", required=false)
	  private String type;
	  
	  @Attribute(name="MimeType", required=false)
	  private String mimeType;
	  
	  @Attribute(name="Encoding", required=false)
	  private String encoding;
	  
	  // Recipient is the only attribute that EncryptedDataType does not share.
	  @Attribute(name="Recipient", required=false)
	  private String recipient;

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

	public String  getType() {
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
