/*
 * Maps a reference list for the Simple XML framework. It holds at most one DataReference and one
 * KeyReference, both typed as ReferenceType from the key-exchange signature package. Each is a
 * single optional element field, not a list, so every call returns one reference or null.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity.xmlenc;

import com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmldsig.ReferenceType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ReferenceList")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = {}, elements = { "DataReference", "KeyReference" })
public class ReferenceList {
	// Both references are bound to the encryption namespace, although their Java type comes from a
	// signature package.
	@Element(name="DataReference", required = false)
	@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
	private ReferenceType dataReference;

	@Element(name="KeyReference", required = false)
	@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
	private ReferenceType keyReference;

	public ReferenceType getDataReference() {
		return dataReference;
	}

	public ReferenceType getKeyReference() {
		return keyReference;
	}

	public void setDataReference(ReferenceType dataReference) {
		this.dataReference = dataReference;
	}

	public void setKeyReference(ReferenceType keyReference) {
		this.keyReference = keyReference;
	}

}
