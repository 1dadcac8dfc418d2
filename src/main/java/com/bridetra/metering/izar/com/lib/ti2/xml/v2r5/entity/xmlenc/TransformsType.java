/*
 * Maps the Transforms wrapper of a CipherReference: a sequence of Transform entries whose type
 * comes from the xmldsig package.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmlenc;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmldsig.TransformType;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <pre>
 * &lt;complexType name="TransformsType"&gt;
 *     &lt;sequence&gt;
 *         &lt;element ref="ds:Transform" maxOccurs="unbounded"/&gt;
 *     &lt;/sequence&gt;
 * &lt;/complexType&gt;
 * </pre>
 **/
@Root(name = "TransformsType")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(elements = {"Transform"}, attributes = {})
public class TransformsType {

	// The entries are in the XML Signature namespace while the wrapper stays in the encryption
	// namespace. Because the list is inline, each Transform sits directly inside this element.
	@ElementList(entry = "Transform", inline = true, name = "Transform", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private List<TransformType> transform;

	// Creates the list lazily, so this never returns null and additions go straight into the list
	// that is serialized.
	public List<TransformType> getTransform() {
		if (transform == null)
			transform = new ArrayList<TransformType>();
		return transform;
	}

	public void setTransform(List<TransformType> transform) {
		this.transform = transform;
	}

}
