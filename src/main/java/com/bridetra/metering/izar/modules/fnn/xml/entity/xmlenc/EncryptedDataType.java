/*
 * Maps an encrypted-data element of XML Encryption onto a bean that the Simple XML framework fills
 * when reading and walks when writing. It holds four attributes and four child elements, and only
 * CipherData is mandatory. CipherData carries the cipher value or its reference through
 * CipherDataType. Key material comes through KeyInfoType from the signature package, and extra
 * metadata comes through EncryptionPropertiesType. The getters and setters do no checks or copying
 * of their own.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity.xmlenc;

import com.bridetra.metering.izar.modules.fnn.xml.entity.xmldsig.KeyInfoType;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "EncryptedDataType")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = { "MimeType", "Encoding", "Id", "Type" }, elements = { "EncryptionMethod", "KeyInfo", "CipherData",
		"EncryptionProperties" })
public class EncryptedDataType {
	// The only required child, so reading input without CipherData fails in Simple rather than
	// yielding a null here.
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

	// KeyInfo is bound to the XML Signature namespace, unlike the other children, so parsed input
	// must use that namespace for it to be matched.
	@Element(name="KeyInfo", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private KeyInfoType keyInfo;

	@Attribute(name="MimeType", required = false)
	private String mimeType;

	@Attribute(name="Type", required = false)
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
