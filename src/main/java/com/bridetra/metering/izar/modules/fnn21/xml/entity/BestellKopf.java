/*
 * Maps the header element that ELS holds as BestellKopf. It has required Bestelldatum and
 * Bestellnummer attributes, an optional Kontraktnummer, three optional contact strings, an
 * optional Lieferkopf and one or more BestellPosition children. Dates and numbers are kept as raw
 * strings, so no format is checked here. Simple reads and writes the private fields directly. The
 * position list is created lazily, so callers can add to it without a null check.
 */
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
 * Sets the write sequence: attributes first, then the three contact elements, then Lieferkopf,
 * then the positions. This differs from the order in which the fields are declared.
 */
@Order(attributes = { "Bestelldatum", "Bestellnummer", "Kontraktnummer" }, elements = {
        "AnsprechpartnerTechnik", "AnsprechpartnerKaufmaennisch", "AnsprechpartnerLogistik", "Lieferkopf",
        "BestellPosition" })
@Namespace(reference = "http://localhost/ELS21")
@Root(name = "BestellKopf")
public class BestellKopf {

    public String getAnsprechpartnerKaufmaennisch() {
        return ansprechpartnerKaufmaennisch;
    }

    public String getAnsprechpartnerLogistik() {
        return ansprechpartnerLogistik;
    }

    public String getAnsprechpartnerTechnik() {
        return ansprechpartnerTechnik;
    }

    // Returns the live field and never returns null. When the field is unset it is replaced by an
    // empty ArrayList, so positions added through the result are kept and later serialized.
    public List<BestellPosition> getBestellPosition() {

        if (bestellPosition == null) {
            bestellPosition = new ArrayList<BestellPosition>();
        }

        return bestellPosition;
    }

    public String getBestelldatum() {
        return bestelldatum;
    }

    public String getBestellnummer() {
        return bestellnummer;
    }

    public String getKontraktnummer() {
        return kontraktnummer;
    }

    public Lieferkopf getLieferkopf() {
        return lieferkopf;
    }

    public void setAnsprechpartnerKaufmaennisch(String ansprechpartnerKaufmaennisch) {
        this.ansprechpartnerKaufmaennisch = ansprechpartnerKaufmaennisch;
    }

    public void setAnsprechpartnerLogistik(String ansprechpartnerLogistik) {
        this.ansprechpartnerLogistik = ansprechpartnerLogistik;
    }

    public void setAnsprechpartnerTechnik(String ansprechpartnerTechnik) {
        this.ansprechpartnerTechnik = ansprechpartnerTechnik;
    }

    // A null passed here is replaced by a fresh empty list on the next getter call.
    public void setBestellPosition(List<BestellPosition> bestellPosition) {
        this.bestellPosition = bestellPosition;
    }

    public void setBestelldatum(String bestelldatum) {
        this.bestelldatum = bestelldatum;
    }

    public void setBestellnummer(String bestellnummer) {
        this.bestellnummer = bestellnummer;
    }

    public void setKontraktnummer(String kontraktnummer) {
        this.kontraktnummer = kontraktnummer;
    }

    public void setLieferkopf(Lieferkopf lieferkopf) {
        this.lieferkopf = lieferkopf;
    }

    @Element(name = "AnsprechpartnerKaufmaennisch", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private String ansprechpartnerKaufmaennisch;
    @Element(name = "AnsprechpartnerLogistik", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private String ansprechpartnerLogistik;
    @Element(name = "AnsprechpartnerTechnik", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private String ansprechpartnerTechnik;
    // Inline, so each position is a direct BestellPosition child with no wrapper element. Because
    // the list is required, reading needs at least one such child.
    @ElementList(entry = "BestellPosition", inline = true, name = "BestellPosition", required = true)
    @Namespace(reference = "http://localhost/ELS21")
    private List<BestellPosition> bestellPosition;
    // Kept as text, so no date format is checked when reading.
    @Attribute(name = "Bestelldatum", required = true)
    private String bestelldatum;
    @Attribute(name = "Bestellnummer", required = true)
    private String bestellnummer;
    // Optional, and unqualified like the other attributes, because none of them carries a
    // namespace annotation.
    @Attribute(name = "Kontraktnummer", required = false)
    private String kontraktnummer;
    @Element(name = "Lieferkopf", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private Lieferkopf lieferkopf;

}
