/*
 * Holds the ordered list of transform entries written inline, so each TransformType appears
 * directly as a repeated Transform element with no wrapping list element.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity.xmldsig;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "TransformsType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes={},elements={
		"Transform"
})
public class TransformsType {

	@ElementList(name = "Transform", entry = "Transform", inline = true, required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private List<TransformType> transform;

	// Creates and keeps an empty list on first call when the field is null, so callers can add
	// entries without the setter; after setTransform(null) the next call makes a fresh list.
	public List<TransformType> getTransform() {
		if (transform == null) {
			transform = new ArrayList<>();
		}
		return this.transform;
	}
	
	public void setTransform(List<TransformType> transform) {
		this.transform = transform;
	}
}
