/*
 * Four configuration transport options: TCP over TLS, plain TCP, HTTP and remote G5.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.common;

public enum EnumDcConfigTransport {
	TCP_TLS,
	TCP,
	HTTP,
	REMOTE_G5

}
