package com.bridetra.metering.izar.modules.fnn.xml.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * One transform step. Algorithm is a required attribute, so reading fails without it. No
 * constructor is declared, so Simple XML uses the implicit no-argument one.
 */
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = "Algorithm", elements = "XPath")
@Root(name = "TransformType")
public class TransformType {
	@Element(name = "XPath", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String xPath;

	@Attribute(name = "Algorithm", required = true)
	private String algorithm;

	/**
	 * Gets the value of the algorithm property.
	 */
	public String getAlgorithm() {
		return algorithm;
	}

	/**
	 * Gets the value of the xPath property.
	 */
	public String getXPath() {
		return xPath;
	}

	/**
	 * Sets the value of the algorithm property.
	 */
	public void setAlgorithm(final String value) {
		this.algorithm = value;
	}

	/**
	 * Sets the value of the xPath property.
	 */
	public void setXPath(final String value) {
		this.xPath = value;
	}
}
