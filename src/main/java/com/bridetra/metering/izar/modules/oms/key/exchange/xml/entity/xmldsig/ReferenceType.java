/*
 * Maps one signature reference element to and from XML with the Simple framework: three optional
 * attributes, an optional Transforms block, and a mandatory digest method and digest value. The
 * @Order annotation writes URI, Id and Type, then Transforms, DigestMethod and DigestValue,
 * whatever the field order below. Each field lives in the namespace given by @Namespace. The @Root
 * name applies only when this object is the document root; otherwise the parent's field annotation
 * names the element.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The entity class according the XMLSIG specification for an element "Reference".
 *
 */
@Root(name="ReferenceType")
@Order(attributes={"URI", "Id", "Type"}, elements={"Transforms", "DigestMethod", "DigestValue"})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class ReferenceType {
    @Attribute(name="Id", required=false)
    private String id;
    
    @Attribute(name="URI", required=false)
    private String uri;

    @Attribute(name="Type", required=false)
    private String type;

    // Left null, no Transforms element is written; when present it comes before DigestMethod, as
    // @Order sets.
    @Element(name="Transforms", required=false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private TransformsType transforms;

    // Marked required, so reading a reference without DigestMethod or DigestValue fails, and both
    // must be set before writing.
    @Element(name="DigestMethod", required=true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private DigestMethodType digestMethod;

    // Held as the element's raw text; no decoding of the digest happens here.
    @Element(name="DigestValue", required=true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String digestValue;

    public DigestMethodType getDigestMethod() {
        return digestMethod;
    }
    
    public void setDigestMethod(DigestMethodType digestMethod) {
        this.digestMethod = digestMethod;
    }

    public String getDigestValue() {
        return digestValue;
    }
    
    public void setDigestValue(String digestValue) {
        this.digestValue = digestValue;
    }
    
    public TransformsType getTransforms() {
        return transforms;
    }
    
    public void setTransforms(TransformsType transforms) {
        this.transforms = transforms;
    }
    
    public String getType() {
        return type;
    }
    
    public void setType(String type) {
        this.type = type;
    }
    
    public String getUri() {
        return uri;
    }
    
    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
