/*
 * Holds the DSA public key parameters of an xmldsig DSAKeyValue as seven text elements mapped by
 * Simple XML. Each value is kept as the encoded string found in the document, with no decoding.
 * Only Y is mandatory; getters return null for any other parameter that is absent, and setters
 * simply replace the stored value.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
@Root(name = "DSAKeyValueType")
@Order(attributes = {}, elements = { "P", "Q", "G", "Y", "J", "Seed", "PgenCounter" })
public class DSAKeyValueType {
	
	// Stored as a String; nothing here decodes or validates the value.
	@Element(name = "P", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private String p;

	@Element(name = "Q", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private String q;

	// P, Q, G, J, Seed and PgenCounter are optional parameters. They stay null when absent and are not written.
	@Element(name = "G", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private String g;

	// Y is the only required child, so reading fails when it is missing.
	@Element(name = "Y", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private String y;

	@Element(name = "J", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private String j;

	// Seed and PgenCounter are both optional, so a DSAKeyValue that carries only P, Q and Y
	// still parses.
	@Element(name = "Seed", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private String seed;

	@Element(name = "PgenCounter", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private String pgenCounter;

	public String getG() {
		return g;
	}

	public String getJ() {
		return j;
	}

	public String getP() {
		return p;
	}

	public String getPgenCounter() {
		return pgenCounter;
	}

	public String getQ() {
		return q;
	}

	public String getSeed() {
		return seed;
	}

	public String getY() {
		return y;
	}

	public void setG(String g) {
		this.g = g;
	}

	public void setJ(String j) {
		this.j = j;
	}

	public void setP(String p) {
		this.p = p;
	}

	public void setPgenCounter(String pgenCounter) {
		this.pgenCounter = pgenCounter;
	}

	public void setQ(String q) {
		this.q = q;
	}

	public void setSeed(String seed) {
		this.seed = seed;
	}

	public void setY(String y) {
		this.y = y;
	}
}
