package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Key parameters are kept as the raw element text; nothing here parses or checks them.
 */
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Root(name = "DSAKeyValueType")
@Order(attributes = {}, elements = { "P", "Q", "G", "Y", "J", "Seed", "PgenCounter" })
public class DSAKeyValueType {

	@Element(name = "P", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String p;
	
	@Element(name = "Q", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String q;
	
	// G and J are optional and may be null. P, Q, Y, Seed and PgenCounter are required, so reading
	// fails if any of them is missing.
	@Element(name = "G", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String g;

	@Element(name = "Y", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String y;
	
	@Element(name = "J", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String j;
	
	// Seed and PgenCounter are read as required, so a DSAKeyValue carrying only P, Q, G and Y
	// cannot be read.
	@Element(name = "Seed", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String seed;
	
	@Element(name = "PgenCounter", required = true)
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

	public void setY(String y) {
		this.y = y;
	}
	
	

}
