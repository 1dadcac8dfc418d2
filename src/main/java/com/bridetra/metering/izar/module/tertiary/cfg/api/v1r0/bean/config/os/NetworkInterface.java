/*
 * Bean with Lombok accessors for one network interface, with nested LAN and WWAN settings.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.os;

import java.util.LinkedList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NetworkInterface {

	private boolean enabled;

	private EnumNetworkIfaceRole role;

	private EnumNetworkIfaceType type;

	private String name;

	/**
	 * Starts empty rather than null unless a setter passes null.
	 */
	private List<String> currentIps = new LinkedList<>();

	private NetworkInterfaceLan lan;

	private NetworkInterfaceWwan wwan;

}
