/*
 * Binds an XML Signature Signature element for Simple XML. It holds a required SignedInfo and
 * SignatureValue, an optional KeyInfo, any number of Object children and an optional Id attribute.
 * The Order annotation fixes the written sequence as SignedInfo, SignatureValue, KeyInfo, Object,
 * whatever the field order below. The Object list is created by its getter on first use, so
 * callers can append entries without setting a list first.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmldsig;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.SignatureValueType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.ObjectType;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SignatureType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {"Id"}, elements = {"SignedInfo", "SignatureValue", "KeyInfo", "Object"})
public class SignatureType
{
    @Attribute(name = "Id", required = false)
    private String id;

    // Optional, so a null value writes no KeyInfo child.
    @Element(name = "KeyInfo", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private KeyInfoType keyInfo;

    // Inline means each ObjectType is written as a sibling Object element directly under the
    // signature, with no wrapping element; a null or empty list writes no Object element.
    @ElementList(entry = "Object", inline = true, name = "Object", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private List<ObjectType> object;

    // Required, so reading a signature without a SignatureValue child fails.
    @Element(name = "SignatureValue", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private SignatureValueType signatureValue;

    // Required, like SignatureValue: reading fails when the SignedInfo child is missing.
    @Element(name = "SignedInfo", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private SignedInfoType signedInfo;

    //--------------------------------------------------------------------------
    // Getter
    //--------------------------------------------------------------------------
    public String getId()
    {
        return id;
    }

    public KeyInfoType getKeyInfo()
    {
        return keyInfo;
    }

    public List<ObjectType> getObject()
    {
        // Never returns null: a missing list is replaced by a new empty ArrayList that stays in
        // the field, so entries added to the returned list are serialized.
        if (this.object == null)
        {
            this.object = new ArrayList<ObjectType>();
        }
        return this.object;
    }

    public SignatureValueType getSignatureValue()
    {
        return signatureValue;
    }

    public SignedInfoType getSignedInfo()
    {
        return signedInfo;
    }

    //--------------------------------------------------------------------------
    // Setter
    //--------------------------------------------------------------------------
    public void setId(final String id)
    {
        this.id = id;
    }

    public void setKeyInfo(final KeyInfoType keyInfo)
    {
        this.keyInfo = keyInfo;
    }

    public void setObject(final List<ObjectType> object)
    {
        // Stores the given list reference itself, so the caller's later changes show up here; null
        // is accepted, and the next getObject call then creates a fresh empty list.
        this.object = object;
    }

    public void setSignatureValue(final SignatureValueType signatureValue)
    {
        this.signatureValue = signatureValue;
    }

    public void setSignedInfo(final SignedInfoType signedInfo)
    {
        this.signedInfo = signedInfo;
    }
}
