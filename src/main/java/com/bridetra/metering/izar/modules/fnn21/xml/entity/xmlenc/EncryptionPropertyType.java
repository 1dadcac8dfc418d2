/*
 * Maps one EncryptionProperty entry through its two optional attributes, Id and Target, and binds
 * no child elements; either attribute may be null after a read and is left out of the output when
 * null.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity.xmlenc;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="EncryptionPropertyType")
@Namespace(reference="http://www.w3.org/2001/04/xmlenc#")
@Order(elements={}, attributes={"Id", "Target"})      
public class EncryptionPropertyType {
	
	@Attribute(name="Id", required=false)
	private String id;
	
	@Attribute(name="Target", required=false)
	private String target;

	public String getId() {
		return id;
	}
	public String getTarget() {
		return target;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setTarget(String target) {
		this.target = target;
	}
	
	
}
