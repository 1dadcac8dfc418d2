/*
 * Maps one Reference from an XML Signature, which names the signed data and records its digest.
 * The digest method and digest value are required children, while the Transforms child and the
 * URI, Id and Type attributes are optional. Reading fails if either required child is missing, or
 * if the digest method lacks its own required Algorithm attribute.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Attributes are written as URI, Id, Type and the children as Transforms, DigestMethod,
 * DigestValue, regardless of field order.
 */
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = { "URI", "Id", "Type" }, elements = { "Transforms", "DigestMethod", "DigestValue" })
@Root(name = "ReferenceType")
public class ReferenceType {

    // Required child; its Algorithm attribute is required too, so both must be present for the
    // reference to read.
    @Element(name = "DigestMethod", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private DigestMethodType digestMethod;
    // Required text of the digest, held unparsed; no digest is computed or checked here.
    @Element(name = "DigestValue", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String digestValue;
    @Attribute(name = "Id", required = false)
    private String id;
    // Optional; null when the reference has no Transforms element.
    @Element(name = "Transforms", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private TransformsType transforms;
    @Attribute(name = "Type", required = false)
    private String type;
    // Optional and unqualified; it stays null when the attribute is absent.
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

    // May return null, since URI is not required.
    public String getUri() {
        return uri;
    }

    public void setDigestMethod(DigestMethodType digestMethod) {
        this.digestMethod = digestMethod;
    }

    public void setDigestValue(String digestValue) {
        this.digestValue = digestValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTransforms(TransformsType transforms) {
        this.transforms = transforms;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
