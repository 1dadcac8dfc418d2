package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import java.math.BigInteger;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Header of a delivery note. The number and date are attributes; the carrier count and contact
 * names are elements.
 */
@Root(name = "Lieferkopf")
@Namespace(reference = "http://localhost/ELS21")
@Order(attributes = { "Lieferscheinnummer", "Lieferscheindatum" },
        elements = { "AnzahlLadungstraeger", "AnsprechpartnerTechnik", "AnsprechpartnerKaufmaennisch", "AnsprechpartnerLogistik" })
public class Lieferkopf
{
    // Both attributes are required, so reading a header without either one fails. No format is
    // checked here.
    @Attribute(name = "Lieferscheinnummer", required = true)
    private String lieferscheinnummer;

    // Kept as plain text. No date parsing or validation happens in this class.
    @Attribute(name = "Lieferscheindatum", required = true)
    private String lieferscheindatum;

    // Required. BigInteger accepts any integer text, and this class checks no range or sign.
    // Decimal text does not parse.
    @Element(name = "AnzahlLadungstraeger", required = true)
    @Namespace(reference = "http://localhost/ELS21")
    private BigInteger anzahlLadungstraeger;

    // The contacts are optional and are null when absent from the document.
    @Element(name = "AnsprechpartnerTechnik", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private String ansprechpartnerTechnik;

    @Element(name = "AnsprechpartnerKaufmaennisch", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private String ansprechpartnerKaufmaennisch;

    @Element(name = "AnsprechpartnerLogistik", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private String ansprechpartnerLogistik;

    /**
     * Gets the value of the ansprechpartnerKaufmaennisch property.
     * 
     * @return
     *            possible object is
     *            {@link String }
     *            
     */
    public String getAnsprechpartnerKaufmaennisch() {
        return ansprechpartnerKaufmaennisch;
    }

    /**
     * Gets the value of the ansprechpartnerLogistik property.
     * 
     * @return
     *            possible object is
     *            {@link String }
     *            
     */
    public String getAnsprechpartnerLogistik() {
        return ansprechpartnerLogistik;
    }

    /**
     * Gets the value of the ansprechpartnerTechnik property.
     * 
     * @return
     *            possible object is
     *            {@link String }
     *            
     */
    public String getAnsprechpartnerTechnik() {
        return ansprechpartnerTechnik;
    }

    /**
     * Gets the value of the anzahlLadungstraeger property.
     * 
     * @return
     *            possible object is
     *            {@link BigInteger }
     *            
     */
    public BigInteger getAnzahlLadungstraeger() {
        return anzahlLadungstraeger;
    }

    /**
     * Gets the value of the lieferscheindatum property.
     * 
     * @return
     *            possible object is
     *            {@link String }
     *            
     */
    public String getLieferscheindatum() {
        return lieferscheindatum;
    }

    /**
     * Gets the value of the lieferscheinnummer property.
     * 
     * @return
     *            possible object is
     *            {@link String }
     *            
     */
    public String getLieferscheinnummer() {
        return lieferscheinnummer;
    }

    /**
     * Sets the value of the ansprechpartnerKaufmaennisch property.
     * 
     * @param value
     *                allowed object is
     *                {@link String }
     *                
     */
    public void setAnsprechpartnerKaufmaennisch(String value) {
        this.ansprechpartnerKaufmaennisch = value;
    }

    /**
     * Sets the value of the ansprechpartnerLogistik property.
     * 
     * @param value
     *                allowed object is
     *                {@link String }
     *                
     */
    public void setAnsprechpartnerLogistik(String value) {
        this.ansprechpartnerLogistik = value;
    }

    /**
     * Sets the value of the ansprechpartnerTechnik property.
     * 
     * @param value
     *                allowed object is
     *                {@link String }
     *                
     */
    public void setAnsprechpartnerTechnik(String value) {
        this.ansprechpartnerTechnik = value;
    }

    /**
     * Sets the value of the anzahlLadungstraeger property.
     * 
     * @param value
     *                allowed object is
     *                {@link BigInteger }
     *                
     */
    public void setAnzahlLadungstraeger(BigInteger value) {
        this.anzahlLadungstraeger = value;
    }

    /**
     * Sets the value of the lieferscheindatum property.
     * 
     * @param value
     *                allowed object is
     *                {@link String }
     *                
     */
    public void setLieferscheindatum(String value) {
        this.lieferscheindatum = value;
    }

    /**
     * Sets the value of the lieferscheinnummer property.
     * 
     * @param value
     *                allowed object is
     *                {@link String }
     *                
     */
    public void setLieferscheinnummer(String value) {
        this.lieferscheinnummer = value;
    }

}
