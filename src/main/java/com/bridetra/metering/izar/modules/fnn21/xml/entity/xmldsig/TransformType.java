/*
 * Models one transform entry as a required Algorithm attribute plus an optional XPath text child,
 * and it appears inside TransformsType as each repeated Transform element.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "TransformType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes={"Algorithm"},elements={
		"XPath"
})
public class TransformType {
	// This attribute is required, so an entry without it makes reading fail, and because it has no
	// Namespace annotation it is written unqualified.
	@Attribute(name = "Algorithm", required = true)
	private String algorithm;

	@Element(name = "XPath", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String xPath;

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
