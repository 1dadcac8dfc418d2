/*
 * Outcome of a license activation: success and licensed flags, the expiration date and a list of
 * feature names.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.actions;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class LicenseActivationResponse {
	private boolean				success;
	private boolean				licensed;
	private Date				licenseExpiration;
	/**
	 * Starts as an empty list, so getFeatures returns a list rather than null until setFeatures
	 * replaces it.
	 */
	private List<String>	features	= new LinkedList<>();
}
