/*
 * Lists the network interface kinds. Simple XML reads and writes each value as its constant name,
 * so the spelling and case of these constants are part of the XML format.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmNetworkInterfaceType")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmNetworkInterfaceType {

    LAN,

    WAN,

    WLAN,

    WWAN

}
