/*
 * Checks that the license is valid and includes two-way, then asks a plugin registry, chosen by
 * transmission encoding, for the two-way tasks it supports. The five L_MODE_L1G and R3_C*
 * encodings go to the device plugin registry, LORA to the LoRa registry and MIOTY to the Mioty
 * registry. Any other encoding is logged and gives an empty list.
 */
package com.bridetra.metering.izar.module.readout.impl;

import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionEncoding;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITask;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITwoWayProtocolSpecifica;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITwoWaySecurityContext;
import com.bridetra.metering.izar.module.readout.impl.interpret.DevicePluginRegistry;
import com.bridetra.metering.izar.module.readout.impl.mioty.MiotyDevicePluginRegistry;
import com.bridetra.metering.izar.module.readout.impl.plugin.lora.LoraPluginRegistry;
import com.bridetra.metering.izar.module.twoway.api.v1r0.I2wayServiceSPI;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides access to the readout 2-way service.
 * 
 */
public final class Readout2wayImplV1R0 implements I2wayServiceSPI {

	private static final Logger logger = LoggerFactory.getLogger(Readout2wayImplV1R0.class);

	/**
	 * The suppressions cover the casts through a raw List, which retype the device and LoRa
	 * registry results to the interface's generic task type.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public final List<ITask<ITwoWaySecurityContext, ITwoWayProtocolSpecifica>> getSupportedTasks(
			String ifaceId, EnumTransmissionEncoding encoding, Map<String, String> options) {

		final LicenseService licenseService = LicenseService.getInstance();
		// Both checks must pass, so a valid license without the TWO_WAY feature still throws,
		// before the encoding is examined.
		if (!licenseService.validate() || !licenseService.hasFeature(Feature.TWO_WAY)) {
			throw new IllegalStateException("Invalid license");
		}

		final List<ITask<ITwoWaySecurityContext, ITwoWayProtocolSpecifica>> tasks;

		// A null encoding makes this switch throw NullPointerException.
		switch (encoding) {
		case L_MODE_L1G:
		case R3_C1_A:
		case R3_C1_B:
		case R3_C2_A:
		case R3_C2_B: {
			tasks = (List<ITask<ITwoWaySecurityContext, ITwoWayProtocolSpecifica>>) (List) DevicePluginRegistry.INSTANCE
					.findTasks(ifaceId, encoding, options);
			break;
		}
		case LORA: {
			tasks = (List<ITask<ITwoWaySecurityContext, ITwoWayProtocolSpecifica>>) (List) LoraPluginRegistry.INSTANCE
					.getTasks(ifaceId, encoding, options);
			break;
		}
		case MIOTY: {
			tasks = MiotyDevicePluginRegistry.INSTANCE.findTasks(ifaceId, encoding, options);
			break;
		}
		// An unsupported encoding is not an error; the caller gets an immutable empty list.
		default: {
			logger.info("Encoding {} not support for 2-way", encoding);
			tasks = Collections.emptyList();
		}
		}

		return tasks;
	}
}
