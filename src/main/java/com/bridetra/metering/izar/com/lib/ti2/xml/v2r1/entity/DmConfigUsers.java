/*
 * Maps a DmConfigUsers element holding user accounts as repeated inline accounts elements of type
 * DmUserAccount, with no attributes.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace (reference = "http://www.bridetra-metering.com/")
@Order (attributes = { }, elements = "accounts")
@Root (name = "DmConfigUsers")
public class DmConfigUsers {

	// --------------------------------------------------------------------------------
	// Entries
	// --------------------------------------------------------------------------------

	@ElementList (entry = "accounts", inline = true, name = "accounts", required = true)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private List<DmUserAccount> accounts;

	// Getters -----------------------------------------------------------------------

	public List<DmUserAccount> getAccounts() {

		// The list is marked required, so Simple fails to read a document without any accounts
		// entry. On the Java side, this getter still creates an empty list on demand so callers
		// can add accounts before writing.
		if (this.accounts == null) {
			this.accounts = new ArrayList<>();
		}

		return this.accounts;

	}

	// Setters -----------------------------------------------------------------------

	public void setAccounts(List<DmUserAccount> accounts) {

		this.accounts = accounts;

	}

}
