/*
 * Maps the signed-info block: the canonicalization method, the signature method and a list of
 * references, written in that order because of @Order, whatever the order in which the fields are
 * declared. SignatureType holds it as its required SignedInfo child.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.xmldsig;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SignedInfoType")
@Order(attributes = {"Id"}, elements = {
        "CanonicalizationMethod",
        "SignatureMethod",
        "Reference"
})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class SignedInfoType {
    // Both method children are required; reading fails if either is missing, and writing fails
    // while either is null.
    @Element(name = "CanonicalizationMethod", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private CanonicalizationMethodType canonicalizationMethod;
    @Attribute(name = "Id", required = false)
    private String id;
    // Inline list, so each ReferenceType appears as its own Reference element directly under
    // SignedInfo; it is marked required, unlike the Object list in SignatureType.
    @ElementList(inline = true, entry = "Reference", name = "Reference", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private List<ReferenceType> reference;
    @Element(name = "SignatureMethod", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private SignatureMethodType signatureMethod;

    public CanonicalizationMethodType getCanonicalizationMethod() {
        return canonicalizationMethod;
    }

    public String getId() {
        return id;
    }

    // Creates and stores an empty list when none is set, so callers can append references without
    // calling setReference first.
    public List<ReferenceType> getReference() {
        if (reference == null)
            reference = new ArrayList<>();
        return this.reference;
    }

    public SignatureMethodType getSignatureMethod() {
        return signatureMethod;
    }

    public void setCanonicalizationMethod(CanonicalizationMethodType value) {
        this.canonicalizationMethod = value;
    }

    public void setId(String value) {
        this.id = value;
    }

    public void setReference(List<ReferenceType> value) {
        this.reference = value;
    }

    public void setSignatureMethod(SignatureMethodType value) {
        this.signatureMethod = value;
    }

}
