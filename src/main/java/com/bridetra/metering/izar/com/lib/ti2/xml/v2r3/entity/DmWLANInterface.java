package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmWLANInterface")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "enabled", "metric", "ipv4", "ipv6", "defaultFwPolicy", "networkSSID",
		"securityType", "securityOptions" })
public class DmWLANInterface {

	@Element(name = "defaultFwPolicy", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmFirewallAction defaultFwPolicy;

	@Element(name = "enabled", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean enabled;

	@Element(name = "ipv4", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmIPv4Cfg ipv4;

	@Element(name = "ipv6", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmIPv6Cfg ipv6;

	// metric is a Byte, so only -128 to 127 fits; a value such as 200 in the XML cannot be read
	// into this field.
	@Element(name = "metric", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Byte metric;

	// networkSSID and securityType are the only required elements. Every other element may be
	// absent and then stays null.
	@Element(name = "networkSSID", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String networkSSID;

	// Inline list: each option appears as its own "securityOptions" element directly under this
	// one, without a wrapper.
	@ElementList(entry = "securityOptions", inline = true, name = "securityOptions", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmOption> securityOptions;

	@Element(name = "securityType", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String securityType;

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
	 * Get IPv4 configuration.
	 * 
	 * @return the IPv4 configuration
	 */
	public DmIPv4Cfg getIpv4() {

		return ipv4;
	}

	/**
	 * Get IPv6 configuration.
	 * 
	 * @return the IPv6 configuration
	 */
	public DmIPv6Cfg getIpv6() {

		return ipv6;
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
	 * Get WLAN access point SSID.
	 * 
	 * @return the network SSID
	 */
	public String getNetworkSSID() {

		return networkSSID;
	}

	/**
	 * Get WLAN security options.
	 * 
	 * @return the security options
	 */
	public List<DmOption> getSecurityOptions() {

		// Never returns null. The empty list created here is stored, so entries added through the
		// returned list become part of this interface. Serialization uses the field, not this
		// getter.
		if (this.securityOptions == null) {
			this.securityOptions = new ArrayList<DmOption>();
		}

		return this.securityOptions;
	}

	/**
	 * Get WLAN security type.
	 * 
	 * @return the security type
	 */
	public String getSecurityType() {

		return securityType;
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
	 * Set IPv4 configuration.
	 * 
	 * @param ipv4
	 *            the IPv4 configuration to set
	 */
	public void setIpv4(DmIPv4Cfg ipv4) {

		this.ipv4 = ipv4;
	}

	/**
	 * Set IPv6 configuration.
	 * 
	 * @param ipv6
	 *            the IPv6 configuration to set
	 */
	public void setIpv6(DmIPv6Cfg ipv6) {

		this.ipv6 = ipv6;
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
	 * Set AP SSID.
	 * 
	 * @param networkSSID
	 *            the SSID to set
	 */
	public void setNetworkSSID(String networkSSID) {

		this.networkSSID = networkSSID;
	}

	/**
	 * Set security options.
	 * 
	 * @param securityOptions
	 *            the security options to set
	 */
	public void setSecurityOptions(List<DmOption> securityOptions) {

		// Passing null clears the list; the next getSecurityOptions call replaces it with a new
		// empty list.
		this.securityOptions = securityOptions;
	}

	/**
	 * Set security type.
	 * 
	 * @param securityType
	 *            the security type to set
	 */
	public void setSecurityType(String securityType) {

		this.securityType = securityType;
	}

}
