/*
 * Maps xmldsig SPKIData to a single required SPKISexp element held as an undecoded string.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
@Root(name = "SPKIDataType")
@Order(attributes = {}, elements = { "SPKISexp" })
public class SPKIDataType {
	
	// Only one SPKISexp is mapped, as a single field rather than a list, and reading fails when it
	// is absent.
	@Element(name = "SPKISexp", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private String spkiSexp;

	public String getSpkiSexp() {
		return spkiSexp;
	}

	public void setSpkiSexp(String spkiSexp) {
		this.spkiSexp = spkiSexp;
	}

}
