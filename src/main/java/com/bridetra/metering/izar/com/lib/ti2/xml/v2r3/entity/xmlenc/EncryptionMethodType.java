/*
 * Binds the XML Encryption EncryptionMethod element: a required Algorithm attribute plus optional
 * KeySize and OAEPparams children. Both children are kept as strings, so their text passes through
 * without numeric or base64 handling here. On output KeySize comes before OAEPparams.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmlenc;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "EncryptionMethodType")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = {"Algorithm"}, elements = {"KeySize", "OAEPparams"})
public class EncryptionMethodType
{
    // Required, so a missing Algorithm attribute makes reading fail.
    @Attribute(name = "Algorithm", required = true)
    private String algorithm;

    // A String, not a number: text such as "128" is kept verbatim and never parsed or
    // range-checked.
    @Element(name = "KeySize", required = false)
    @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
    private String keySize;

    // Optional, so a null value leaves out the OAEPparams element; the parameter text is stored as
    // read.
    @Element(name = "OAEPparams", required = false)
    @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
    private String oaePparams;

    //--------------------------------------------------------------------------
    // Getter
    //--------------------------------------------------------------------------
    public String getAlgorithm()
    {
        return algorithm;
    }

    public String getKeySize()
    {
        return keySize;
    }

    public String getOaePparams()
    {
        return oaePparams;
    }

    //--------------------------------------------------------------------------
    // Setter
    //--------------------------------------------------------------------------
    public void setAlgorithm(final String algorithm)
    {
        this.algorithm = algorithm;
    }

    public void setKeySize(final String keySize)
    {
        this.keySize = keySize;
    }

    public void setOaePparams(final String oaePparams)
    {
        this.oaePparams = oaePparams;
    }
}
