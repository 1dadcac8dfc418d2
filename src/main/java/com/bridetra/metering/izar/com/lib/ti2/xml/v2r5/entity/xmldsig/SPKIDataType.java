/*
 * Maps a single required SPKISexp child element, in the xmldsig namespace, to a string field
 * through Simple XML annotations, so reading a document without that element fails.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SPKIDataType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(elements = { "SPKISexp" }, attributes = {})
public class SPKIDataType {

	@Element(name = "SPKISexp", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String spkiSexp;

	public String getSpkiSexp() {
		return this.spkiSexp;
	}

	public void setSpkiSexp(String spkiSexp) {
		this.spkiSexp = spkiSexp;
	}

}
