/*
 * Maps the Schadensmeldung element: a required ArtikelDefekt, followed by Fehlerbeschreibung text
 * entries in the sequence that Order fixes.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Schadensmeldung")
@Order(attributes = {}, elements = { "ArtikelDefekt", "Fehlerbeschreibung" })
@Namespace(reference = "http://localhost/ELS23")
public class Schadensmeldung {

    // Required; reading fails when ArtikelDefekt is missing.
    @Element(name = "ArtikelDefekt", required = true)
    @Namespace(reference = "http://localhost/ELS23")
    private ArtikelDefekt artikelDefekt;

    // Required inline list of plain strings with one element per entry; a document with no
    // Fehlerbeschreibung entry fails to read.
    @ElementList(entry = "Fehlerbeschreibung", inline = true, name = "Fehlerbeschreibung", required = true)
    @Namespace(reference = "http://localhost/ELS23")
    private List<String> fehlerbeschreibung;

    public ArtikelDefekt getArtikelDefekt() {
        return artikelDefekt;
    }

    // Creates and keeps an empty list on the first call, so descriptions can be appended to the
    // returned list before writing.
    public List<String> getFehlerbeschreibung() {
        if (fehlerbeschreibung == null) {
            fehlerbeschreibung = new ArrayList<String>();
        }
        return this.fehlerbeschreibung;
    }

    public void setArtikelDefekt(ArtikelDefekt artikelDefekt) {
        this.artikelDefekt = artikelDefekt;
    }

    public void setFehlerbeschreibung(List<String> fehlerbeschreibung) {
        this.fehlerbeschreibung = fehlerbeschreibung;
    }
}
