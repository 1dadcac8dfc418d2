/*
 * Maps a RetrievalMethod, which points to key information held elsewhere by a URI and type. Every
 * field is optional, so an empty element reads with all three fields null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = { "URI", "Type" }, elements = { "Transforms" })
@Root(name = "RetrievalMethodType")
public class RetrievalMethodType {

    // Optional Transforms child; it stays null when absent.
    @Element(name = "Transforms", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private TransformsType transforms;
    @Attribute(name = "Type", required = false)
    private String type;
    // Unqualified attribute, written before Type per the Order list.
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
