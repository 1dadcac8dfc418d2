/*
 * Binds a signature-method element for Simple XML: a required Algorithm attribute and an optional
 * HMACOutputLength child, both held as plain strings and written in the order set by @Order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SignatureMethodType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(elements = { "HMACOutputLength" }, attributes = { "Algorithm" })
public class SignatureMethodType {

	// Kept as raw text, so no numeric check is made on the length, and a null value leaves the
	// element out on write.
	@Element(name = "HMACOutputLength", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String hmacOutputLength;

	@Attribute(name = "Algorithm", required = true)
	private String algorithm;

	public String getAlgorithm() {
		return this.algorithm;
	}

	public String getHmacOutputLength() {
		return this.hmacOutputLength;
	}

	public void setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
	}

	public void setHmacOutputLength(String hmacOutputLength) {
		this.hmacOutputLength = hmacOutputLength;
	}

}
