/*
 * Wraps the Transform elements of an XML signature as an inline list, so each TransformType
 * appears directly under this element with no extra wrapper. The list is required when read.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.xmldsig;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {}, elements = { "Transform" })
@Root(name = "TransformsType")
public class TransformsType {
	@ElementList(entry = "Transform", inline = true, name = "Transform", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private List<TransformType> transform;

	// Returns a lazily created list, never null, so entries can be added right away.
	public List<TransformType> getTransform() {
		if (this.transform == null) {
			this.transform = new ArrayList<>();
		}
		return this.transform;
	}

	public void setTransform(final List<TransformType> value) {
		this.transform = value;
	}
}
