/*
 * Binds an element that carries only two required attributes, type and code, and has no child
 * elements.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmKey")
@Order(attributes={"type","code"},elements={})
@Namespace(reference="http://www.bridetra-metering.com/")
public class DmKey {
	// Simple converts the attribute text into a DmKeytype constant, so text that names none of the
	// constants fails the read.
	@Attribute(name="type",required=true)
	private DmKeytype type;

	@Attribute(name="code",required=true)
	private String code;

	public String getCode() {

		return code;
	}

	public DmKeytype getType() {

		return type;
	}

	public void setCode(String aCode) {
		this.code = aCode;
	}

	public void setType(DmKeytype aType) {
		this.type = aType;
	}	
}
