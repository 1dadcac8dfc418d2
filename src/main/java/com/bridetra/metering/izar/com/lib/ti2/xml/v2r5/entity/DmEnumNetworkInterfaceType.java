/*
 * Four interface type values, matched by constant name when Simple XML reads or writes them.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmEnumNetworkInterfaceType")
@Namespace(reference = "http://www.vendor.example/")
public enum DmEnumNetworkInterfaceType {

	LAN, WAN, WLAN, WWAN;
}
