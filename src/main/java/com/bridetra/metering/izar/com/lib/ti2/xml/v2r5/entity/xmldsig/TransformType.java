/*
 * Binds one transform step: a required Algorithm attribute and an optional XPath child element in
 * the xmldsig namespace, both kept as plain strings.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "TransformType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(elements = { "XPath" }, attributes = { "Algorithm" })
public class TransformType {

	// A null value leaves the XPath element out on write, and the expression text is stored
	// without being parsed.
	@Element(name = "XPath", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String xPath;

	@Attribute(name = "Algorithm", required = true)
	private String algorithm;

	public String getAlgorithm() {
		return this.algorithm;
	}

	public String getXPath() {
		return this.xPath;
	}

	public void setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
	}

	public void setXPath(String xPath) {
		this.xPath = xPath;
	}

}
