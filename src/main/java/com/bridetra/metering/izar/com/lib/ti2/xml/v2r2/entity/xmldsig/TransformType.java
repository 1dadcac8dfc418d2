/*
 * Maps one xmldsig Transform: a required Algorithm attribute and an optional XPath child holding
 * the expression as plain text.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
@Root(name = "TransformType")
@Order(attributes = { "Algorithm" }, elements = { "XPath" })
public class TransformType {

	// Only a single XPath element is mapped; it is optional, so a transform without one reads with
	// this field null.
	@Element(name = "XPath", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private String xPath;

	@Attribute(name = "Algorithm", required = true)
	private String algorithm;

	public String getAlgorithm() {
		return algorithm;
	}

	public String getXPath() {
		return xPath;
	}

	public void setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
	}

	public void setXPath(String xPath) {
		this.xPath = xPath;
	}

}
