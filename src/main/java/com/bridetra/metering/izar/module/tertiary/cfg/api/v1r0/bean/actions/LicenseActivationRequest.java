/*
 * Bean holding the license server URL and the number sent for a license activation request.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.actions;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class LicenseActivationRequest {
	private String	licenseServerUrl;
	private String	ticketNumber;
}
