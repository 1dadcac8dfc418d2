/*
 * Maps the top-level signature structure for Simple XML: the signed info, the signature value,
 * optional key information and any number of Object children, written in that order because of
 * @Order. SignedInfo and SignatureValue are required, so reading fails if either is absent and
 * writing fails while either is null. The Object list is inline, so each entry appears as a
 * sibling Object element with no wrapping element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.xmldsig;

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
@Order(attributes = {"Id"}, elements = {
        "SignedInfo",
        "SignatureValue",
        "KeyInfo",
        "Object"
})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class SignatureType {
    @Attribute(name = "Id", required = false)
    private String id;
    @Element(name = "KeyInfo", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private KeyInfoType keyInfo;
    // Optional inline list; the field can stay null when no Object child is present, which is why
    // getObject creates a list on demand.
    @ElementList(inline = true, entry = "Object", name = "Object", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private List<ObjectType> object;
    @Element(name = "SignatureValue", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private SignatureValueType signatureValue;
    @Element(name = "SignedInfo", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private SignedInfoType signedInfo;

    public String getId() {
        return id;
    }

    public KeyInfoType getKeyInfo() {
        return keyInfo;
    }

    // Creates and stores an empty list on the first call when none is set, so callers can add
    // entries to the returned list directly and those entries are serialized.
    public List<ObjectType> getObject() {
        if (object == null)
            object = new ArrayList<>();
        return this.object;
    }

    public SignatureValueType getSignatureValue() {
        return signatureValue;
    }

    public SignedInfoType getSignedInfo() {
        return signedInfo;
    }

    public void setId(String value) {
        this.id = value;
    }

    public void setKeyInfo(KeyInfoType value) {
        this.keyInfo = value;
    }

    public void setObject(List<ObjectType> value) {
        this.object = value;
    }

    public void setSignatureValue(SignatureValueType value) {
        this.signatureValue = value;
    }

    public void setSignedInfo(SignedInfoType value) {
        this.signedInfo = value;
    }

}
