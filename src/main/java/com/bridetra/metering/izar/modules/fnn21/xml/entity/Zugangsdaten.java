/*
 * Carries one set of access credentials as XML: required Benutzer and Passwort elements in that
 * order, plus an optional, unqualified ZugangsArt attribute.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Implementierung des XML Elements 'Zugangsdaten'
 *
 */
@Order(elements = { "Benutzer", "Passwort" }, attributes = { "ZugangsArt" })
@Root(name = "Zugangsdaten")
@Namespace(reference = "http://localhost/ELS21")
public class Zugangsdaten {

	// Known attribute values; zugangsArt is a plain String, so other values are read and written
	// unchanged.
	public static final String ZUGANGS_ART_ADMIN_ZUGANG = "ADMIN-Zugang";
	public static final String ZUGANGS_ART_KUNDENZUGANG = "Kundenzugang";
	public static final String ZUGANGS_ART_LESEZUGANG = "Lesezugang";
	public static final String ZUGANGS_ART_SERVICEZUGANG = "Servicezugang";

	@Element(name = "Benutzer", required = true)
	@Namespace(reference = "http://localhost/ELS21")
	private String benutzer;

	// Stored and serialized as the plain text given, with no encoding applied here.
	@Element(name = "Passwort", required = true)
	@Namespace(reference = "http://localhost/ELS21")
	private String passwort;

	// Optional, so it is null when the attribute is missing and is then omitted on output.
	@Attribute(name = "ZugangsArt", required = false)
	private String zugangsArt;

	public String getBenutzer() {
		return benutzer;
	}

	public String getPasswort() {
		return passwort;
	}

	public String getZugangsArt() {
		return zugangsArt;
	}

	public void setBenutzer(String benutzer) {
		this.benutzer = benutzer;
	}

	public void setPasswort(String passwort) {
		this.passwort = passwort;
	}

	public void setZugangsArt(String zugangsArt) {
		this.zugangsArt = zugangsArt;
	}

}
