/*
 * Wraps a list of TransformType entries, written as repeated Transform elements directly under
 * this element with no extra wrapper.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmldsig;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "TransformsType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(elements = { "Transform" }, attributes = {})
public class TransformsType {

	@ElementList(name = "Transform", entry = "Transform", inline = true, required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private List<TransformType> transform;

	// Returns the stored list, creating and keeping an empty one when it is null, so transforms
	// the caller appends are the ones serialized.
	public List<TransformType> getTransform() {
		if (this.transform == null) {
			this.transform = new ArrayList<TransformType>();
		}
		return this.transform;
	}

	public void setTransform(List<TransformType> transform) {
		this.transform = transform;
	}

}
