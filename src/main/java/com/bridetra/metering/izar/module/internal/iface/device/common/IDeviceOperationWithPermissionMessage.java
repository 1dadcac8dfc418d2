package com.bridetra.metering.izar.module.internal.iface.device.common;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;

/**
 * Interface for operations with permission check that provide a message.
 *
 */
public interface IDeviceOperationWithPermissionMessage extends IDeviceOperationWithPermission {

	/**
	 * Message to display in case that command execution is not permitted
	 *
	 * @return The status message containing the reason why the operation cannot be executed.
	 */
	EnumDeviceErrorMessage getMessage();
}
