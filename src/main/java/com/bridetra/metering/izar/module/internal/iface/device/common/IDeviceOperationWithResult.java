package com.bridetra.metering.izar.module.internal.iface.device.common;

import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.operation.IDeviceOperationResult;

/**
 * Interface to return a reasonable result from an operation
 *
 */
public interface IDeviceOperationWithResult<T extends IDeviceOperationResult> extends IDeviceOperation {

	/**
	 * Returns the result data for further used!
	 * 
	 * @return
	 */
	T getResult();
}
