/*
 * Groups the user-management actions into one element with five optional children: getList,
 * update, delete, pwdChange and restore. Each child is its own mapped type, and the Persister
 * reads or writes only the non-null ones, in the order @Order gives. No rule here restricts how
 * many are set, and the accessors only store and return references.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(attributes = {}, elements = {
		"getList",
		"update",
		"delete",
		"pwdChange",
		"restore"})
@Root(name = "DmGwCfgAction_User")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmGwCfgActionUser {

	// The getter for this field is getGetList, because bean naming adds "get" to the field name
	// getList.
	@Element(name = "getList", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmGwCfgActionUserList getList;

	@Element(name = "update", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmGwCfgActionUserUpdate update;

	@Element(name = "delete", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmGwCfgActionUserDelete delete;

	@Element(name = "pwdChange", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmGwCfgActionUserPwdChange pwdChange;

	// The restore element is mapped to DmGwCfgActionUserBackup, the same type that holds the users
	// and passwords lists.
	@Element(name = "restore", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmGwCfgActionUserBackup restore;

	public DmGwCfgActionUserDelete getDelete() {
		return delete;
	}

	public DmGwCfgActionUserList getGetList() {
		return getList;
	}

	public DmGwCfgActionUserPwdChange getPwdChange() {
		return pwdChange;
	}

	public DmGwCfgActionUserBackup getRestore() {
		return restore;
	}

	public DmGwCfgActionUserUpdate getUpdate() {
		return update;
	}

	public void setDelete(DmGwCfgActionUserDelete delete) {
		this.delete = delete;
	}

	public void setGetList(DmGwCfgActionUserList getList) {
		this.getList = getList;
	}

	public void setPwdChange(DmGwCfgActionUserPwdChange pwdChange) {
		this.pwdChange = pwdChange;
	}

	public void setRestore(DmGwCfgActionUserBackup restore) {
		this.restore = restore;
	}

	public void setUpdate(DmGwCfgActionUserUpdate update) {
		this.update = update;
	}
}
