/*
 * Maps the Schaltausgang element: an optional SchaltausgangsType attribute plus three optional
 * integer elements, written as Strom, Spannug, Schaltleistung. Every member may be absent, so any
 * getter can return null.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity;

import java.math.BigInteger;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Schaltausgang")
@Order(attributes = { "SchaltausgangsType" }, elements = { "Strom", "Spannug", "Schaltleistung" })
@Namespace(reference = "http://localhost/ELS23")
public class Schaltausgang {

    // The attribute name differs from the enum name: SchaltausgangsType carries a
    // SchaltausgangsTyp constant name as its text.
    @Attribute(name = "SchaltausgangsType", required = false)
    private SchaltausgangsTyp schaltausgangsType;

    // BigInteger accepts integer text of any size, but text such as 1.5 makes reading fail, so
    // fractional values cannot be carried.
    @Element(name = "Schaltleistung", required = false)
    @Namespace(reference = "http://localhost/ELS23")
    private BigInteger schaltleistung;

    @Element(name = "Spannug", required = false)
    @Namespace(reference = "http://localhost/ELS23")
    private BigInteger spannug;

    @Element(name = "Strom", required = false)
    @Namespace(reference = "http://localhost/ELS23")
    private BigInteger strom;

    public SchaltausgangsTyp getSchaltausgangsType() {
        return schaltausgangsType;
    }

    public BigInteger getSchaltleistung() {
        return schaltleistung;
    }

    public BigInteger getSpannug() {
        return spannug;
    }

    public BigInteger getStrom() {
        return strom;
    }

    public void setSchaltausgangsType(SchaltausgangsTyp schaltausgangsType) {
        this.schaltausgangsType = schaltausgangsType;
    }

    public void setSchaltleistung(BigInteger schaltleistung) {
        this.schaltleistung = schaltleistung;
    }

    public void setSpannug(BigInteger spannug) {
        this.spannug = spannug;
    }

    public void setStrom(BigInteger strom) {
        this.strom = strom;
    }
}
