package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmlenc;

import java.util.List;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmldsig.ReferenceType;
import org.simpleframework.xml.ElementList;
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

	// Inline lists: each entry is its own DataReference or KeyReference element, any number of
	// each; a kind that is absent stays null. The Order annotation writes the DataReference entries first.
	@ElementList(name = "DataReference", entry = "DataReference", inline = true, required = false)
	@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
	private List<ReferenceType> dataReference;

	// Uses the same ReferenceType as DataReference; only the element name tells the two apart.
	@ElementList(name = "KeyReference", entry = "KeyReference", inline = true, required = false)
	@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
	private List<ReferenceType> keyReference;

	public List<ReferenceType> getDataReference() {
		return dataReference;
	}

	public List<ReferenceType> getKeyReference() {
		return keyReference;
	}

	public void setDataReference(List<ReferenceType> dataReference) {
		this.dataReference = dataReference;
	}

	public void setKeyReference(List<ReferenceType> keyReference) {
		this.keyReference = keyReference;
	}

}
