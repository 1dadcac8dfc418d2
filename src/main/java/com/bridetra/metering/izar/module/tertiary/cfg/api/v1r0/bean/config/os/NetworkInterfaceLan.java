/*
 * Bean with Lombok accessors holding a network interface's LAN settings.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.os;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NetworkInterfaceLan {

	private boolean useDhcp;

	private String hostName;

	/**
	 * Held as plain strings; nothing here checks their format.
	 */
	private String requestedIp;

	private String requestedMask;

	private String requestedGateway;

	private String requestedDns;

}
