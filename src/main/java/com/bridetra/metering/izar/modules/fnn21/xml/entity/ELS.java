/*
 * Maps the root of the eLS document. It holds a required version attribute, a required
 * LastenheftVersion text and a required BestellKopf that carries the whole order tree. Simple
 * fills the private fields directly, and the accessors only pass values through.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import java.math.BigInteger;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The root element name is lowercase eLS while the class is ELS; the attribute and the two
 * elements are written in this order.
 */
@Order(attributes = { "eLSVersionsnummer" }, elements = { "LastenheftVersion", "BestellKopf" })
@Namespace(reference = "http://localhost/ELS21")
@Root(name = "eLS")
public class ELS {

    public BestellKopf getBestellKopf() {
        return bestellKopf;
    }

    public BigInteger getELSVersionsnummer() {
        return eLSVersionsnummer;
    }

    public String getLastenheftVersion() {
        return lastenheftVersion;
    }

    public void setBestellKopf(BestellKopf bestellKopf) {
        this.bestellKopf = bestellKopf;
    }

    public void setELSVersionsnummer(BigInteger eLSVersionsnummer) {
        this.eLSVersionsnummer = eLSVersionsnummer;
    }

    public void setLastenheftVersion(String lastenheftVersion) {
        this.lastenheftVersion = lastenheftVersion;
    }

    @Element(name = "BestellKopf", required = true)
    @Namespace(reference = "http://localhost/ELS21")
    private BestellKopf bestellKopf;
    // Parsed as a whole number: eLSVersionsnummer="21" gives 21, while a fraction or a missing
    // attribute fails the read.
    @Attribute(name = "eLSVersionsnummer", required = true)
    private BigInteger eLSVersionsnummer;
    @Element(name = "LastenheftVersion", required = true)
    @Namespace(reference = "http://localhost/ELS21")
    private String lastenheftVersion;

}
