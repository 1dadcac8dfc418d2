/*
 * Reports which extra services may be configured, as four required flags: LED status, GNSS, device
 * lifetime and update. The four flags match the four settings in DmConfigExtraService by name.
 * @Order writes them as allowLedStatusConfig, allowGnssConfig, allowDeviceLifetimeConfig,
 * allowUpdateConfig.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "allowLedStatusConfig", "allowGnssConfig", "allowDeviceLifetimeConfig",
		"allowUpdateConfig" })
@Root(name = "DmConfigExtraServicesCapabilities")
public class DmConfigExtraServicesCapabilities {

	// All four flags are required, so Simple XML rejects input that leaves any of them out. As
	// boxed Booleans they start null on an object built in code, so each must be set before the
	// object is written.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "allowDeviceLifetimeConfig", required = true)
	private Boolean allowDeviceLifetimeConfig;

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "allowGnssConfig", required = true)
	private Boolean allowGnssConfig;

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "allowLedStatusConfig", required = true)
	private Boolean allowLedStatusConfig;

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "allowUpdateConfig", required = true)
	private Boolean allowUpdateConfig;

	public Boolean getAllowDeviceLifetimeConfig() {
		return allowDeviceLifetimeConfig;
	}

	public Boolean getAllowGnssConfig() {
		return allowGnssConfig;
	}

	public Boolean getAllowLedStatusConfig() {
		return allowLedStatusConfig;
	}

	public Boolean getAllowUpdateConfig() {
		return allowUpdateConfig;
	}

	public void setAllowDeviceLifetimeConfig(Boolean allowDeviceLifetimeConfig) {
		this.allowDeviceLifetimeConfig = allowDeviceLifetimeConfig;
	}

	public void setAllowGnssConfig(Boolean allowGnssConfig) {
		this.allowGnssConfig = allowGnssConfig;
	}

	public void setAllowLedStatusConfig(Boolean allowLedStatusConfig) {
		this.allowLedStatusConfig = allowLedStatusConfig;
	}

	public void setAllowUpdateConfig(Boolean allowUpdateConfig) {
		this.allowUpdateConfig = allowUpdateConfig;
	}

}
