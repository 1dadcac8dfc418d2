/*
 * Maps a user backup element that holds inline users entries followed by inline passwords entries.
 * The passwords list is required and users is optional, and both getters create their lists on
 * first access.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(attributes = {}, elements = {
		"users",
		"passwords"})
@Root(name = "DmGwCfgAction_User_Backup")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmGwCfgActionUserBackup {

	@ElementList(entry = "users", inline = true, name = "users", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmUserDesc> users;

	// required=true on an inline list means reading fails when no passwords element is present,
	// while users may be absent.
	@ElementList(entry = "passwords", inline = true, name = "passwords", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmPasswordBackup> passwords;

	// Creates the passwords list when it is null, so serializing after a getter call has a
	// non-null list even when no entries were added.
	public List<DmPasswordBackup> getPasswords() {
		if (passwords == null) {
			passwords = new ArrayList<DmPasswordBackup>();
		}
		return this.passwords;
	}

	public List<DmUserDesc> getUsers() {
		if (users == null) {
			users = new ArrayList<DmUserDesc>();
		}
		return this.users;
	}

	public void setPasswords(List<DmPasswordBackup> passwords) {
		this.passwords = passwords;
	}

	public void setUsers(List<DmUserDesc> users) {
		this.users = users;
	}
}
