package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmlenc;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmldsig.ReferenceType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <pre>
 * &lt;element name="ReferenceList"&gt; &lt;complexType&gt; &lt;choice maxOccurs="unbounded"&gt;
 * &lt;element name="DataReference" type="xenc:ReferenceType"/&gt; &lt;element name="KeyReference" type="xenc:ReferenceType"/&gt; &lt;/choice&gt; &lt;/complexType&gt; &lt;/element&gt;
 * </pre>
 **/
@Root(name = "ReferenceList")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(elements = { "DataReference", "KeyReference" }, attributes = {  })
public class ReferenceList {

	// Each field holds a single element, so a list carries at most one DataReference and one
	// KeyReference, both optional. The Order annotation writes DataReference first.
	@Element(name = "DataReference", required = false)
	@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
	private ReferenceType dataReference;

	// Uses the same ReferenceType as DataReference; only the element name tells the two apart.
	@Element(name = "KeyReference", required = false)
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
