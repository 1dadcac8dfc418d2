package com.bridetra.metering.izar.module.internal.iface.device.common;

import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.profile.IDeviceProfileHandle.EnumProfileType;

/**
 * Listener that must implemented in order to customize operations on profiles!
 *
 */
public interface IDeviceProfileListener {

	/**
	 * Function is called before a new profile creation starts!
	 * 
	 * @param type
	 */
	public void beforeCreation(EnumProfileType type);

	/**
	 * Function is called after a new profile creation!
	 * 
	 * @param type
	 */
	public void afterCreation(EnumProfileType type);

	/**
	 * Function is called before profile values are applied to the device
	 * 
	 * @param type
	 */
	public void beforeApply(EnumProfileType type);

	/**
	 * Function is called after profile values are applied to the device
	 * 
	 * @param type
	 */
	public void afterApply(EnumProfileType type);
}
