/*
 * Maps the signed-info element: required CanonicalizationMethod and SignatureMethod children,
 * followed by one or more Reference children, plus an optional Id attribute. The field declaration
 * order differs from the output: @Order writes CanonicalizationMethod, then SignatureMethod, then
 * each Reference. Moving fields around therefore leaves the XML unchanged, while editing @Order
 * changes it.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmldsig;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="SignedInfoType")
@Order(attributes={"Id"}, elements={"CanonicalizationMethod", "SignatureMethod", "Reference"})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class SignedInfoType {

    @Element(name="CanonicalizationMethod", required=true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private CanonicalizationMethodType canonicalizationMethod;

    // Inline and required: each ReferenceType appears as a bare Reference element after
    // SignatureMethod, with no wrapper, and reading fails if none is present.
    @ElementList(inline=true, entry="Reference", name="Reference", required=true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private List<ReferenceType> reference;

    @Attribute(name="Id", required=false)
    private String id;

    @Element(name="SignatureMethod", required=true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private SignatureMethodType signatureMethod;

    public CanonicalizationMethodType getCanonicalizationMethod() {
        return canonicalizationMethod;
    }
    
    public String getId() {
        return id;
    }
    
    // Replaces a null list with a new empty one before returning, so adding to the result always
    // reaches this object's list.
    public List<ReferenceType> getReference() {
        if(reference == null) {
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
