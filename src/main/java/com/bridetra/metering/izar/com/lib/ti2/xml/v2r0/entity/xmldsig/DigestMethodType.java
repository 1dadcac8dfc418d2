/*
 * Holds the required Algorithm attribute of an XML Signature DigestMethod element, and the class
 * maps no child content.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Root(name = "DigestMethodType")
@Order(attributes = { "Algorithm" }, elements = {})
public class DigestMethodType {
	
	// Stored as given, and reading fails without it.
	@Attribute(name = "Algorithm", required = true)
	private String algorithm;

	public String getAlgorithm() {
		return algorithm;
	}

	public void setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
	}

}
