/*
 * Maps DmGwCfgResult_User, a container of up to five optional user-management results, for the
 * Simple XML framework; each child that is present appears once, in the order set below, and the
 * accessors only read and write the fields.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmGwCfgResult_User")
@Order(
		elements = {
			"list",
			"update",
			"delete",
			"pwdChange",
			"restore"
		}, 
		attributes = {
			
		}
)

public class DmGwCfgResultUser {
	
	// The delete, list and restore children share the DmGwCfgActionUserList type, so one Java type
	// is reached through three element names, and only the element name tells them apart.
	@Element(name = "delete", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmGwCfgActionUserList delete;
	
	@Element(name = "list", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmGwCfgActionUserList list;
	
	// pwdChange and update each hold a single DmUserDesc; if missing on read, they stay null.
	@Element(name = "pwdChange", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmUserDesc pwdChange;
	
	@Element(name = "restore", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmGwCfgActionUserList restore;
	
	@Element(name = "update", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmUserDesc update;
	
	public DmGwCfgActionUserList getDelete() {
		return delete;
	}

	public DmGwCfgActionUserList getList() {
		return list;
	}

	public DmUserDesc getPwdChange() {
		return pwdChange;
	}

	public DmGwCfgActionUserList getRestore() {
		return restore;
	}

	public DmUserDesc getUpdate() {
		return update;
	}

	public void setDelete(DmGwCfgActionUserList delete) {
		this.delete = delete;
	}

	public void setList(DmGwCfgActionUserList list) {
		this.list = list;
	}

	public void setPwdChange(DmUserDesc pwdChange) {
		this.pwdChange = pwdChange;
	}

	public void setRestore(DmGwCfgActionUserList restore) {
		this.restore = restore;
	}

	public void setUpdate(DmUserDesc update) {
		this.update = update;
	}
}
