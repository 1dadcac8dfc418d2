/*
 * Binds the required Algorithm attribute of an XML Signature digest method element, which
 * ReferenceType uses for its DigestMethod child. The value is kept as written, with no check that
 * it names a known algorithm.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DigestMethodType")
@Order(
		elements = {}, 
		attributes = {"Algorithm"})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class DigestMethodType {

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
