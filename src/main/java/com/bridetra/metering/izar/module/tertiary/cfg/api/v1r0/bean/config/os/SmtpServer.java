/*
 * Final bean with Lombok accessors for mail server host, port, TLS flag, login and sender address.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.os;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class SmtpServer {

	private boolean active;

	private String smtpHost;

	/**
	 * Primitive int, so it reads 0 until set.
	 */
	private int smtpPort;

	private boolean allowTls;

	private String userLogin;

	private String userPwd;

	private String mailFrom;

}
