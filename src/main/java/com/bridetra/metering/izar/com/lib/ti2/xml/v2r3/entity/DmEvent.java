package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Native Event.<p>
 *
 * <p>Java class for DmEvent.
 * <pre>
 *   &lt;complexType name="DmEvent"&gt;
 *     &lt;attribute name="evTime" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;attribute name="evID" use="required" type="{http://www.w3.org/2001/XMLSchema}int" /&gt;
 *     &lt;attribute name="evLevel" type="{http://www.w3.org/2001/XMLSchema}byte" /&gt;
 *     &lt;attribute name="evSource" type="{http://www.w3.org/2001/XMLSchema}byte" /&gt;
 *     &lt;attribute name="evDomain" type="{http://www.w3.org/2001/XMLSchema}int" /&gt;
 *     &lt;attribute name="evText" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *   &lt;/complexType&gt;
 * </pre>
 *
 */
@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = { "evID", "evLevel", "evSource", "evTime", "evDomain",
        "evText" }, elements = {})
@Root(name = "DmEvent")
public class DmEvent {

    // Optional int, boxed so an absent attribute stays null and is omitted again when writing.
    @Attribute(name = "evDomain", required = false)
    private Integer evDomain;

    // Required, so a missing evID, or one that is not an integer, fails reading.
    @Attribute(name = "evID", required = true)
    private Integer evID;

    // A Byte holds -128 to 127, so text such as "200" cannot be read into this field. It is boxed
    // so absence stays null.
    @Attribute(name = "evLevel", required = false)
    private Byte evLevel;

    // Same byte range and null handling as evLevel.
    @Attribute(name = "evSource", required = false)
    private Byte evSource;

    // Optional free text; null omits the attribute.
    @Attribute(name = "evText", required = false)
    private String evText;

    // Required, but kept as a string, so its time format is not checked here.
    @Attribute(name = "evTime", required = true)
    private String evTime;

    /**
     * Gets the value of the evDomain property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getEvDomain() {
        return evDomain;
    }

    /**
     * Gets the value of the evID property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getEvID() {
        return evID;
    }

    /**
     * Gets the value of the evLevel property.
     *
     * @return
     *     possible object is
     *     {@link Byte }
     *
     */
    public Byte getEvLevel() {
        return evLevel;
    }

    /**
     * Gets the value of the evSource property.
     *
     * @return
     *     possible object is
     *     {@link Byte }
     *
     */
    public Byte getEvSource() {
        return evSource;
    }

    /**
     * Gets the value of the evText property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getEvText() {
        return evText;
    }

    /**
     * Gets the value of the evTime property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getEvTime() {
        return evTime;
    }

    /**
     * Sets the value of the evDomain property.
     *
     * @param evDomain
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setEvDomain(Integer evDomain) {
        this.evDomain = evDomain;
    }

    /**
     * Sets the value of the evID property.
     *
     * @param evID
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setEvID(Integer evID) {
        this.evID = evID;
    }

    /**
     * Sets the value of the evLevel property.
     *
     * @param evLevel
     *     allowed object is
     *     {@link Byte }
     *
     */
    public void setEvLevel(Byte evLevel) {
        this.evLevel = evLevel;
    }

    /**
     * Sets the value of the evSource property.
     *
     * @param evSource
     *     allowed object is
     *     {@link Byte }
     *
     */
    public void setEvSource(Byte evSource) {
        this.evSource = evSource;
    }

    /**
     * Sets the value of the evText property.
     *
     * @param evText
     *     allowed object is
     *     {@link String }
     *
     */
    public void setEvText(String evText) {
        this.evText = evText;
    }

    /**
     * Sets the value of the evTime property.
     *
     * @param evTime
     *     allowed object is
     *     {@link String }
     *
     */
    public void setEvTime(String evTime) {
        this.evTime = evTime;
    }
}
