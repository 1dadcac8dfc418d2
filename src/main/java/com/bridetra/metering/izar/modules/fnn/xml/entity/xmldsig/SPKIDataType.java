package com.bridetra.metering.izar.modules.fnn.xml.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Wraps one SPKISexp value. It is required, so reading fails if the element is missing and writing
 * fails while it is null.
 */
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {}, elements = "SPKISexp")
@Root(name = "SPKIDataType")
public class SPKIDataType {
	@Element(name = "SPKISexp", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String spkiSexp;

	public SPKIDataType() {
		// empty
	}

	/**
	 * Gets the value of the spkiSexp property.
	 */
	public String getSpkiSexp() {
		return spkiSexp;
	}

	/**
	 * Sets the value of the spkiSexp property.
	 */
	public void setSpkiSexp(final String value) {
		this.spkiSexp = value;
	}
}
