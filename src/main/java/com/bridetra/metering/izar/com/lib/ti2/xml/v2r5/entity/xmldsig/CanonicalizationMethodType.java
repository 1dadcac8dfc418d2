/*
 * Binds the Algorithm attribute of an XML Signature canonicalization method element. Because the
 * attribute is required, Simple XML rejects input that lacks it and fails to write while the field
 * is null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "CanonicalizationMethodType")
@Order(
		elements = {}, 
		attributes = {"Algorithm"})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class CanonicalizationMethodType {

    /** Is required */
    @Attribute(name = "Algorithm",required = true)
    private String algorithm;

	public String getAlgorithm() {
		return algorithm;
	}

	public void setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
	}

}
