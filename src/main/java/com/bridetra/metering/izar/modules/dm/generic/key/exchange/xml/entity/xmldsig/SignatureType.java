/*
 * Root of a signature tree for Simple XML binding. It ties together the description of the signed
 * content (SignedInfo), the signature value, optional key information and any number of Object
 * entries. SignedInfo and SignatureValue are required, so reading fails without them, while
 * KeyInfo and Object may be missing. SignatureValueType and ObjectType come from a separate
 * xmldsig package, so changes there also change this mapping. Output order is SignedInfo,
 * SignatureValue, KeyInfo, then the Objects.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmldsig;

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
@Order(elements = {"SignedInfo","SignatureValue","KeyInfo","Object"}, attributes = {"Id"})
public class SignatureType {

    @Attribute(name="Id", required=false)
    private String id;

    @Element(name="KeyInfo", required=false)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private KeyInfoType keyInfo;

    // This is an inline list: each Object element sits directly under the signature with no
    // wrapping element, and having no Object at all is allowed.
    @ElementList(entry="Object", name="Object", required=false, inline=true)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private List<ObjectType> object;

    @Element(name="SignatureValue", required=true)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private SignatureValueType signatureValue;

    @Element(name="SignedInfo", required=true)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private SignedInfoType signedInfo;

    public String getId() {
        return id;
    }

    public KeyInfoType getKeyInfo() {
        return keyInfo;
    }

    // Creates an empty list on first access when none was read or set, so callers never get null.
    // The returned list is the stored field itself, so entries added to it stay on this object.
    public List<ObjectType> getObject() {
        if (object==null) {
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
