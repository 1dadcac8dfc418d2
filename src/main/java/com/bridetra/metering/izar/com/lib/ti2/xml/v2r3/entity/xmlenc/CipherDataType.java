/*
 * Binds the XML Encryption CipherData element, which carries the encrypted data either inline as
 * CipherValue text or by reference as a CipherReference. Both children are optional and nothing
 * here checks which of the two is set, so both or neither may be present. When written,
 * CipherValue comes before CipherReference.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmlenc;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "CipherDataType")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = {}, elements = {"CipherValue", "CipherReference"})
public class CipherDataType
{
    // Optional; when set, its URI attribute is required inside the nested element.
    @Element(name = "CipherReference", required = false)
    @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
    private CipherReferenceType cipherReference;

    // The cipher text exactly as carried in the element, kept as a string with no decoding here.
    @Element(name = "CipherValue", required = false)
    @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
    private String cipherValue;

    //--------------------------------------------------------------------------
    // Getter
    //--------------------------------------------------------------------------
    public CipherReferenceType getCipherReference()
    {
        return cipherReference;
    }

    public String getCipherValue()
    {
        return cipherValue;
    }

    //--------------------------------------------------------------------------
    // Setter
    //--------------------------------------------------------------------------
    public void setCipherReference(final CipherReferenceType cipherReference)
    {
        this.cipherReference = cipherReference;
    }

    public void setCipherValue(final String cipherValue)
    {
        this.cipherValue = cipherValue;
    }
}
