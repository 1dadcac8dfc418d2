package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Class DmAuthenticationTypes.
 */
@Root(name = "DmAuthenticationTypes")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "type" }, attributes = {})
public class DmAuthenticationTypes {
	
	/** The type. */
	@Element(name = "type", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmAuthenticationType type;

	/**
	 * Gets the type.
	 *
	 * @return the type
	 */
	public DmAuthenticationType getType() {
		// Required element; login is the only enum constant, so any other text in the element
		// cannot be read.
		return type;
	}

	/**
	 * Sets the type.
	 *
	 * @param type the new type
	 */
	public void setType(DmAuthenticationType type) {
		// A null type makes writing fail, because the element is required.
		this.type = type;
	}

}
