package com.bridetra.metering.izar.module.internal.iface.device.common;

import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;

import lombok.Getter;
import lombok.Setter;

/**
 * Abstract device common operation class
 *
 */
@Getter
@Setter
public abstract class AbstractDeviceCommonOperation implements IDeviceCommonOperation {

	/**
	 * The device model
	 * 
	 */
	private IDeviceModel deviceModel;

}
