/*
 * Binds a Zugangsdaten element: a required ZugangsArt attribute plus required Benutzer and
 * Passwort text elements, written in that order. It uses a different namespace from the
 * key-exchange entities.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://localhost/ELS23")
@Root(name = "Zugangsdaten")
@Order(attributes = { "ZugangsArt" }, elements = { "Benutzer", "Passwort" })
public class Zugangsdaten {

    /**
     * Constants
     */
    public static final String ZUGANGS_ART_ADMIN_ZUGANG = "ADMIN-Zugang";
    // These constants are candidate ZugangsArt values. zugangsArt is a plain String, so any text
    // is accepted and nothing checks it against them.
    public static final String ZUGANGS_ART_KUNDENZUGANG = "Kundenzugang";
    public static final String ZUGANGS_ART_LESEZUGANG = "Lesezugang";
    public static final String ZUGANGS_ART_SERVICEZUGANG = "Servicezugang";

    /**
     * Definitions
     */
    @Element(name = "Benutzer", required = true)
    @Namespace(reference = "http://localhost/ELS23")
    private String benutzer;

    // Required, so a document without Passwort fails to deserialize. The value is held and written
    // back as plain text.
    @Element(name = "Passwort", required = true)
    @Namespace(reference = "http://localhost/ELS23")
    private String passwort;

    // Required attribute, so reading fails without it. Writing needs it set to a non-null value.
    @Attribute(name = "ZugangsArt", required = true)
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
