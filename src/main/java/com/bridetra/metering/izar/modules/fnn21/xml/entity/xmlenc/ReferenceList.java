/*
 * Maps a ReferenceList element that holds one optional DataReference and one optional
 * KeyReference, both typed with the ReferenceType imported from the key exchange xmldsig package.
 * Each is qualified with the XML Encryption namespace, and on write DataReference comes before
 * KeyReference as @Order sets.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity.xmlenc;

import com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmldsig.ReferenceType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="ReferenceList")
@Namespace(reference="http://www.w3.org/2001/04/xmlenc#") 
@Order(elements={"DataReference",	"KeyReference"}, 
 	   attributes={})
public class ReferenceList {
	
 	
	// A single field rather than a list, so it binds one DataReference element.
	@Element(name="DataReference", required=false)
    @Namespace(reference="http://www.w3.org/2001/04/xmlenc#")
	private ReferenceType dataReference;
	
	@Element(name="KeyReference", required=false)
	@Namespace(reference="http://www.w3.org/2001/04/xmlenc#") 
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
