/*
 * Final bean with Lombok accessors for a proxy URL and its active flag, with credentials held in a
 * separate authentication object.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.os;

import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.auth.UserAuthentication;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class ProxyServer {

	private boolean active;

	private String url;

	private UserAuthentication credential;

}
