/*
 * A marker-type readout service whose only behavior is a license check at construction; it
 * declares no methods of its own.
 */
package com.bridetra.metering.izar.module.readout.impl.manual;

import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.InterpretMarker;

import org.slf4j.LoggerFactory;

public class ReadoutServiceImpl implements InterpretMarker {

	static {
		LoggerFactory.getLogger(ReadoutServiceImpl.class);
	}
	
	public ReadoutServiceImpl() {
		// Throws IllegalStateException, so no instance exists when validation fails.
		if (!LicenseService.getInstance().validate()) throw new IllegalStateException("Invalid license");
	}

}
