/*
 * Maps a delete-user request with optional metaData entries, a required userUid, and an optional
 * name attribute. The userUid must be set before writing, and reading fails without it. The
 * metaData getter creates its list lazily.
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
		"userUid"})
@Root(name = "DmGwCfgAction_User_Delete")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmGwCfgActionUserDelete {

	@ElementList(entry = "metaData", inline = true, name = "metaData", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;

	// Required: without a userUid element the read fails, and a null value makes the write fail.
	@Element(name = "userUid", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String userUid;

	@Attribute(name = "name", required = false)
	private String name;

	// Returns the stored list, creating an empty one when the field is null, so entries added
	// through it end up in the output.
	public List<DmTaggedValue> getMetaData() {
		if (metaData == null) {
			metaData = new ArrayList<DmTaggedValue>();
		}
		return this.metaData;
	}

	public String getName() {
		return name;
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

	public void setUserUid(String userUid) {
		this.userUid = userUid;
	}
}
