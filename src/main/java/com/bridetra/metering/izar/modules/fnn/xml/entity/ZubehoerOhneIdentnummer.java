/*
 * Maps an accessory item that has no identification number of its own to and from an XML element
 * using Simple XML. The item is identified by the manufacturer type designation, which is the one
 * required child element. The other four children are optional; they are written in the declared
 * order and each is left out when null. The class has no attributes, so the order annotation's
 * attribute list is empty, and its accessors pass values through unchanged.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Zubehör des Artikels ohne eigene Identnummer, erfasst über die Herstellertypbezeichnung.
 *
 */
@Root(name = "ZubehoerOhneIdentnummer")
@Namespace(reference = "http://localhost/ELS23")
@Order(attributes = {}, elements = { "Herstellernummer", "HerstellerTypBezeichnung", "ArtikelTypID", "BefindetSichInZusammenbau", "GehoertZuEinemUEbergeordnetemArtikel" })
public class ZubehoerOhneIdentnummer
{
	// An optional manufacturer number kept as text; it may be null even though the type
	// designation must be present.
	@Element(name = "Herstellernummer", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String herstellernummer;

	// Required: reading an element without HerstellerTypBezeichnung fails. The setter still stores
	// a null if given one, so a value must be set before writing the object out.
	@Element(name = "HerstellerTypBezeichnung", required = true)
	@Namespace(reference = "http://localhost/ELS23")
	private String herstellerTypBezeichnung;

	@Element(name = "ArtikelTypID", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String artikelTypID;

	// Boolean wrapper, so an absent element (null) stays distinct from an explicit false.
	@Element(name = "BefindetSichInZusammenbau", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private Boolean befindetSichInZusammenbau;

	// A reference to a parent article, kept as plain text; nothing in this class resolves or
	// checks it.
	@Element(name = "GehoertZuEinemUEbergeordnetemArtikel", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String gehoertZuEinemUEbergeordnetemArtikel;

	public String getArtikelTypID()
	{
		return artikelTypID;
	}

	public Boolean getBefindetSichInZusammenbau()
	{
		return befindetSichInZusammenbau;
	}

	public String getGehoertZuEinemUEbergeordnetemArtikel()
	{
		return gehoertZuEinemUEbergeordnetemArtikel;
	}

	public String getHerstellerTypBezeichnung()
	{
		return herstellerTypBezeichnung;
	}

	public String getHerstellernummer()
	{
		return herstellernummer;
	}

	public void setArtikelTypID(String artikelTypID)
	{
		this.artikelTypID = artikelTypID;
	}

	public void setBefindetSichInZusammenbau(Boolean befindetSichInZusammenbau)
	{
		this.befindetSichInZusammenbau = befindetSichInZusammenbau;
	}

	public void setGehoertZuEinemUEbergeordnetemArtikel(String gehoertZuEinemUEbergeordnetemArtikel)
	{
		this.gehoertZuEinemUEbergeordnetemArtikel = gehoertZuEinemUEbergeordnetemArtikel;
	}

	public void setHerstellerTypBezeichnung(String herstellerTypBezeichnung)
	{
		this.herstellerTypBezeichnung = herstellerTypBezeichnung;
	}

	public void setHerstellernummer(String herstellernummer)
	{
		this.herstellernummer = herstellernummer;
	}

}
