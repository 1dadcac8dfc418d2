package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmUser")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "authentication", "role", "name", "tenant", "enabled" })
public class DmUser {

	// authentication, role and enabled are required. A document missing any of them is rejected,
	// and writing one that is still null fails.
	@Element(name = "authentication", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmAuthentication authentication;

	// Boxed, so an unset value stays null instead of defaulting to false; being required, it must
	// be set before writing.
	@Element(name = "enabled", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean enabled;

	// name and tenant are optional and are simply left out when null.
	@Element(name = "name", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String name;

	@Element(name = "role", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmRole role;

	@Element(name = "tenant", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String tenant;

	/**
	 * Get user credentials.
	 * 
	 * @return the user credentials
	 */
	public DmAuthentication getAuthentication() {

		return authentication;
	}

	/**
	 * Determine whether user is enabled.
	 * 
	 * @return <code>Boolean.TRUE</code> if the user is enabled; otherwise
	 *         <code>Boolean.FALSE</code>
	 */
	public Boolean getEnabled() {

		return enabled;
	}

	/**
	 * Get user name.
	 * 
	 * @return the user name
	 */
	public String getName() {

		return name;
	}

	/**
	 * Get user role.
	 * 
	 * @return the user role
	 */
	public DmRole getRole() {

		return role;
	}

	/**
	 * Get tenant.
	 * 
	 * @return the tenant
	 */
	public String getTenant() {

		return tenant;
	}

	/**
	 * Set user credentials.
	 * 
	 * @param authentication
	 *            the user credentials to set
	 */
	public void setAuthentication(DmAuthentication authentication) {

		this.authentication = authentication;
	}

	/**
	 * Set whether the user is enabled.
	 * 
	 * @param enabled
	 *            <code>Boolean.TRUE</code> if the user is enabled; otherwise
	 *            <code>Boolean.FALSE</code>
	 */
	public void setEnabled(Boolean enabled) {

		this.enabled = enabled;
	}

	/**
	 * Set user name.
	 * 
	 * @param name
	 *            the user name to set
	 */
	public void setName(String name) {

		this.name = name;
	}

	/**
	 * Set user role.
	 * 
	 * @param role
	 *            the role to set
	 */
	public void setRole(DmRole role) {

		this.role = role;
	}

	/**
	 * Set tenant.
	 * 
	 * @param tenant
	 *            the tenant to set
	 */
	public void setTenant(String tenant) {

		this.tenant = tenant;
	}

}
