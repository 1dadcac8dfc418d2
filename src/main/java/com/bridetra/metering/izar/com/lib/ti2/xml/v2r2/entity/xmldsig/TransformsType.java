/*
 * Holds the ordered list of Transform entries shared by ReferenceType and RetrievalMethodType. The
 * list getter creates the list lazily, so callers can append transforms directly.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.xmldsig;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
@Root(name = "TransformsType")
@Order(attributes = {}, elements = { "Transform" })
public class TransformsType {

	// Inline and required, so a Transforms element must contain at least one Transform when read,
	// and each entry is a direct child.
	@ElementList(inline = true, entry = "Transform", name = "Transform", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private List<TransformType> transform = null;

	public List<TransformType> getTransform() {
		if (transform == null) {
			transform = new ArrayList<TransformType>();
		}
		return transform;
	}

	public void setTransform(List<TransformType> transform) {
		this.transform = transform;
	}

}
