/*
 * Lists the three link types a network interface can be configured as.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.os;

public enum EnumNetworkIfaceType {

	LAN, WLAN, WWAN;

}
