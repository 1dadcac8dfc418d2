package com.bridetra.metering.izar.module.internal.iface.device.common;

import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.module.internal.iface.device.EnumDeviceModule;

import java.util.Set;

/**
 * Service Provider Interface to be implemented by every device model package.
 *
 */

public interface IDeviceModelSPI {

	/**
	 * This function must return the required feature for this device plugin.
	 *
	 * @return The required feature, which must be enabled in the users license to
	 *         import meters or create respective enhanced meter config.
	 */
	public Feature getRequiredFeature();

	/**
	 * Function returns the supported communication parameter key
	 *
	 * @return
	 */
	public String getSupportedComParams();

	/**
	 * Function returns the meter matchers, which are supported
	 *
	 * @return
	 */
	public Set<String> getSupportedMatchers();

	/**
	 * Return the value type of the supported device network
	 *
	 * @return
	 */
	public EnumDeviceModule getSupportedDevice();
}
