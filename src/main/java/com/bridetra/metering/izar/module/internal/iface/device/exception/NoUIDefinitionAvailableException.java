/*
 * Reports that no UI definition was found as an initialisation failure with the
 * parameter-set-mismatch code, and keeps the definition name for callers.
 */
package com.bridetra.metering.izar.module.internal.iface.device.exception;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;

import lombok.Getter;

public final class NoUIDefinitionAvailableException extends DeviceServiceInitialisationException {

	private static final long serialVersionUID = -6532341991517699703L;
	
	@Getter
	private final String uiDefinitionName;

	/**
	 * @param uiDefinitionName UI definition name.
	 */
	public NoUIDefinitionAvailableException(final String uiDefinitionName) {
		// The name is kept only in the field and is not passed as a message argument.
		super(EnumDeviceErrorMessage.SERVICE_CREATION_FAILED_PARAMETER_SET_MISMATCH);
		this.uiDefinitionName = uiDefinitionName;
	}

}
