/*
 * Maps a CipherReference element: a required URI attribute that locates the cipher data, plus
 * optional Transforms to apply to it. Simple rejects an element without URI when reading and fails
 * to write a null uri, while a null transforms is left out.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity.xmlenc;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="CipherReferenceType")
@Namespace(reference="http://www.w3.org/2001/04/xmlenc#")   
@Order(elements={"Transforms"}, attributes={"URI"})
public class CipherReferenceType {
	  
	  @Element(name="Transforms", required=false)
	  @Namespace(reference="http://www.w3.org/2001/04/xmlenc#")	  
	  private TransformsType transforms;
	  
	  @Attribute(name="URI", required=true)
	  private String uri;

	public TransformsType getTransforms() {
		return transforms;
	}

	public String getUri() {
		return uri;
	}

	public void setTransforms(TransformsType transforms) {
		this.transforms = transforms;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}
	
	  
	
}
