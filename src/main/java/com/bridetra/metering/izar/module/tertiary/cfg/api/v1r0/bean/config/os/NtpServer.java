/*
 * Final bean with Lombok accessors for one NTP server host and its active flag.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.os;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class NtpServer {

	private boolean active;

	private String host;

}
