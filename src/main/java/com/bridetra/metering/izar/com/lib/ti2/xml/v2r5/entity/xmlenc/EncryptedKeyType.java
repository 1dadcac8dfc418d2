/*
 * Maps the XML Encryption EncryptedKey element, whose cipher data holds an encrypted key rather
 * than encrypted content. The Simple XML serializer fills the fields on read and writes them back
 * out. The fields are declared alphabetically, but the Order annotation fixes the output order of
 * the children (EncryptionMethod, KeyInfo, CipherData, EncryptionProperties, ReferenceList,
 * CarriedKeyName) and of the attributes. The members of the base EncryptedType and the two the
 * extension adds all sit flat in this one class. CipherData is the only required part; every other
 * member may be null and is then left out.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmlenc;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmldsig.KeyInfoType;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <pre>
 * &lt;element name="EncryptedKey" type="xenc:EncryptedKeyType"/&gt; &lt;complexType name="EncryptedKeyType"&gt; &lt;complexContent&gt;
 * &lt;extension base="xenc:EncryptedType"&gt; &lt;sequence&gt; &lt;element ref="xenc:ReferenceList" minOccurs="0"/&gt;
 * &lt;element name="CarriedKeyName" type="string" minOccurs="0"/&gt; &lt;/sequence&gt; &lt;attribute name="Recipient" type="string" use="optional"/&gt; &lt;/extension&gt; &lt;/complexContent&gt; &lt;/complexType&gt;
 * </pre>
 **/
@Root(name = "EncryptedKeyType")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(elements = { "EncryptionMethod", "KeyInfo", "CipherData", "EncryptionProperties", "ReferenceList", "CarriedKeyName" }, attributes = { "MimeType", "Recipient", "Encoding", "Id", "Type" })
public class EncryptedKeyType {

	// Plain string child, written last among the elements.
	@Element(name = "CarriedKeyName", required = false)
	@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
	private String carriedKeyName;

	// Required, so reading an EncryptedKey without a CipherData child fails. The encrypted key
	// itself is reached only through this field.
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

	// Bound to the XML Signature namespace rather than the encryption one, to match the imported
	// xmldsig KeyInfoType.
	@Element(name = "KeyInfo", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private KeyInfoType keyInfo;

	@Attribute(name = "MimeType", required = false)
	private String mimeType;

	// Free-text attribute naming the intended receiver of the key; optional.
	@Attribute(name = "Recipient", required = false)
	private String recipient;

	// Points to the encrypted data or other keys tied to this key. It is optional and omitted when
	// null.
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
