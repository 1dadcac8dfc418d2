/*
 * Maps an xmldsig RetrievalMethod, which locates key material by URI and type and may list
 * transforms to apply to what is fetched. All three parts are optional and map to null when
 * absent, and Transforms is held as the shared TransformsType.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
@Root(name = "RetrievalMethodType")
@Order(attributes = { "URI", "Type" }, elements = { "Transforms" })
public class RetrievalMethodType {
	
	@Attribute(name = "Type", required = false)
	private String type;

	@Attribute(name = "URI", required = false)
	private String uri;

	@Element(name = "Transforms", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private TransformsType transforms;

	public TransformsType getTransforms() {
		return transforms;
	}

	public String getType() {
		return type;
	}

	public String getUri() {
		return uri;
	}

	public void setTransforms(TransformsType transforms) {
		this.transforms = transforms;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

}
