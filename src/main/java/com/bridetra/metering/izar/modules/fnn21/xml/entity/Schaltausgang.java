package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import java.math.BigInteger;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Schaltausgang")
@Namespace(reference = "http://localhost/ELS21")
@Order(attributes = "SchaltausgangsType", elements = { "Strom", "Spannug", "Schaltleistung" })
public class Schaltausgang
{
    // Optional attribute whose text must equal a SchaltausgangsTyp constant name. The attribute
    // name SchaltausgangsType differs from the enum's root name and must stay as written.
    @Attribute(name = "SchaltausgangsType", required = false)
    private SchaltausgangsTyp schaltausgangsType;

    // Integer values only, so decimal text fails to parse into BigInteger. No unit or range is
    // applied here.
    @Element(name = "Strom", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private BigInteger strom;

    // The XML name is Spannug exactly as written. Elements spelled any other way are not matched.
    @Element(name = "Spannug", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private BigInteger spannug;

    @Element(name = "Schaltleistung", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private BigInteger schaltleistung;

    /**
     * Gets the value of the schaltausgangsType property.
     * 
     * @return
     *            possible object is
     *            {@link SchaltausgangsTyp }
     *            
     */
    public SchaltausgangsTyp getSchaltausgangsType() {
        return schaltausgangsType;
    }

    /**
     * Gets the value of the schaltleistung property.
     * 
     * @return
     *            possible object is
     *            {@link BigInteger }
     *            
     */
    public BigInteger getSchaltleistung() {
        return schaltleistung;
    }

    /**
     * Gets the value of the spannug property.
     * 
     * @return
     *            possible object is
     *            {@link BigInteger }
     *            
     */
    public BigInteger getSpannug() {
        return spannug;
    }

    /**
     * Gets the value of the strom property.
     * 
     * @return
     *            possible object is
     *            {@link BigInteger }
     *            
     */
    public BigInteger getStrom() {
        return strom;
    }

    /**
     * Sets the value of the schaltausgangsType property.
     * 
     * @param value
     *                allowed object is
     *                {@link SchaltausgangsTyp }
     *                
     */
    public void setSchaltausgangsType(SchaltausgangsTyp value) {
        this.schaltausgangsType = value;
    }

    /**
     * Sets the value of the schaltleistung property.
     * 
     * @param value
     *                allowed object is
     *                {@link BigInteger }
     *                
     */
    public void setSchaltleistung(BigInteger value) {
        this.schaltleistung = value;
    }

    /**
     * Sets the value of the spannug property.
     * 
     * @param value
     *                allowed object is
     *                {@link BigInteger }
     *                
     */
    public void setSpannug(BigInteger value) {
        this.spannug = value;
    }

    /**
     * Sets the value of the strom property.
     * 
     * @param value
     *                allowed object is
     *                {@link BigInteger }
     *                
     */
    public void setStrom(BigInteger value) {
        this.strom = value;
    }

}
