/*
 * Maps an encrypted-key element of XML Encryption for the Simple XML framework. It has the same
 * fields as EncryptedDataType plus a Recipient attribute and ReferenceList and CarriedKeyName
 * children. The required CipherData holds the key's cipher value as a CipherDataType.
 * EncryptionMethod, KeyInfo and EncryptionProperties describe how that value was produced.
 * ReferenceList holds at most one data reference and one key reference. The accessors store and
 * return values as given, without validation.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity.xmlenc;

import com.bridetra.metering.izar.modules.fnn.xml.entity.xmldsig.KeyInfoType;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "EncryptedKeyType")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = { "MimeType", "Recipient", "Encoding", "Id", "Type" }, elements = { "EncryptionMethod",
		"KeyInfo", "CipherData", "EncryptionProperties", "ReferenceList", "CarriedKeyName" })
public class EncryptedKeyType {
	// Read and written as plain element text, and left null when the input omits it.
	@Element(name="CarriedKeyName", required = false)
	@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
	private String carriedKeyName;

	// The one mandatory child, so Simple fails the read when CipherData is missing.
	@Element(name="CipherData", required = true)
	@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
	private CipherDataType cipherData;

	@Attribute(name="Encoding", required = false)
	private String encoding;

	@Element(name="EncryptionMethod", required = false)
	@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
	private EncryptionMethodType encryptionMethod;

	@Element(name="EncryptionProperties", required = false)
	@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
	private EncryptionPropertiesType encryptionProperties;

	@Attribute(name="Id", required = false)
	private String id;

	// KeyInfo belongs to the XML Signature namespace, not the encryption namespace used by the
	// other children.
	@Element(name="KeyInfo", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private KeyInfoType keyInfo;

	@Attribute(name="MimeType", required = false)
	private String mimeType;

	// A plain attribute string with no checking, null when absent.
	@Attribute(name="Recipient", required = false)
	private String recipient;

	@Element(name="ReferenceList", required = false)
	@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
	private ReferenceList referenceList;

	@Attribute(name="Type", required = false)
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
