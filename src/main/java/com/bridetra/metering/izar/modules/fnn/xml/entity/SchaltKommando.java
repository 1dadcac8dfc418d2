/*
 * Maps the SchaltKommando element: a required Kommando string, written first, and an optional
 * nested Schaltausgang.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SchaltKommando")
@Order(attributes = {}, elements = { "Kommando", "Schaltausgang" })
@Namespace(reference = "http://localhost/ELS23")
public class SchaltKommando {

    // Free text rather than an enum, so any command string is accepted when reading.
    @Element(name = "Kommando", required = true)
    @Namespace(reference = "http://localhost/ELS23")
    private String kommando;

    // Optional nested element; it stays null when absent and is omitted on write while null.
    @Element(name = "Schaltausgang", required = false)
    @Namespace(reference = "http://localhost/ELS23")
    private Schaltausgang schaltausgang;

    public String getKommando() {
        return kommando;
    }

    public Schaltausgang getSchaltausgang() {
        return schaltausgang;
    }

    public void setKommando(String kommando) {
        this.kommando = kommando;
    }

    public void setSchaltausgang(Schaltausgang schaltausgang) {
        this.schaltausgang = schaltausgang;
    }
}
