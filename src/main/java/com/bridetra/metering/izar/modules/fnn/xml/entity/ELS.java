/*
 * Models the root eLS element: a numeric version attribute, a LastenheftVersion text and the
 * single BestellKopf that holds the whole order. When a document is read into this class, Simple
 * XML descends from it into BestellKopf and then into each position. On write it walks the same
 * path in the same order.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity;

import java.math.BigInteger;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="eLS")
@Namespace(reference="http://localhost/ELS23")
@Order(attributes = {"eLSVersionsnummer"}, elements = {"LastenheftVersion", "BestellKopf"})
public class ELS {

    // Converted to a BigInteger, so the attribute must hold an integer; it is also required.
    @Attribute(name="eLSVersionsnummer", required=true)
    private BigInteger eLSVersionsnummer;

    @Element(name="LastenheftVersion", required=true)
    @Namespace(reference="http://localhost/ELS23")
    private String lastenheftVersion;

    @Element(name="BestellKopf", required=true)
    @Namespace(reference="http://localhost/ELS23")
    private BestellKopf bestellKopf;
	
    // Public no-argument constructor that Simple XML can call before it sets the fields during
    // reading.
    public ELS() {
    	
    }
    
    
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

}
