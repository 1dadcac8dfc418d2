/*
 * Mutable bean carrying a login, its current and new passwords, and a scope for a password change.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.actions;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PwdChangeRequest {
	private String login;
	private String pwdCur;
	private String pwdNew;
	private String scope;
}
