/*
 * Reports a missing device model file as an initialisation failure with a fixed error code, and
 * keeps the file path for callers.
 */
package com.bridetra.metering.izar.module.internal.iface.device.exception;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;

import lombok.Getter;

/**
 * Exception when the DeviceModel file is missing.
 *
 */
public final class DeviceModelFileMissingException extends DeviceServiceInitialisationException {

	private static final long serialVersionUID = 3691765135810721475L;
	
	@Getter
	private final String modelPath;

	/**
	 * @param modelPath Full file path.
	 */
	public DeviceModelFileMissingException(final String modelPath) {
		// The path goes only into the field, not into the error code's message arguments.
		super(EnumDeviceErrorMessage.SERVICE_CREATION_FAILED);
		this.modelPath = modelPath;
	}

}
