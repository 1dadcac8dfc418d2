/*
 * Bean with Lombok accessors holding a network interface's WWAN credentials, access settings and
 * fallback flags.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.os;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NetworkInterfaceWwan {

	private String username;

	private String password;

	private String pin;

	private String apn;

	/**
	 * Boolean flags read false until set.
	 */
	private boolean allowRoaming;

	private boolean allowG3Fallback;

	private boolean allowG2Fallback;

	private boolean supportLoginAuth;

	private boolean supportConnectionMode;

}
