/*
 * Wraps one required SPKISexp text value in the xmldsig namespace; reading fails without it, and
 * writing fails while the field is null.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SPKIDataType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes={},elements={
		"SPKISexp",
})
public class SPKIDataType {

	@Element(name = "SPKISexp", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String spkiSexp;

	public String getSpkiSexp() {
		return spkiSexp;
	}

	// Stores the text as given, with no parsing or check.
	public void setSpkiSexp(String spkiSexp) {
		this.spkiSexp = spkiSexp;
	}

}
