/*
 * Maps a user-list request with optional metaData entries, an optional withPwdBackup flag, and an
 * optional name attribute. The flag is a Boolean object, so it has three states: true, false, or
 * null for omitted. Only the metaData getter has logic.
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
		"withPwdBackup"})
@Root(name = "DmGwCfgAction_User_List")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmGwCfgActionUserList {

	@ElementList(entry = "metaData", inline = true, name = "metaData", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;

	// Boolean rather than boolean, so a null value leaves the element out on write and an absent
	// element leaves the field null on read.
	@Element(name = "withPwdBackup", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean withPwdBackup;

	@Attribute(name = "name", required = false)
	private String name;

	public List<DmTaggedValue> getMetaData() {
		if (metaData == null) {
			metaData = new ArrayList<DmTaggedValue>();
		}
		return this.metaData;
	}

	public String getName() {
		return name;
	}

	// Can return null when the element was absent or never set, so callers must check before
	// unboxing to boolean.
	public Boolean getWithPwdBackup() {
		return withPwdBackup;
	}

	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setWithPwdBackup(Boolean withPwdBackup) {
		this.withPwdBackup = withPwdBackup;
	}
}
