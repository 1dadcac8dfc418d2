/*
 * Describes an accessory item without an identification number for the Simple XML framework. Only
 * HerstellerTypBezeichnung is required; the other four elements may be absent, then stay null and
 * are omitted on output. Serialization follows the @Order list, which starts with Herstellernummer
 * even though that field is declared last.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Implementierung des XML Elements 'ZubehoerOhneIdentnummer'
 *
 */
@Order(elements = { "Herstellernummer", "HerstellerTypBezeichnung", "ArtikelTypID", "BefindetSichInZusammenbau", "GehoertZuEinemUEbergeordnetemArtikel" })
@Root(name = "ZubehoerOhneIdentnummer")
@Namespace(reference = "http://localhost/ELS21")
public class ZubehoerOhneIdentnummer {

	@Element(name = "ArtikelTypID", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String artikelTypID;

	// Boxed Boolean keeps three states: true, false, or null when the element is missing, so
	// callers must check for null before unboxing.
	@Element(name = "BefindetSichInZusammenbau", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private Boolean befindetSichInZusammenbau;

	@Element(name = "GehoertZuEinemUEbergeordnetemArtikel", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String gehoertZuEinemUEbergeordnetemArtikel;

	// Required, so a document without it fails to parse and a null value cannot be written.
	@Element(name = "HerstellerTypBezeichnung", required = true)
	@Namespace(reference = "http://localhost/ELS21")
	private String herstellerTypBezeichnung;

	// Optional despite coming first in the output order; when null the element is skipped.
	@Element(name = "Herstellernummer", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String herstellernummer;

	public String getArtikelTypID() {
		return artikelTypID;
	}

	public Boolean getBefindetSichInZusammenbau() {
		return befindetSichInZusammenbau;
	}

	public String getGehoertZuEinemUEbergeordnetemArtikel() {
		return gehoertZuEinemUEbergeordnetemArtikel;
	}

	public String getHerstellerTypBezeichnung() {
		return herstellerTypBezeichnung;
	}

	public String getHerstellernummer() {
		return herstellernummer;
	}

	public void setArtikelTypID(String artikelTypID) {
		this.artikelTypID = artikelTypID;
	}

	public void setBefindetSichInZusammenbau(Boolean befindetSichInZusammenbau) {
		this.befindetSichInZusammenbau = befindetSichInZusammenbau;
	}

	public void setGehoertZuEinemUEbergeordnetemArtikel(
			String gehoertZuEinemUEbergeordnetemArtikel) {
		this.gehoertZuEinemUEbergeordnetemArtikel = gehoertZuEinemUEbergeordnetemArtikel;
	}

	public void setHerstellerTypBezeichnung(String herstellerTypBezeichnung) {
		this.herstellerTypBezeichnung = herstellerTypBezeichnung;
	}

	public void setHerstellernummer(String herstellernummer) {
		this.herstellernummer = herstellernummer;
	}

}
