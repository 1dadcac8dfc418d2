/*
 * Maps an XML element in the xmldsig namespace to a plain bean of seven text values, which the
 * Simple XML framework fills by field reflection when reading and reads back when writing. Each
 * field becomes one child element, written in the order the Order annotation lists. Every getter
 * and setter only passes the field through, with no check or conversion of the text.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DSAKeyValueType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes={},elements={
		"P",
		"Q",
		"G",
		"Y",
		"J",
		"Seed",
		"PgenCounter",
})
public class DSAKeyValueType {

	// Y is required. Reading fails when it is missing, and writing fails while it is null. P, Q,
	// Seed and PgenCounter may be absent, and their getters then return null.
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

	// G and J follow the same optional rule as the fields above: a missing element leaves the
	// field null, and a null field is left out on writing.
	@Element(name = "J", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String j;

	@Element(name = "Seed", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String seed;

	@Element(name = "PgenCounter", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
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

	// Nothing here stops Y from being set to null; that only surfaces as a failure when the object
	// is written.
	public void setY(String y) {
		this.y = y;
	}

}
