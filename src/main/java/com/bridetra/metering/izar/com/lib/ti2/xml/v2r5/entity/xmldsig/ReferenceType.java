/*
 * Describes one XML Signature reference: three optional attributes that name and type the target,
 * an optional chain of transforms, and the required digest method and digest value. Simple XML
 * fills the fields from the element, failing the read if DigestMethod or DigestValue is missing,
 * and writes the children in the order Transforms, DigestMethod, DigestValue. The digest value
 * stays as raw element text; no digest is computed or checked here.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ReferenceType")
@Order(
		elements = {"Transforms", "DigestMethod", "DigestValue"}, 
		attributes = {"URI", "Id", "Type"})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class ReferenceType {

    /** Is optional */
    @Attribute(name = "URI",required = false)
    private String uri;

    /** Is optional */
    @Attribute(name = "Id",required = false)
    private String id;

    /** Is optional */
    @Attribute(name = "Type",required = false)
    private String type;

    @Element(name = "Transforms", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private TransformsType transforms;

    // Required here, and it in turn requires an Algorithm attribute, so a DigestMethod element
    // without one also fails the whole read.
    @Element(name = "DigestMethod", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private DigestMethodType digestMethod;

    @Element(name = "DigestValue", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String digestValue;

    public String getUri() {
      return uri;
    }
    
    public String getId() {
      return id;
    }
    
    public String getType() {
      return type;
    }
    
    public TransformsType getTransforms() {
      return transforms;
    }
    
    public DigestMethodType getDigestMethod() {
      return digestMethod;
    }
    
    public String getDigestValue() {
      return digestValue;
    }
    
    public void setUri(String uri) {
      this.uri = uri;
    }
    
    public void setId(String id) {
      this.id = id;
    }
    
    public void setType(String type) {
      this.type = type;
    }
    
    // Passing null omits the Transforms element. The setter only stores the value and does not
    // touch the digest value.
    public void setTransforms(TransformsType transforms) {
      this.transforms = transforms;
    }
    
    public void setDigestMethod(DigestMethodType digestMethod) {
      this.digestMethod = digestMethod;
    }
    
    public void setDigestValue(String digestValue) {
      this.digestValue = digestValue;
    }
}
