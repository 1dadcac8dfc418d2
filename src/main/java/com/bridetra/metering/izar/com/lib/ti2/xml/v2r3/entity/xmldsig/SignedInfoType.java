/*
 * Binds the SignedInfo element of an XML Signature. It holds a required CanonicalizationMethod and
 * SignatureMethod, at least one Reference child when read, and an optional Id attribute. When
 * written, the elements appear in the order CanonicalizationMethod, SignatureMethod, Reference,
 * whatever the field order. The Reference list is made on first access by its getter.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmldsig;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SignedInfoType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {"Id"}, elements = {"CanonicalizationMethod", "SignatureMethod", "Reference"})
public class SignedInfoType
{
    // Required, so reading a SignedInfo without CanonicalizationMethod fails.
    @Element(name = "CanonicalizationMethod", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private CanonicalizationMethodType canonicalizationMethod;

    @Attribute(name = "Id", required = false)
    private String id;

    // Inline list: each ReferenceType becomes its own Reference element directly under SignedInfo.
    // Because it is required, reading a SignedInfo with no Reference child fails.
    @ElementList(entry = "Reference", inline = true, name = "Reference", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private List<ReferenceType> reference;

    // Required, and the nested SignatureMethodType in turn requires its Algorithm attribute.
    @Element(name = "SignatureMethod", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private SignatureMethodType signatureMethod;

    //--------------------------------------------------------------------------
    // Getter
    //--------------------------------------------------------------------------
    public CanonicalizationMethodType getCanonicalizationMethod()
    {
        return canonicalizationMethod;
    }

    public String getId()
    {
        return id;
    }

    public List<ReferenceType> getReference()
    {
        // Creates and keeps an empty ArrayList when none is set, so the caller always gets a list
        // it can add to. For example, adding two references yields two Reference elements on
        // output.
        if (this.reference == null)
        {
            this.reference = new ArrayList<ReferenceType>();
        }
        return this.reference;
    }

    public SignatureMethodType getSignatureMethod()
    {
        return signatureMethod;
    }

    //--------------------------------------------------------------------------
    // Setter
    //--------------------------------------------------------------------------
    public void setCanonicalizationMethod(final CanonicalizationMethodType canonicalizationMethod)
    {
        this.canonicalizationMethod = canonicalizationMethod;
    }

    public void setId(final String id)
    {
        this.id = id;
    }

    public void setReference(final List<ReferenceType> reference)
    {
        // Keeps the caller's list reference; null makes the next getReference call start a new
        // empty list.
        this.reference = reference;
    }

    public void setSignatureMethod(final SignatureMethodType signatureMethod)
    {
        this.signatureMethod = signatureMethod;
    }
}
