/*
 * Nine constants that Simple writes and reads by exact name, so element text such as DHCP_CLIENT
 * must match one of them.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "IPAddressType")
@Namespace(reference = "http://localhost/ELS21")
public enum IPAddressType {
	FIXED, DHCP_CLIENT, DHCP_SERVER, HOSTNAME, ZERO_CONF, SIM, NDP, FIXED_INCREMENTED, IPT
}
