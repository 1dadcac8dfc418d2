/*
 * Lists the address modes the XML can carry; Simple XML reads and writes each constant by its
 * exact name.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "IPAddressType")
@Namespace(reference = "http://localhost/ELS23")
public enum IPAddressType {

    FIXED,

    DHCP_CLIENT,

    DHCP_SERVER,

    HOSTNAME,

    ZERO_CONF,

    SIM,

    NDP,

    FIXED_INCREMENTED
}
