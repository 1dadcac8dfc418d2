/*
 * Maps a complete signature element: the required SignedInfo and SignatureValue, an optional
 * KeyInfo and any number of Object elements, written in that order after the optional Id
 * attribute. SignedInfoType and KeyInfoType come from this package, while SignatureValueType and
 * ObjectType are imported from another xmldsig entity package, so changes there reach this mapping
 * too. Reading fails when SignedInfo or SignatureValue is missing.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmldsig;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.ObjectType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.SignatureValueType;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="SignatureType")
@Order(attributes={"Id"}, elements={"SignedInfo", "SignatureValue", "KeyInfo", "Object"})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class SignatureType {
    @Attribute(name="Id", required=false)
    private String id;
    
    @Element(name="SignedInfo", required=true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private SignedInfoType signedInfo;

    @Element(name="SignatureValue", required=true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private SignatureValueType signatureValue;

    @Element(name="KeyInfo", required=false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private KeyInfoType keyInfo;

    // Inline means each ObjectType is written as its own Object element directly inside the
    // signature, with no wrapping list element; having no Object elements is allowed.
    @ElementList(inline=true, entry="Object", name="Object", required=false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private List<ObjectType> object;
    
    public String getId(){
        return id;
    }
    
    public KeyInfoType getKeyInfo() {
        return keyInfo;
    }
    
    // Creates the list lazily, so it never returns null, even after setObject(null), and callers
    // can add entries to the returned list directly.
    public List<ObjectType> getObject() {
        if(object == null) {
            object = new ArrayList<ObjectType>();
        }
        return object;
    }
    
    public SignatureValueType getSignatureValue() {
        return signatureValue;
    }
    
    public SignedInfoType getSignedInfo() {
        return signedInfo;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public void setKeyInfo(KeyInfoType keyInfo) {
        this.keyInfo = keyInfo;
    }
    
    public void setObject(List<ObjectType> object) {
        this.object = object;
    }
    
    public void setSignatureValue(SignatureValueType signatureValue) {
        this.signatureValue = signatureValue;
    }
    
    public void setSignedInfo(SignedInfoType signedInfo) {
        this.signedInfo = signedInfo;
    }
}
