/*
 * Maps an EncryptionProperties element: a list of EncryptionPropertyType entries plus an optional
 * Id.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity.xmlenc;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="EncryptionPropertiesType")
@Namespace(reference="http://www.w3.org/2001/04/xmlenc#")
@Order(elements={"EncryptionProperty"},attributes={"Id"})
public class EncryptionPropertiesType {
	
	// Inline, so each entry is a direct EncryptionProperty child with no wrapping list element;
	// required makes Simple reject an element that has none.
	@ElementList(name="EncryptionProperty",entry="EncryptionProperty", inline=true, required=true)
	@Namespace(reference="http://www.w3.org/2001/04/xmlenc#")
	private List<EncryptionPropertyType> encryptionProperty;
	
	@Attribute(name="Id", required=false)
	private String id;
	
	// Replaces a null list with an empty ArrayList and keeps it, so callers can add entries to the
	// returned list directly; setEncryptionProperty(null) brings back the null state.
	public List<EncryptionPropertyType> getEncryptionProperty(){
		if(this.encryptionProperty == null ){
			this.encryptionProperty = new ArrayList<EncryptionPropertyType>();
		}
		return encryptionProperty;
	}
	public String getId() {
		return id;
	}
	
	public void setEncryptionProperty(List<EncryptionPropertyType> encryptionProperty) {
		this.encryptionProperty = encryptionProperty;
	}
	public void setId(String id) {
		this.id = id;
	}
	
}
