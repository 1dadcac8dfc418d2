/*
 * Binds a document that carries expired, version and created attributes, written in that order,
 * plus an inline list of user groups. All three attributes are required and kept as unparsed
 * strings, so any date or version format is left to callers.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.vendor.example/")
@Order(attributes={"expired", "version", "created"}, elements={"userGroups"})
@Root(name="DmPDP")
public class DmPDP {
	// Stored as text, not as a date type.
	@Attribute(name="created", required=true)
	private String created;
	@Attribute(name="expired", required=true)
	private String expired;
	@Attribute(name="version", required=true)
	private String version;
	
	// Required inline list; the getter still creates it lazily and returns the live list for
	// callers to fill before writing.
	@Namespace(reference="http://www.vendor.example/")
	@ElementList(inline=true, name="userGroups", entry="userGroups", required=true)
	private List<DmUserGroup> userGroups;

	public String getCreated() {
		return created;
	}

	public String getExpired() {
		return expired;
	}

	public List<DmUserGroup> getUserGroups() {
		if(userGroups==null){
			userGroups = new ArrayList<DmUserGroup>();
		}
		return userGroups;
	}

	public String getVersion() {
		return version;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public void setExpired(String expired) {
		this.expired = expired;
	}

	public void setUserGroups(List<DmUserGroup> userGroups) {
		this.userGroups = userGroups;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
