package com.bridetra.metering.izar.module.internal.iface.device.enums;

/**
 * Interface to describe an enum with parameters.
 */
public interface IEnumParameters {

	/**
	 * @return the unique id of the enum object.
	 */
	String getUniqueId();

}
