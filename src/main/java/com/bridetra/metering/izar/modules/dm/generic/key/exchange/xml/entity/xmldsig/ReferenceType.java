/*
 * Describes one signed reference: where the data is (URI), an optional chain of transforms, and
 * the digest method and value computed over that data. SignedInfoType keeps a list of these, and
 * each one points down to TransformsType and DigestMethodType. All attributes are optional, but
 * DigestMethod and DigestValue are required, so reading fails when either child is absent. Output
 * order is Transforms, DigestMethod, DigestValue for elements, and URI, Id, Type for attributes.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ReferenceType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(elements = {"Transforms","DigestMethod","DigestValue"},
        attributes = {"URI","Id","Type"})
public class ReferenceType {

    @Attribute(name="URI", required=false)
    private String uri;

    @Attribute(name="Id", required=false)
    private String id;

    @Attribute(name="Type", required=false)
    private String type;

    // Null when the input has no Transforms element; in that case no transform chain is recorded
    // for this reference.
    @Element(name="Transforms", required=false)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private TransformsType transforms;

    @Element(name="DigestMethod", required=true)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private DigestMethodType digestMethod;

    // The digest text is kept as read; it is never recomputed or compared here.
    @Element(name="DigestValue", required=true)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private String digestValue;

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
