/*
 * Maps a change-password request with optional metaData entries, a required userUid, a required
 * password string, and an optional name attribute. Both required elements must be non-null before
 * writing, and reading fails if either is missing. The password is kept and written as the plain
 * String given to setPassword. The metaData getter creates its list lazily.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(attributes = {
		"name"}, elements = {
		"metaData",
		"userUid",
		"password"})
@Root(name = "DmGwCfgAction_User_PwdChange")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmGwCfgActionUserPwdChange {

	@ElementList(entry = "metaData", inline = true, name = "metaData", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;

	@Element(name = "userUid", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String userUid;

	// Required like userUid, and it is written after userUid as @Order specifies.
	@Element(name = "password", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String password;

	@Attribute(name = "name", required = false)
	private String name;

	// Creates an empty metaData list on first access and returns the same stored reference, so
	// caller additions are serialized.
	public List<DmTaggedValue> getMetaData() {
		if (metaData == null) {
			metaData = new ArrayList<DmTaggedValue>();
		}
		return this.metaData;
	}

	public String getName() {
		return name;
	}

	public String getPassword() {
		return password;
	}

	public String getUserUid() {
		return userUid;
	}

	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setUserUid(String userUid) {
		this.userUid = userUid;
	}
}
