package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmlenc;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * URI is a required attribute: a read fails without it, and a write fails while uri is null.
 * Transforms may be absent.
 */
@Root(name = "CipherReferenceType")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = {"URI"}, elements = {"Transforms"})
public class CipherReferenceType {

    // This element is in the xmlenc namespace, while its Transform entries use the xmldsig
    // namespace; see TransformsType.
    @Element(name = "Transforms", required = false)
    @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
    private TransformsType transforms;
    // Has no @Namespace, so the attribute is written unqualified.
    @Attribute(name = "URI", required = true)
    private String uri;

    /**
     * Gets the value of the transforms property.
     *
     * @return possible object is
     *         {@link TransformsType }
     *
     */
    public TransformsType getTransforms() {
        return transforms;
    }

    /**
     * Gets the value of the uri property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getUri() {
        return uri;
    }

    /**
     * Sets the value of the transforms property.
     *
     * @param value
     *     allowed object is
     *     {@link TransformsType }
     *
     */
    public void setTransforms(TransformsType value) {
        this.transforms = value;
    }

    /**
     * Sets the value of the uri property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setUri(String value) {
        this.uri = value;
    }

}
