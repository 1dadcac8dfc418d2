/*
 * Holds the DSA public key parameters of an XML Signature key value as seven string elements,
 * written in the order P, Q, G, Y, J, Seed, PgenCounter set by @Order. Values are kept as the raw
 * element text with no decoding or checks, so the encoding of the numbers is left to the caller.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Y is required. A DSA key value missing it fails to read, and a null in it fails on write.
 * P, Q, G, J, Seed and PgenCounter may be absent.
 */
@Root(name = "DSAKeyValueType")
@Order(
		elements = {"P", "Q", "G", "Y", "J", "Seed", "PgenCounter"}, 
		attributes = {})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class DSAKeyValueType {

    // P, Q and G are separate optional fields. The class does not require them to appear together,
    // so a read may leave any subset of them null.
    @Element(name = "P", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String p;

    @Element(name = "Q", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String q;

    @Element(name = "G", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String g;

    @Element(name = "Y", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String y;

    @Element(name = "J", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String j;

    // Seed and PgenCounter are also independent optional strings; no check here links one to the
    // other.
    @Element(name = "Seed", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String seed;

    @Element(name = "PgenCounter", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String pgenCounter;

	public String getP() {
		return p;
	}

	public String getQ() {
		return q;
	}

	public String getG() {
		return g;
	}

	// After a successful read this cannot be null, since reading fails without Y. On a bean built
	// by hand it stays null until setY is called.
	public String getY() {
		return y;
	}

	public String getJ() {
		return j;
	}

	public String getSeed() {
		return seed;
	}

	public String getPgenCounter() {
		return pgenCounter;
	}

	public void setP(String p) {
		this.p = p;
	}

	public void setQ(String q) {
		this.q = q;
	}

	public void setG(String g) {
		this.g = g;
	}

	public void setY(String y) {
		this.y = y;
	}

	public void setJ(String j) {
		this.j = j;
	}

	public void setSeed(String seed) {
		this.seed = seed;
	}

	public void setPgenCounter(String pgenCounter) {
		this.pgenCounter = pgenCounter;
	}

}
