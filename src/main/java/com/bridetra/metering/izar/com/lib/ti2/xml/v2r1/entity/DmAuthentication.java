/*
 * Mapped XML element holding a login and a password, both required and written in that order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmAuthentication")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "login", "password" })
public class DmAuthentication {

	@Element(name = "login", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String login;

	// Stored and serialized exactly as given. This class neither hashes nor masks it, so it
	// appears as plain text in the XML.
	@Element(name = "password", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String password;

	public String getLogin() {
		return this.login;
	}

	public String getPassword() {
		return this.password;
	}

	public void setLogin(final String login) {
		this.login = login;
	}

	public void setPassword(final String password) {
		this.password = password;
	}
}
