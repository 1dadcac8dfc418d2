/*
 * Final bean with Lombok accessors for a syslog target host, port and proxy flag.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.os;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class SyslogServer {

	private boolean active;

	private String server;

	private int port;

	private boolean useProxy;

}
