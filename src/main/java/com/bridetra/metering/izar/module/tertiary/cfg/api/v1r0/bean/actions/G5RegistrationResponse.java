/*
 * Result of a G5 registration: a success flag plus the tenant description, with Lombok-generated
 * accessors.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.actions;

import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.TenantDesc;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class G5RegistrationResponse {
	private boolean		success;
	private TenantDesc	tenantDesc;
}
