/*
 * Maps one signed reference for Simple XML: which data is covered (the URI, Type and Id
 * attributes), the optional transforms applied to it, and the digest method and digest value that
 * go with it. SignedInfoType holds a list of these. The fields are declared in a different order
 * from the @Order list, and output follows @Order, so attributes come out as URI, Id, Type and
 * elements as Transforms, DigestMethod, DigestValue.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ReferenceType")
@Order(attributes = {
        "URI",
        "Id",
        "Type"
}, elements = {
        "Transforms",
        "DigestMethod",
        "DigestValue"
})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class ReferenceType {
    // DigestMethod and DigestValue are both required; a reference missing either fails to read,
    // and one with either set to null fails to write.
    @Element(name = "DigestMethod", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private DigestMethodType digestMethod;
    @Element(name = "DigestValue", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String digestValue;
    @Attribute(name = "Id", required = false)
    private String id;
    @Element(name = "Transforms", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private TransformsType transforms;
    @Attribute(name = "Type", required = false)
    private String type;
    // URI, like Type and Id, is optional and stays null when the attribute is absent.
    @Attribute(name = "URI", required = false)
    private String uri;

    public DigestMethodType getDigestMethod() {
        return digestMethod;
    }

    public String getDigestValue() {
        return digestValue;
    }

    public String getId() {
        return id;
    }

    public TransformsType getTransforms() {
        return transforms;
    }

    public String getType() {
        return type;
    }

    public String getUri() {
        return uri;
    }

    public void setDigestMethod(DigestMethodType value) {
        this.digestMethod = value;
    }

    public void setDigestValue(String value) {
        this.digestValue = value;
    }

    public void setId(String value) {
        this.id = value;
    }

    public void setTransforms(TransformsType value) {
        this.transforms = value;
    }

    public void setType(String value) {
        this.type = value;
    }

    public void setUri(String value) {
        this.uri = value;
    }

}
