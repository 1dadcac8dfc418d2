/*
 * Maps the Lieferkopf element, which has two required attributes, a required AnzahlLadungstraeger
 * count and any number of Ansprechpartner entries. Order writes Lieferscheinnummer before
 * Lieferscheindatum, and AnzahlLadungstraeger before the Ansprechpartner entries.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Lieferkopf")
@Order(attributes = { "Lieferscheinnummer", "Lieferscheindatum" }, elements = { "AnzahlLadungstraeger", "Ansprechpartner" })
@Namespace(reference = "http://localhost/ELS23")
public class Lieferkopf {

    // Inline and optional: zero entries is valid and leaves this null until getAnsprechpartner
    // creates and stores an empty list.
    @ElementList(entry = "Ansprechpartner", inline = true, name = "Ansprechpartner", required = false)
    @Namespace(reference = "http://localhost/ELS23")
    private List<AnsprechPartner> ansprechpartner;

    // BigInteger parses integer text of any length, and non-numeric text makes reading fail.
    @Element(name = "AnzahlLadungstraeger", required = true)
    @Namespace(reference = "http://localhost/ELS23")
    private BigInteger anzahlLadungstraeger;

    // Kept as raw text, so no date format is parsed or enforced here, but the attribute must still
    // be present when reading.
    @Attribute(name = "Lieferscheindatum", required = true)
    private String lieferscheindatum;

    // Required attribute; a document without Lieferscheinnummer cannot be read into this class.
    @Attribute(name = "Lieferscheinnummer", required = true)
    private String lieferscheinnummer;

    public List<AnsprechPartner> getAnsprechpartner() {
        if (ansprechpartner == null) {
            ansprechpartner = new ArrayList<AnsprechPartner>();
        }
        return this.ansprechpartner;
    }

    public BigInteger getAnzahlLadungstraeger() {
        return anzahlLadungstraeger;
    }

    public String getLieferscheindatum() {
        return lieferscheindatum;
    }

    public String getLieferscheinnummer() {
        return lieferscheinnummer;
    }

    public void setAnsprechpartner(List<AnsprechPartner> ansprechpartner) {
        this.ansprechpartner = ansprechpartner;
    }

    public void setAnzahlLadungstraeger(BigInteger anzahlLadungstraeger) {
        this.anzahlLadungstraeger = anzahlLadungstraeger;
    }

    public void setLieferscheindatum(String lieferscheindatum) {
        this.lieferscheindatum = lieferscheindatum;
    }

    public void setLieferscheinnummer(String lieferscheinnummer) {
        this.lieferscheinnummer = lieferscheinnummer;
    }
}
