package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Class DmAuthenticationLogin.
 */
@Root(name = "DmAuthenticationLogin")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "user", "password" }, attributes = {})
public class DmAuthenticationLogin {

	/** The password. */
	@Element(name = "password", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String password;
	
	/** The user. */
	@Element(name = "user", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String user;

	/**
	 * Gets the password.
	 *
	 * @return the password
	 */
	public String getPassword() {
		// Password is optional: null when the element was absent, and left out of the output when
		// null.
		return password;
	}

	/**
	 * Gets the user.
	 *
	 * @return the user
	 */
	public String getUser() {
		// User is required, so a read lacking the user element fails.
		return user;
	}

	/**
	 * Sets the password.
	 *
	 * @param password the new password
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Sets the user.
	 *
	 * @param user the new user
	 */
	public void setUser(String user) {
		// Must be set before writing. The order annotation emits user ahead of password, even
		// though password is declared first.
		this.user = user;
	}

}
