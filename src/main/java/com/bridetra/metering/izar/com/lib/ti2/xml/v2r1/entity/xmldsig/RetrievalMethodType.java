/*
 * Maps a pointer to key information held elsewhere, given by URI and Type attributes plus an
 * optional chain of transforms; KeyInfoType embeds it as RetrievalMethod. It reuses
 * TransformsType, the same structure that ReferenceType uses.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "RetrievalMethodType")
@Order(attributes = {
        "URI",
        "Type"
}, elements = {"Transforms"})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class RetrievalMethodType {
    // Every member is optional, so an empty RetrievalMethod element reads back as an instance with
    // all three fields null.
    @Element(name = "Transforms", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private TransformsType transforms;
    @Attribute(name = "Type", required = false)
    private String type;
    @Attribute(name = "URI", required = false)
    private String uri;

    public TransformsType getTransforms() {
        return transforms;
    }

    public String getType() {
        return type;
    }

    public String getUri() {
        return uri;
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
