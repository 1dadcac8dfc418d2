/*
 * Maps a transforms container for the Simple XML framework as an inline list of TransformType
 * entries, reached from CipherReferenceType's Transforms child. The entries are bound to the XML
 * Signature namespace, while the container itself sits in the encryption namespace.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity.xmlenc;

import com.bridetra.metering.izar.modules.fnn.xml.entity.xmldsig.TransformType;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "TransformsType")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = {}, elements = { "Transform" })
public class TransformsType {
	@ElementList(entry = "Transform", inline = true, required = true, name = "Transform")
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private List<TransformType> transform;

	// Creates an empty list when none has been set or parsed, so callers may append transforms
	// without a null check.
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
