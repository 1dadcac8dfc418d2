/*
 * Mutable bean holding the string parameters of a G5 registration request; Lombok generates every
 * getter and setter.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.actions;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class G5RegistrationRequest {
	private String	url;
	private String	trustStore;
	private String	fingerprint;
	private String	login;
	private String	password;
	private String	tenantName;
}
