package com.bridetra.metering.izar.module.internal.iface.device.common;

/**
 * Interface for operations whose execution needs a permission check.
 *
 */
public interface IDeviceOperationWithPermission extends IDeviceOperation {

	/**
	 * Checked before executing a operation with permission.
	 * @return true if the command execution is allowed
	 */
	boolean isExecutionPermitted();
}
