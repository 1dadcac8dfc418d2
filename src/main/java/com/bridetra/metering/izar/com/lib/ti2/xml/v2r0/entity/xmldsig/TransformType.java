/*
 * Describes one transform step of an XML signature: the Algorithm attribute must be present when
 * read, and an optional XPath child carries plain text. TransformsType collects these as inline
 * Transform entries.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = { "Algorithm" }, elements = { "XPath" })
@Root(name = "TransformType")
public class TransformType {
	@Attribute(name = "Algorithm", required = true)
	private String algorithm;

	@Element(name = "XPath", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String xPath;

	public String getAlgorithm() {
		return this.algorithm;
	}

	public String getXPath() {
		return this.xPath;
	}

	public void setAlgorithm(final String value) {
		this.algorithm = value;
	}

	public void setXPath(final String value) {
		this.xPath = value;
	}
}
