/*
 * Maps an XML Signature SPKIData element to the text of its single SPKISexp child. That child is
 * required, so reading fails without it.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Root(name = "SPKIDataType")
@Order(attributes = {}, elements = { "SPKISexp" })
public class SPKIDataType {

	// The field holds the text of one SPKISexp child, which is not parsed here.
	@Element(name = "SPKISexp", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String spkiSexp;

	public String getSpkiSexp() {
		return spkiSexp;
	}

	public void setSpkiSexp(String spkiSexp) {
		this.spkiSexp = spkiSexp;
	}
	
	

}
