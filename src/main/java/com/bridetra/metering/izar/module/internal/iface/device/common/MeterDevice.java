/*
 * Lombok generates accessors, but equality and hash code use only meterDeviceId, so devices with
 * equal ids match.
 */
package com.bridetra.metering.izar.module.internal.iface.device.common;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class MeterDevice {
	@EqualsAndHashCode.Include
	private String meterDeviceId;
	private String gatewayDeviceId;
	private String meterDeviceManu;
	private int meterDeviceVersion;
}
