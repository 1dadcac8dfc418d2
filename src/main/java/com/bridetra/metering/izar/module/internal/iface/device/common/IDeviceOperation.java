package com.bridetra.metering.izar.module.internal.iface.device.common;

import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;

/**
 * This is the common interface for all device commands
 *
 */
public interface IDeviceOperation {

	/**
	 * This function executes the device command operation
	 * 
	 * @param monitor The monitor used by the command for progress display
	 * @throws DeviceException throws in case of problems
	 */
	void execute(ITaskController monitor) throws DeviceException;

}
