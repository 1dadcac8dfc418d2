/*
 * Maps one Ladungstraeger element, and Simple XML binds its fields directly through their
 * annotations rather than through the accessors. Carriers can nest, because the Ladungstraeger
 * list holds children of this same type, so a tree of any depth reads and writes recursively.
 * Order fixes the output sequence: the attributes RFID-Identifikation then Ladungstraegernummer,
 * then the elements from LadungstraegerArt through ZubehoerOhneIdentnummer. Only LadungstraegerArt
 * is required, and every other value stays null when it is absent.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Ladungstraeger")
@Order(attributes = { "RFID-Identifikation", "Ladungstraegernummer" }, elements = { "LadungstraegerArt", "ArtikelTypID",
        "TrackingNummer", "WEBSeiteTrackingNummer", "Gewicht", "Ladungstraeger", "Geraeteposition",
        "ZubehoerOhneIdentnummer" })
@Namespace(reference = "http://localhost/ELS23")
public class Ladungstraeger {

    // Optional, so a missing ArtikelTypID leaves this null after reading, and nothing is written
    // while it is null.
    @Element(name = "ArtikelTypID", required = false)
    @Namespace(reference = "http://localhost/ELS23")
    private String artikelTypID;

    // Inline list, so each Geraeteposition entry sits directly under this element with no wrapper
    // element around the entries.
    @ElementList(entry = "Geraeteposition", inline = true, name = "Geraeteposition", required = false)
    @Namespace(reference = "http://localhost/ELS23")
    private List<Geraeteposition> geraeteposition;

    // Double rather than double, so an absent Gewicht stays null instead of turning into 0.0.
    @Element(name = "Gewicht", required = false)
    @Namespace(reference = "http://localhost/ELS23")
    private Double gewicht;

    // Self-referencing list that lets carriers nest; a child can hold its own children, and
    // reading recurses until no entries remain.
    @ElementList(entry = "Ladungstraeger", inline = true, name = "Ladungstraeger", required = false)
    @Namespace(reference = "http://localhost/ELS23")
    private List<Ladungstraeger> ladungstraeger;

    // The only required member: reading fails without it, and its text must equal a
    // LadungstraegerArt constant name.
    @Element(name = "LadungstraegerArt", required = true)
    @Namespace(reference = "http://localhost/ELS23")
    private LadungstraegerArt ladungstraegerArt;

    @Attribute(name = "Ladungstraegernummer", required = false)
    private String ladungstraegernummer;

    @Attribute(name = "RFID-Identifikation", required = false)
    private String rfidIdentifikation;

    @Element(name = "TrackingNummer", required = false)
    @Namespace(reference = "http://localhost/ELS23")
    private String trackingNummer;

    @Element(name = "WEBSeiteTrackingNummer", required = false)
    @Namespace(reference = "http://localhost/ELS23")
    private String webSeiteTrackingNummer;

    @ElementList(entry = "ZubehoerOhneIdentnummer", inline = true, name = "ZubehoerOhneIdentnummer", required = false)
    @Namespace(reference = "http://localhost/ELS23")
    private List<ZubehoerOhneIdentnummer> zubehoerOhneIdentnummer;

    public String getArtikelTypID() {
        return artikelTypID;
    }

    // Creates and stores an empty list on the first call, so callers can add positions to the
    // returned list, and later calls return that same list.
    public List<Geraeteposition> getGeraeteposition() {
        if (geraeteposition == null) {
            geraeteposition = new ArrayList<Geraeteposition>();
        }
        return this.geraeteposition;
    }

    public Double getGewicht() {
        return gewicht;
    }

    // Adding to this returned list is how child carriers are attached before writing.
    public List<Ladungstraeger> getLadungstraeger() {
        if (ladungstraeger == null) {
            ladungstraeger = new ArrayList<Ladungstraeger>();
        }
        return this.ladungstraeger;
    }

    public LadungstraegerArt getLadungstraegerArt() {
        return ladungstraegerArt;
    }

    public String getLadungstraegernummer() {
        return ladungstraegernummer;
    }

    public String getRfidIdentifikation() {
        return rfidIdentifikation;
    }

    public String getTrackingNummer() {
        return trackingNummer;
    }

    public String getWebSeiteTrackingNummer() {
        return webSeiteTrackingNummer;
    }

    public List<ZubehoerOhneIdentnummer> getZubehoerOhneIdentnummer() {
        if (zubehoerOhneIdentnummer == null) {
            zubehoerOhneIdentnummer = new ArrayList<ZubehoerOhneIdentnummer>();
        }
        return this.zubehoerOhneIdentnummer;
    }

    public void setArtikelTypID(String artikelTypID) {
        this.artikelTypID = artikelTypID;
    }

    // Replaces the list outright; after passing null, the next getter call creates a fresh empty
    // list.
    public void setGeraeteposition(List<Geraeteposition> geraeteposition) {
        this.geraeteposition = geraeteposition;
    }

    public void setGewicht(Double gewicht) {
        this.gewicht = gewicht;
    }

    public void setLadungstraeger(List<Ladungstraeger> ladungstraeger) {
        this.ladungstraeger = ladungstraeger;
    }

    public void setLadungstraegerArt(LadungstraegerArt ladungstraegerArt) {
        this.ladungstraegerArt = ladungstraegerArt;
    }

    public void setLadungstraegernummer(String ladungstraegernummer) {
        this.ladungstraegernummer = ladungstraegernummer;
    }

    public void setRfidIdentifikation(String rfidIdentifikation) {
        this.rfidIdentifikation = rfidIdentifikation;
    }

    public void setTrackingNummer(String trackingNummer) {
        this.trackingNummer = trackingNummer;
    }

    public void setWebSeiteTrackingNummer(String webSeiteTrackingNummer) {
        this.webSeiteTrackingNummer = webSeiteTrackingNummer;
    }

    public void setZubehoerOhneIdentnummer(List<ZubehoerOhneIdentnummer> zubehoerOhneIdentnummer) {
        this.zubehoerOhneIdentnummer = zubehoerOhneIdentnummer;
    }
}
