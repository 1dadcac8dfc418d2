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

	@Element(name = "P", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String p;
	
	@Element(name = "Q", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String q;
	
	// P, Q, G, J, Seed and PgenCounter are optional and may be null. Y is required, so reading
	// fails if it is missing.
	@Element(name = "G", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String g;

	@Element(name = "Y", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String y;
	
	@Element(name = "J", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String j;
	
	// Seed and PgenCounter are read as optional, so a DSAKeyValue carrying only P, Q, G and Y
	// can be read.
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

	public void setY(String y) {
		this.y = y;
	}
	
	

}
