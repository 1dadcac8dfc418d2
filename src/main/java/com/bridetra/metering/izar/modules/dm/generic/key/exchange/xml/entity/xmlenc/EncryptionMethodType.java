package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmlenc;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Algorithm is required: a read fails without the attribute, and a write fails while it is null.
 * The identifier is stored as given and not checked here.
 */
@Root(name = "EncryptionMethodType")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = {"Algorithm"}, elements = {"KeySize", "OAEPparams"})
public class EncryptionMethodType {

    @Attribute(name = "Algorithm", required = true)
    private String algorithm;
    // Kept as text rather than a number, so no range or format check happens on read. Callers that
    // parse it must handle non-numeric content.
    @Element(name = "KeySize", required = false)
    @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
    private String keySize;
    // The raw element text is carried unchanged and written after KeySize.
    @Element(name = "OAEPparams", required = false)
    @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
    private String oaePparams;

    /**
     * Gets the value of the algorithm property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getAlgorithm() {
        return algorithm;
    }

    /**
     * Gets the value of the keySize property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getKeySize() {
        return keySize;
    }

    /**
     * Gets the value of the oaePparams property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getOaePparams() {
        return oaePparams;
    }

    /**
     * Sets the value of the algorithm property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAlgorithm(String value) {
        this.algorithm = value;
    }

    /**
     * Sets the value of the keySize property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setKeySize(String value) {
        this.keySize = value;
    }

    /**
     * Sets the value of the oaePparams property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOaePparams(String value) {
        this.oaePparams = value;
    }

}
