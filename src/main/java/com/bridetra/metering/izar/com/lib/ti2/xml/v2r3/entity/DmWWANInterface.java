package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Every element is optional, so an empty DmWWANInterface element is valid and reads back with all
 * fields null. Output order is enabled, metric, defaultFwPolicy, pin, apn, user, password.
 */
@Root(name = "DmWWANInterface")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "enabled", "metric", "defaultFwPolicy", "pin", "apn", "user", "password" })
public class DmWWANInterface {

	@Element(name = "apn", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String apn;

	@Element(name = "defaultFwPolicy", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmFirewallAction defaultFwPolicy;

	@Element(name = "enabled", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean enabled;

	// Byte range -128 to 127 applies; a larger metric in the XML cannot be read.
	@Element(name = "metric", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Byte metric;

	@Element(name = "password", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String password;

	// Kept as a String, so a PIN such as "0042" keeps its leading zeros.
	@Element(name = "pin", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String pin;

	@Element(name = "user", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String user;

	/**
	 * Get WWAN APN.
	 * 
	 * @return the APN
	 */
	public String getApn() {

		return apn;
	}

	/**
	 * Get default firewall policy.
	 * 
	 * @return the default firewall policy
	 */
	public DmFirewallAction getDefaultFwPolicy() {

		return defaultFwPolicy;
	}

	/**
	 * Determine whether interface is enabled.
	 * 
	 * @return <code>Boolean.TRUE</code> if the interface is enabled; otherwise
	 *         <code>Boolean.FALSE</code>
	 */
	public Boolean getEnabled() {

		return enabled;
	}

	/**
	 * Get interface metric.
	 * 
	 * @return the interface metric
	 */
	public Byte getMetric() {

		return metric;
	}

	/**
	 * Get WWAN password.
	 * 
	 * @return the password
	 */
	public String getPassword() {

		return password;
	}

	/**
	 * Get WWAN PIN.
	 * 
	 * @return the SIM card PIN code
	 */
	public String getPin() {

		return pin;
	}

	/**
	 * Get WWAN username.
	 * 
	 * @return the username
	 */
	public String getUser() {

		return user;
	}

	/**
	 * Set WWAN APN.
	 * 
	 * @param apn
	 *            the APN to set
	 */
	public void setApn(String apn) {

		this.apn = apn;
	}

	/**
	 * Set default firewall policy.
	 * 
	 * @param defaultFwPolicy
	 *            the default firewall policy to set
	 */
	public void setDefaultFwPolicy(DmFirewallAction defaultFwPolicy) {

		this.defaultFwPolicy = defaultFwPolicy;
	}

	/**
	 * Set whether the interface is enabled.
	 * 
	 * @param enabled
	 *            <code>Boolean.TRUE</code> if the interface is enabled;
	 *            otherwise <code>Boolean.FALSE</code>
	 */
	public void setEnabled(Boolean enabled) {

		this.enabled = enabled;
	}

	/**
	 * Set interface metric.
	 * 
	 * @param metric
	 *            the metric to set
	 */
	public void setMetric(Byte metric) {

		this.metric = metric;
	}

	/**
	 * Set WWAN password.
	 * 
	 * @param password
	 *            the password to set
	 */
	public void setPassword(String password) {

		this.password = password;
	}

	/**
	 * Set SIM card PIN code
	 * 
	 * @param pin
	 *            the SIM card PIN code to set
	 */
	public void setPin(String pin) {

		this.pin = pin;
	}

	/**
	 * Set WWAN username.
	 * 
	 * @param user
	 *            the username to set
	 */
	public void setUser(String user) {

		this.user = user;
	}

}
