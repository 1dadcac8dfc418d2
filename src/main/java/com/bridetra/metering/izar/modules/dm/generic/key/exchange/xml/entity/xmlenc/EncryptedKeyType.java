package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmlenc;

import com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmldsig.KeyInfoType;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Maps xmlenc EncryptedKey. It follows the EncryptedData layout and adds the Recipient attribute
 * and the ReferenceList and CarriedKeyName children. Only CipherData is required; every other
 * member reads back as null when absent.
 */
@Root(name = "EncryptedKeyType")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = {"MimeType", "Recipient", "Encoding", "Id", "Type"}, elements = {"EncryptionMethod", "KeyInfo", "CipherData", "EncryptionProperties", "ReferenceList", "CarriedKeyName"})
public class EncryptedKeyType {

    // A plain text child. It is written last and left out when null.
    @Element(name = "CarriedKeyName", required = false)
    @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
    private String carriedKeyName;
    // Required: a missing CipherData element fails the read, and a null value fails the write.
    @Element(name = "CipherData", required = true)
    @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
    private CipherDataType cipherData;
    // None of these attributes has a @Namespace, so all of them are written unqualified.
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
    // Qualified with the xmldsig namespace rather than xmlenc, like KeyInfo in EncryptedDataType.
    @Element(name = "KeyInfo", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private KeyInfoType keyInfo;
    @Attribute(name = "MimeType", required = false)
    private String mimeType;
    // Free text that is stored as given and not interpreted in this class.
    @Attribute(name = "Recipient", required = false)
    private String recipient;
    // Holds at most one DataReference and one KeyReference, because ReferenceList maps each of
    // them to a single field.
    @Element(name = "ReferenceList", required = false)
    @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
    private ReferenceList referenceList;
    // The type identifier is kept as given, with no check against known values.
    @Attribute(name = "Type", required = false)
    private String type;

    /**
     * Gets the value of the carriedKeyName property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getCarriedKeyName() {
        return carriedKeyName;
    }

    /**
     * Gets the value of the cipherData property.
     *
     * @return possible object is
     *         {@link CipherDataType }
     *
     */
    public CipherDataType getCipherData() {
        return cipherData;
    }

    /**
     * Gets the value of the encoding property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getEncoding() {
        return encoding;
    }

    /**
     * Gets the value of the encryptionMethod property.
     *
     * @return possible object is
     *         {@link EncryptionMethodType }
     *
     */
    public EncryptionMethodType getEncryptionMethod() {
        return encryptionMethod;
    }

    /**
     * Gets the value of the encryptionProperties property.
     *
     * @return possible object is
     *         {@link EncryptionPropertiesType }
     *
     */
    public EncryptionPropertiesType getEncryptionProperties() {
        return encryptionProperties;
    }

    /**
     * Gets the value of the id property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Gets the value of the keyInfo property.
     *
     * @return possible object is
     *         {@link KeyInfoType }
     *
     */
    public KeyInfoType getKeyInfo() {
        return keyInfo;
    }

    /**
     * Gets the value of the mimeType property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getMimeType() {
        return mimeType;
    }

    /**
     * Gets the value of the recipient property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getRecipient() {
        return recipient;
    }

    /**
     * Gets the value of the referenceList property.
     *
     * @return possible object is
     *         {@link ReferenceList }
     *
     */
    public ReferenceList getReferenceList() {
        return referenceList;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the carriedKeyName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCarriedKeyName(String value) {
        this.carriedKeyName = value;
    }

    /**
     * Sets the value of the cipherData property.
     *
     * @param value
     *     allowed object is
     *     {@link CipherDataType }
     *
     */
    public void setCipherData(CipherDataType value) {
        this.cipherData = value;
    }

    /**
     * Sets the value of the encoding property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setEncoding(String value) {
        this.encoding = value;
    }

    /**
     * Sets the value of the encryptionMethod property.
     *
     * @param value
     *     allowed object is
     *     {@link EncryptionMethodType }
     *
     */
    public void setEncryptionMethod(EncryptionMethodType value) {
        this.encryptionMethod = value;
    }

    /**
     * Sets the value of the encryptionProperties property.
     *
     * @param value
     *     allowed object is
     *     {@link EncryptionPropertiesType }
     *
     */
    public void setEncryptionProperties(EncryptionPropertiesType value) {
        this.encryptionProperties = value;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Sets the value of the keyInfo property.
     *
     * @param value
     *     allowed object is
     *     {@link KeyInfoType }
     *
     */
    public void setKeyInfo(KeyInfoType value) {
        this.keyInfo = value;
    }

    /**
     * Sets the value of the mimeType property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMimeType(String value) {
        this.mimeType = value;
    }

    /**
     * Sets the value of the recipient property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRecipient(String value) {
        this.recipient = value;
    }

    /**
     * Sets the value of the referenceList property.
     *
     * @param value
     *     allowed object is
     *     {@link ReferenceList }
     *
     */
    public void setReferenceList(ReferenceList value) {
        this.referenceList = value;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setType(String value) {
        this.type = value;
    }

}
