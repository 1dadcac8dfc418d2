/*
 * Binds an XML Encryption EncryptedKey element for the Simple XML framework, combining five
 * attributes and six child elements. Only CipherData is required; every other member may be null
 * and is then left out when written. KeyInfo uses the XML Signature namespace and reuses the
 * xmldsig KeyInfoType, while the other children stay in the XML Encryption namespace. The Order
 * annotation fixes the output sequence as EncryptionMethod, KeyInfo, CipherData,
 * EncryptionProperties, ReferenceList, CarriedKeyName, with attributes MimeType, Recipient,
 * Encoding, Id, Type, whatever the alphabetical field order below.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmlenc;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmldsig.KeyInfoType;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "EncryptedKeyType")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = {"MimeType", "Recipient", "Encoding", "Id", "Type"}, elements = {"EncryptionMethod", "KeyInfo", "CipherData", "EncryptionProperties", "ReferenceList", "CarriedKeyName"})
public class EncryptedKeyType
{
    // Optional text child, written last among the elements because of the Order annotation.
    @Element(name = "CarriedKeyName", required = false)
    @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
    private String carriedKeyName;

    // The one required member: reading an EncryptedKey without CipherData fails.
    @Element(name = "CipherData", required = true)
    @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
    private CipherDataType cipherData;

    // Optional attribute kept as plain text; nothing here interprets it.
    @Attribute(name = "Encoding", required = false)
    private String encoding;

    // Optional; when null no EncryptionMethod element is written, and when present its own
    // Algorithm attribute is required.
    @Element(name = "EncryptionMethod", required = false)
    @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
    private EncryptionMethodType encryptionMethod;

    // Optional; if present, the nested element needs at least one EncryptionProperty child to
    // read.
    @Element(name = "EncryptionProperties", required = false)
    @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
    private EncryptionPropertiesType encryptionProperties;

    @Attribute(name = "Id", required = false)
    private String id;

    // Declared in the XML Signature namespace, unlike its siblings, so the KeyInfo child is read
    // and written with that namespace.
    @Element(name = "KeyInfo", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private KeyInfoType keyInfo;

    @Attribute(name = "MimeType", required = false)
    private String mimeType;

    @Attribute(name = "Recipient", required = false)
    private String recipient;

    // Optional; holds at most one DataReference and one KeyReference, as mapped by ReferenceList.
    @Element(name = "ReferenceList", required = false)
    @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
    private ReferenceList referenceList;

    // Optional Type attribute, stored as text without checks.
    @Attribute(name = "Type", required = false)
    private String type;

    //--------------------------------------------------------------------------
    // Getter
    //--------------------------------------------------------------------------
    public String getCarriedKeyName()
    {
        return carriedKeyName;
    }

    public CipherDataType getCipherData()
    {
        return cipherData;
    }

    public String getEncoding()
    {
        return encoding;
    }

    public EncryptionMethodType getEncryptionMethod()
    {
        return encryptionMethod;
    }

    public EncryptionPropertiesType getEncryptionProperties()
    {
        return encryptionProperties;
    }

    public String getId()
    {
        return id;
    }

    public KeyInfoType getKeyInfo()
    {
        return keyInfo;
    }

    public String getMimeType()
    {
        return mimeType;
    }

    public String getRecipient()
    {
        return recipient;
    }

    public ReferenceList getReferenceList()
    {
        return referenceList;
    }

    public String getType()
    {
        return type;
    }

    //--------------------------------------------------------------------------
    // Setter
    //--------------------------------------------------------------------------
    public void setCarriedKeyName(final String carriedKeyName)
    {
        this.carriedKeyName = carriedKeyName;
    }

    public void setCipherData(final CipherDataType cipherData)
    {
        this.cipherData = cipherData;
    }

    public void setEncoding(final String encoding)
    {
        this.encoding = encoding;
    }

    public void setEncryptionMethod(final EncryptionMethodType encryptionMethod)
    {
        this.encryptionMethod = encryptionMethod;
    }

    public void setEncryptionProperties(final EncryptionPropertiesType encryptionProperties)
    {
        this.encryptionProperties = encryptionProperties;
    }

    public void setId(final String id)
    {
        this.id = id;
    }

    public void setKeyInfo(final KeyInfoType keyInfo)
    {
        this.keyInfo = keyInfo;
    }

    public void setMimeType(final String mimeType)
    {
        this.mimeType = mimeType;
    }

    public void setRecipient(final String recipient)
    {
        this.recipient = recipient;
    }

    public void setReferenceList(final ReferenceList referenceList)
    {
        this.referenceList = referenceList;
    }

    public void setType(final String type)
    {
        this.type = type;
    }
}
