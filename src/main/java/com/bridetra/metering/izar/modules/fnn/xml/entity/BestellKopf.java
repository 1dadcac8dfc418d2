/*
 * Represents the order header. It carries the order date, order number and optional contract
 * number as attributes, followed by contacts, supplier and orderer ids, a delivery header and the
 * order positions. Simple XML fills it from a document and writes it back in the order given by
 * @Order. Both list fields are created lazily by their getters, so code that builds an order can
 * add contacts and positions without calling a setter first.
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

@Order(attributes = {"Bestelldatum", "Bestellnummer", "Kontraktnummer"}, elements = {"Ansprechpartner", "Lieferantennummer",
        "Bestellerkennnummer", "Lieferkopf", "BestellPosition"})
@Root(name="BestellKopf")
@Namespace(reference="http://localhost/ELS23")
public class BestellKopf {

    // Kept as plain text rather than a date type, so its format is whatever the document carries.
    // It is required, as is Bestellnummer.
    @Attribute(name = "Bestelldatum", required=true)
    private String bestelldatum;

    @Attribute(name = "Bestellnummer", required=true)
    private String bestellnummer;

    @Attribute(name = "Kontraktnummer", required=false)
    private String kontraktnummer;

    @Element(name = "Lieferantennummer", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private String lieferantennummer;

    @Element(name = "Bestellerkennnummer", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private String bestellerkennnummer;

    @Element(name = "Lieferkopf", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private Lieferkopf lieferkopf;
    
    // Contacts appear as repeated Ansprechpartner sibling elements with no wrapper, and each one
    // is mapped onto an AnsprechPartner.
    @ElementList(inline=true, entry = "Ansprechpartner", name="Ansprechpartner", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private List<AnsprechPartner> ansprechpartner;
    
    // Required: a header carries its BestellPosition entries as sibling elements directly under
    // BestellKopf, with no wrapper around them.
    @ElementList(inline=true, entry = "BestellPosition", name="BestellPosition", required=true)
    @Namespace(reference="http://localhost/ELS23")
    private List<BestellPosition> bestellPosition;

	// Both list getters return the live list and create an empty one when the field is null. They
	// therefore never return null, and anything added to the returned list is included on write.
	public List<AnsprechPartner> getAnsprechpartner() {
		if (this.ansprechpartner == null) {
			this.ansprechpartner = new ArrayList<AnsprechPartner>();
		}
		return ansprechpartner;
	}

	public List<BestellPosition> getBestellPosition() {
		if (this.bestellPosition == null) {
			this.bestellPosition = new ArrayList<BestellPosition>();
		}
		return bestellPosition;
	}

	public String getBestelldatum() {
		return bestelldatum;
	}

	public String getBestellerkennnummer() {
		return bestellerkennnummer;
	}

	public String getBestellnummer() {
		return bestellnummer;
	}

	public String getKontraktnummer() {
		return kontraktnummer;
	}

	public String getLieferantennummer() {
		return lieferantennummer;
	}

	public Lieferkopf getLieferkopf() {
		return lieferkopf;
	}

	// Null is accepted; the matching getter then starts a fresh empty list.
	public void setAnsprechpartner(List<AnsprechPartner> ansprechpartner) {
		this.ansprechpartner = ansprechpartner;
	}

	public void setBestellPosition(List<BestellPosition> bestellPosition) {
		this.bestellPosition = bestellPosition;
	}

	public void setBestelldatum(String bestelldatum) {
		this.bestelldatum = bestelldatum;
	}

	public void setBestellerkennnummer(String bestellerkennnummer) {
		this.bestellerkennnummer = bestellerkennnummer;
	}

	public void setBestellnummer(String bestellnummer) {
		this.bestellnummer = bestellnummer;
	}

	public void setKontraktnummer(String kontraktnummer) {
		this.kontraktnummer = kontraktnummer;
	}

	public void setLieferantennummer(String lieferantennummer) {
		this.lieferantennummer = lieferantennummer;
	}

	public void setLieferkopf(Lieferkopf lieferkopf) {
		this.lieferkopf = lieferkopf;
	}
}
