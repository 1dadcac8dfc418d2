/*
 * Pairs a key code string with its DmKeytype as the DmKey XML element, using two required
 * attributes written type first, then code.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmKey")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order( attributes = {  "type", "code" }, elements = { })
public class DmKey {

	/**
	 *  Key code
	 *  
	 */
	@Attribute( name  = "code", required = true )
	private String	code;

	/**
	 *  Key type definition
	 *  
	 */
	@Attribute( name  = "type", required = true )
	private DmKeytype type;

	public String getCode() {
		return code;
	}

	public DmKeytype getType() {
		return type;
	}

	public void setCode(String code) {
		this.code = code;
	}

	// The type is written by enum constant name, so only NONE, DES, OPTO or AES128 read back.
	public void setType(DmKeytype type) {
		this.type = type;
	}

}
