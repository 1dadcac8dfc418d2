package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Root element for one load carrier. A carrier can hold nested carriers of the same type, so a
 * delivery is read as a tree. The shown code puts no limit on its depth.
 */
@Root(name = "Ladungstraeger")
@Namespace(reference = "http://localhost/ELS21")
@Order(attributes = { "RFID-Identifikation", "Ladungstraegernummer" },
        elements = { "LadungstraegerArt", "ArtikelTypID", "TrackingNummer", "WEBSeiteTrackingNummer", "Gewicht",
                     "Ladungstraeger", "Geraeteposition", "ZubehoerOhneIdentnummer" })
public class Ladungstraeger
{
    // The attributes carry no @Namespace, so they are written unqualified. The child elements are
    // qualified with the ELS21 namespace.
    @Attribute(name = "Ladungstraegernummer", required = false)
    private String ladungstraegernummer;

    @Attribute(name = "RFID-Identifikation", required = false)
    private String rfidIdentifikation;

    @Element(name = "ArtikelTypID", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private String artikelTypID;

    // Null when the element is absent. No unit or range is checked here.
    @Element(name = "Gewicht", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private Double gewicht;

    // This is the only mandatory child, and reading a carrier without LadungstraegerArt fails. Its
    // text must equal one of the LadungstraegerArt constant names.
    @Element(name = "LadungstraegerArt", required = true)
    @Namespace(reference = "http://localhost/ELS21")
    private LadungstraegerArt ladungstraegerArt;

    @Element(name = "TrackingNummer", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private String trackingNummer;

    // Inline list: each accessory is written as its own ZubehoerOhneIdentnummer element directly
    // inside the carrier, with no wrapper element. The field stays null after reading when there
    // are none.
    @ElementList(name = "ZubehoerOhneIdentnummer", entry = "ZubehoerOhneIdentnummer", inline = true, required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private List<ZubehoerOhneIdentnummer> zubehoerOhneIdentnummer;

    @Element(name = "WEBSeiteTrackingNummer", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private String webSeiteTrackingNummer;

    @ElementList(name = "Geraeteposition", entry = "Geraeteposition", inline = true, required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private List<Geraeteposition> geraeteposition;

    // Recursive inline list of child carriers. Each one is written as a nested Ladungstraeger
    // element with its own required LadungstraegerArt.
    @ElementList(name = "Ladungstraeger", entry = "Ladungstraeger", inline = true, required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private List<Ladungstraeger> ladungstraeger;

    /**
     * Gets the value of the artikelTypID property.
     * 
     * @return
     *            possible object is
     *            {@link String }
     *            
     */
    public String getArtikelTypID() {
        return artikelTypID;
    }

    /**
     * Gets the value of the geraeteposition property.
     * 
     *      The list is created on first access and returned
     *      directly. For example, to add
     *      a new item, do as follows:
     *      <pre>
     *         getGeraeteposition().add(newItem);
     *      </pre>
     */
    public List<Geraeteposition> getGeraeteposition() {
        // Creates an empty list on first access so callers can add items directly. The field
        // itself is returned, so changes to the list show up in the written document.
        if (geraeteposition == null) {
            geraeteposition = new ArrayList<Geraeteposition>();
        }
        return this.geraeteposition;
    }

    /**
     * Gets the value of the gewicht property.
     * 
     * @return
     *            possible object is
     *            {@link Double }
     *            
     */
    public Double getGewicht() {
        return gewicht;
    }

    /**
     * Gets the value of the ladungstraeger property.
     * 
     *      The list is created on first access and returned
     *      directly. For example, to add
     *      a new item, do as follows:
     *      <pre>
     *         getLadungstraeger().add(newItem);
     *      </pre>
     */
    public List<Ladungstraeger> getLadungstraeger() {
        // Created lazily like the other lists. Children added through the returned list are
        // written as nested carriers.
        if (ladungstraeger == null) {
            ladungstraeger = new ArrayList<Ladungstraeger>();
        }
        return this.ladungstraeger;
    }

    /**
     * Gets the value of the ladungstraegerArt property.
     * 
     * @return
     *            possible object is
     *            {@link LadungstraegerArt }
     *            
     */
    public LadungstraegerArt getLadungstraegerArt() {
        return ladungstraegerArt;
    }

    /**
     * Gets the value of the ladungstraegernummer property.
     * 
     * @return
     *            possible object is
     *            {@link String }
     *            
     */
    public String getLadungstraegernummer() {
        return ladungstraegernummer;
    }

    /**
     * Gets the value of the rfidIdentifikation property.
     * 
     * @return
     *            possible object is
     *            {@link String }
     *            
     */
    public String getRfidIdentifikation() {
        return rfidIdentifikation;
    }

    /**
     * Gets the value of the trackingNummer property.
     * 
     * @return
     *            possible object is
     *            {@link String }
     *            
     */
    public String getTrackingNummer() {
        return trackingNummer;
    }

    /**
     * Gets the value of the webSeiteTrackingNummer property.
     * 
     * @return
     *            possible object is
     *            {@link String }
     *            
     */
    public String getWebSeiteTrackingNummer() {
        return webSeiteTrackingNummer;
    }

    /**
     * Gets the value of the zubehoerOhneIdentnummer property.
     * 
     *      The list is created on first access and returned
     *      directly. For example, to add
     *      a new item, do as follows:
     *      <pre>
     *         getZubehoerOhneIdentnummer().add(newItem);
     *      </pre>
     */
    public List<ZubehoerOhneIdentnummer> getZubehoerOhneIdentnummer() {
        // Created lazily, and the returned list is the field itself.
        if (zubehoerOhneIdentnummer == null) {
            zubehoerOhneIdentnummer = new ArrayList<ZubehoerOhneIdentnummer>();
        }
        return this.zubehoerOhneIdentnummer;
    }

    /**
     * Sets the value of the artikelTypID property.
     * 
     * @param value
     *                allowed object is
     *                {@link String }
     *                
     */
    public void setArtikelTypID(String value) {
        this.artikelTypID = value;
    }

    /**
     * Sets the value of the geraeteposition property.
     * 
     * @param value
     *                allowed object is
     *                {@link List } of {@link Geraeteposition }
     *                
     */
    public void setGeraeteposition(List<Geraeteposition> value) {
        // Stores the given reference without copying, so later changes to the caller's list are
        // written too. Passing null makes the next getter call create a fresh empty list.
        this.geraeteposition = value;
    }

    /**
     * Sets the value of the gewicht property.
     * 
     * @param value
     *                allowed object is
     *                {@link Double }
     *                
     */
    public void setGewicht(Double value) {
        this.gewicht = value;
    }

    /**
     * Sets the value of the ladungstraeger property.
     * 
     * @param value
     *                allowed object is
     *                {@link List } of {@link Ladungstraeger }
     *                
     */
    public void setLadungstraeger(List<Ladungstraeger> value) {
        // Keeps the caller's list as is. Null lets the getter create a new empty list later.
        this.ladungstraeger = value;
    }

    /**
     * Sets the value of the ladungstraegerArt property.
     * 
     * @param value
     *                allowed object is
     *                {@link LadungstraegerArt }
     *                
     */
    public void setLadungstraegerArt(LadungstraegerArt value) {
        this.ladungstraegerArt = value;
    }

    /**
     * Sets the value of the ladungstraegernummer property.
     * 
     * @param value
     *                allowed object is
     *                {@link String }
     *                
     */
    public void setLadungstraegernummer(String value) {
        this.ladungstraegernummer = value;
    }

    /**
     * Sets the value of the rfidIdentifikation property.
     * 
     * @param value
     *                allowed object is
     *                {@link String }
     *                
     */
    public void setRfidIdentifikation(String value) {
        this.rfidIdentifikation = value;
    }

    /**
     * Sets the value of the trackingNummer property.
     * 
     * @param value
     *                allowed object is
     *                {@link String }
     *                
     */
    public void setTrackingNummer(String value) {
        this.trackingNummer = value;
    }

    /**
     * Sets the value of the webSeiteTrackingNummer property.
     * 
     * @param value
     *                allowed object is
     *                {@link String }
     *                
     */
    public void setWebSeiteTrackingNummer(String value) {
        this.webSeiteTrackingNummer = value;
    }

    /**
     * Sets the value of the zubehoerOhneIdentnummer property.
     * 
     * @param value
     *                allowed object is
     *                {@link List } of {@link ZubehoerOhneIdentnummer }
     *                
     */
    public void setZubehoerOhneIdentnummer(List<ZubehoerOhneIdentnummer> value) {
        // Keeps the reference without copying. Null restores lazy creation.
        this.zubehoerOhneIdentnummer = value;
    }

}
