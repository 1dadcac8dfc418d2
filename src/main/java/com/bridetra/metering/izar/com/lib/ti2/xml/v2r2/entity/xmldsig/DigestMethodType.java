/*
 * Maps the xmldsig DigestMethod element, which carries only a required Algorithm attribute naming
 * the digest algorithm as a string; ReferenceType embeds it under the DigestMethod element name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
@Root(name = "DigestMethodType")
@Order(attributes = { "Algorithm" }, elements = {})
public class DigestMethodType {
	
	@Attribute(name = "Algorithm", required = true)
	private String algorithm;
	
	public String getAlgorithm() {
		return algorithm;
	}
	
	public void setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
	}
}
