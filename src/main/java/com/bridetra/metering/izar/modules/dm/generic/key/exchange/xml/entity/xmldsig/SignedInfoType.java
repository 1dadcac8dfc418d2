/*
 * Describes what is signed, bound to XML by Simple: the canonicalization method, the signature
 * method and at least one Reference entry. SignatureType holds it as its required SignedInfo
 * child. All three children are required when reading, while the Id attribute is optional. @Order
 * writes CanonicalizationMethod first, then SignatureMethod, then the References.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmldsig;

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
@Order(elements = {"CanonicalizationMethod","SignatureMethod","Reference"}, attributes = {"Id"})
public class SignedInfoType {

    @Attribute(name="Id", required=false)
    private String id;

    @Element(name="CanonicalizationMethod", required=true)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private CanonicalizationMethodType canonicalizationMethod;

    @Element(name="SignatureMethod", required=true)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private SignatureMethodType signatureMethod;

    // This is an inline list, so each Reference element appears directly under SignedInfo. Because
    // the list is required, an input with no Reference fails to read.
    @ElementList(entry="Reference", name="Reference", required=true, inline=true)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private List<ReferenceType> reference;

    public CanonicalizationMethodType getCanonicalizationMethod() {
        return canonicalizationMethod;
    }

    public String getId() {
        return id;
    }

    // Creates an empty list when the field is null, so the result is never null. The stored list
    // itself is returned, so entries added to it change this object.
    public List<ReferenceType> getReference() {
        if (reference==null) {
            reference = new ArrayList<ReferenceType>();
        }
        return reference;
    }

    public SignatureMethodType getSignatureMethod() {
        return signatureMethod;
    }

    public void setCanonicalizationMethod(CanonicalizationMethodType canonicalizationMethod) {
        this.canonicalizationMethod = canonicalizationMethod;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReference(List<ReferenceType> reference) {
        this.reference = reference;
    }

    public void setSignatureMethod(SignatureMethodType signatureMethod) {
        this.signatureMethod = signatureMethod;
    }
}
