/*
 * Result of a password change: a success flag and the user description, with Lombok-generated
 * accessors.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.actions;

import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.auth.UserDesc;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class PwdChangeResponse {
	private boolean		success;
	private UserDesc	user;
}
