/*
 * Interface kinds used by a route's gateway; Simple XML writes and reads each constant by its
 * name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root ( name = "DmNetworkInterfaceType" )
@Namespace ( reference = "http://www.bridetra-metering.com/" )
public enum DmNetworkInterfaceType {

    LAN,
    WAN,
    WLAN,
    WWAN;
}
