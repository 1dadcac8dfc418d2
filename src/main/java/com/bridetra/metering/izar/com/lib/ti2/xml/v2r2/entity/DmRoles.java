/*
 * Holds a set of roles as a list bound to XML. The getter creates the list on first use, so
 * callers can add roles straight away.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.vendor.example/")
@Order(elements={"role"}, attributes={})
@Root(name="DmRoles")
public class DmRoles {

	// Inline list: each role is a role element directly under the root. It is optional, so reading
	// a document with none leaves the field null. Duplicates are kept as given.
	@ElementList(name="role", entry="role", required=false, inline=true)
	@Namespace(reference="http://www.vendor.example/")
	private List<DmRole> role;

	// Lazily stores an empty list, so the caller never gets null and repeated calls return the
	// same list.
	public List<DmRole> getRole() {
		if(role == null) {
			role = new ArrayList<DmRole>();
		}
		return role;
	}

	public void setRole(List<DmRole> role) {
		this.role = role;
	}

}
