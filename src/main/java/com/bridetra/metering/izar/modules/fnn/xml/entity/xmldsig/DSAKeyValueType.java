package com.bridetra.metering.izar.modules.fnn.xml.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {}, elements = {"P", "Q", "G", "Y", "J", "Seed", "PgenCounter"})
@Root(name = "DSAKeyValueType")
public class DSAKeyValueType {
	// Only Y is required. A missing Y makes reading fail, and a null one makes writing fail.
	@Element(name = "G", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String g;
	@Element(name = "J", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String j;
	@Element(name = "P", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String p;
	@Element(name = "PgenCounter", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String pgenCounter;
	@Element(name = "Q", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String q;
	@Element(name = "Seed", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String seed;
	@Element(name = "Y", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String y;

	// Simple XML needs this no-argument constructor to create the object before it fills the
	// fields by reflection.
	public DSAKeyValueType() {
		// empty
	}

	/**
	 * Gets the value of the g property.
	 */
	public String getG() {
		return g;
	}

	/**
	 * Gets the value of the j property.
	 *
	 */
	public String getJ() {
		return j;
	}

	/**
	 * Gets the value of the p property.
	 *
	 */
	public String getP() {
		return p;
	}

	/**
	 * Gets the value of the pgenCounter property.
	 *
	 */
	public String getPgenCounter() {
		return pgenCounter;
	}

	/**
	 * Gets the value of the q property.
	 *
	 */
	public String getQ() {
		return q;
	}

	/**
	 * Gets the value of the seed property.
	 */
	public String getSeed() {
		return seed;
	}

	/**
	 * Gets the value of the y property.
	 */
	public String getY() {
		return y;
	}

	/**
	 * Sets the value of the g property.
	 */
	public void setG(final String value) {
		g = value;
	}

	/**
	 * Sets the value of the j property.
	 */
	public void setJ(final String value) {
		j = value;
	}

	/**
	 * Sets the value of the p property.
	 */
	public void setP(final String value) {
		p = value;
	}

	/**
	 * Sets the value of the pgenCounter property.
	 */
	public void setPgenCounter(final String value) {
		pgenCounter = value;
	}

	/**
	 * Sets the value of the q property.
	 */
	public void setQ(final String value) {
		q = value;
	}

	/**
	 * Sets the value of the seed property.
	 */
	public void setSeed(final String value) {
		seed = value;
	}

	/**
	 * Sets the value of the y property.
	 */
	public void setY(final String value) {
		y = value;
	}

}
