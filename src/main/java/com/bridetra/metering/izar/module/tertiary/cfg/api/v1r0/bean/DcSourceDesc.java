package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean;

import lombok.Data;

@Data
public class DcSourceDesc {

	private String deviceUid;

	private String deviceType;

	// declared here so that it stays public
	public boolean canEqual(final Object other) {
		return other instanceof DcSourceDesc;
	}
}
