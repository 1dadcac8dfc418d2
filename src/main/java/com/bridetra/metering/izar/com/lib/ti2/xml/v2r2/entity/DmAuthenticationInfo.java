package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Class DmAuthenticationInfo.
 */
@Root(name = "DmAuthenticationInfo")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "role" }, attributes = {})
public class DmAuthenticationInfo {
	/** The role. */
	@Element(name = "role", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmRole role;

	/**
	 * Gets the role.
	 *
	 * @return the role
	 */
	public DmRole getRole() {
		// Role is a required element, so a read without it fails and a parsed instance always
		// carries a role.
		return role;
	}

	/**
	 * Sets the role.
	 *
	 * @param role the new role
	 */
	public void setRole(DmRole role) {
		// A null role makes writing fail, because the element is marked required.
		this.role = role;
	}

}
