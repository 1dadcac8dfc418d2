/*
 * Points to key information held elsewhere, using an optional URI and Type together with an
 * optional Transforms chain to apply. KeyInfoType embeds it as its RetrievalMethod child.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "RetrievalMethodType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(elements = {"Transforms"}, attributes = {"URI","Type"})
public class RetrievalMethodType {

    // Both attributes are optional, so either may be null after reading; @Order writes URI before
    // Type.
    @Attribute(name="URI", required=false)
    private String uri;

    @Attribute(name="Type", required=false)
    private String type;

    // Uses the same TransformsType as ReferenceType, so the same structure of Transform lists
    // applies here.
    @Element(name="Transforms", required=false)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private TransformsType transforms;

    public TransformsType getTransforms() {
        return transforms;
    }

    public String getType() {
        return type;
    }

    public String getUri() {
        return uri;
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
