/*
 * Points to key information held elsewhere, through optional URI and Type attributes and an
 * optional Transforms child of the same TransformsType that ReferenceType uses. Every part is
 * optional, so a read leaves any absent one null and accepts a bare element with none of them. The
 * class only stores the values and does not follow the URI.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "RetrievalMethodType")
@Order(
		elements = {"Transforms"}, 
		attributes = {"URI", "Type"})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class RetrievalMethodType {

    /** Is optional */
    @Attribute(name = "URI",required = false)
    private String uri;

    /** Is optional */
    @Attribute(name = "Type",required = false)
    private String type;

    @Element(name = "Transforms", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private TransformsType transforms;

    public String getUri() {
      return uri;
    }
    
    public String getType() {
      return type;
    }
    
    public TransformsType getTransforms() {
      return transforms;
    }
    
    public void setUri(String uri) {
      this.uri = uri;
    }
    
    public void setType(String type) {
      this.type = type;
    }
    
    public void setTransforms(TransformsType transforms) {
      this.transforms = transforms;
    }

}
