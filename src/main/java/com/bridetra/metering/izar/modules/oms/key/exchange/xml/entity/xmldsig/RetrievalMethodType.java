/*
 * Maps a retrieval method element with the Simple framework: optional URI and Type attributes plus
 * an optional Transforms child, which reuses the same TransformsType as ReferenceType. Nothing
 * here is required, so reading accepts any of them being absent and null fields are left out when
 * writing.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The entity class according the XMLSIG specification for an element "RetrievalMethod".
 *
 */
@Root(name="RetrievalMethodType")
@Order(attributes={"URI", "Type"}, elements={"Transforms"})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class RetrievalMethodType {
    @Attribute(name="URI", required=false)
    private String uri;

    @Attribute(name="Type", required=false)
    private String type;

    // Null means the Transforms child is omitted when writing.
    @Element(name="Transforms", required=false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private TransformsType transforms;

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
}
