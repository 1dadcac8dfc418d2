/*
 * Maps the xmldsig SignatureMethod element: a required Algorithm attribute naming the signature
 * algorithm and an optional HMACOutputLength child.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
@Root(name = "SignatureMethodType")
@Order(attributes = { "Algorithm" }, elements = { "HMACOutputLength" })
public class SignatureMethodType {
	
	// Kept as a String rather than a number, so no parsing or range check happens here; when it is
	// null, the element is omitted.
	@Element(name = "HMACOutputLength", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private String hmacOutputLength;

	@Attribute(name = "Algorithm", required = true)
	private String algorithm;

	public String getAlgorithm() {
		return algorithm;
	}

	public String getHmacOutputLength() {
		return hmacOutputLength;
	}

	public void setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
	}

	public void setHmacOutputLength(String hmacOutputLength) {
		this.hmacOutputLength = hmacOutputLength;
	}

}
