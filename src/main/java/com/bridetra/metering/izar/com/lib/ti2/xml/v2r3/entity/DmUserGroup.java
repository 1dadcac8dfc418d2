package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmUserGroup")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "password", "id", "name", "isGroup" }, elements = { "privileges", "groupId" })
public class DmUserGroup {

	@Attribute(name = "id", required = true)
	private Long id;

	// isGroup is a required numeric attribute, not a boolean, so the XML carries a number here.
	@Attribute(name = "isGroup", required = true)
	private Long isGroup;

	@Attribute(name = "name", required = true)
	private String name;

	@Attribute(name = "password", required = true)
	private String password;

	// groupId is optional and is left out when null.
	@Element(name = "groupId", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Long groupId;

	// inline=true writes each privilege as its own "privileges" element with no wrapping list
	// element. With required=false, an absent or null list is accepted.
	@ElementList(entry = "privileges", inline = true, name = "privileges", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmPrivilege> privileges;

	/**
	 * Get group id.
	 * 
	 * @return the groupId
	 */
	public Long getGroupId() {

		return groupId;
	}

	/**
	 * Get id.
	 * 
	 * @return the id
	 */
	public Long getId() {

		return id;
	}

	/**
	 * Get group flag.
	 * 
	 * @return the isGroup
	 */
	public Long getIsGroup() {

		return isGroup;
	}

	/**
	 * Get name.
	 * 
	 * @return the name
	 */
	public String getName() {

		return name;
	}

	/**
	 * Get password.
	 * 
	 * @return the password
	 */
	public String getPassword() {

		return password;
	}

	/**
	 * Get privileges.
	 * 
	 * @return the privileges
	 */
	public List<DmPrivilege> getPrivileges() {

		// Never returns null. A missing list is replaced by a stored empty one, so entries added
		// to the returned list change this group. Simple XML reads and writes the field directly,
		// so this lazy creation does not run during serialization.
		if (this.privileges == null) {
			this.privileges = new ArrayList<DmPrivilege>();
		}

		return this.privileges;
	}

	/**
	 * Set group id.
	 * 
	 * @param groupId
	 *            the group id to set
	 */
	public void setGroupId(Long groupId) {

		this.groupId = groupId;
	}

	/**
	 * Set id.
	 * 
	 * @param id
	 *            the id to set
	 */
	public void setId(Long id) {

		this.id = id;
	}

	/**
	 * Set group flag.
	 * 
	 * @param isGroup
	 *            the isGroup to set
	 */
	public void setIsGroup(Long isGroup) {

		this.isGroup = isGroup;
	}

	/**
	 * Set name.
	 * 
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {

		this.name = name;
	}

	/**
	 * Set password.
	 * 
	 * @param password
	 *            the password to set
	 */
	public void setPassword(String password) {

		this.password = password;
	}

	/**
	 * Set privileges.
	 * 
	 * @param privileges
	 *            the privileges to set
	 */
	public void setPrivileges(List<DmPrivilege> privileges) {

		this.privileges = privileges;
	}

}
