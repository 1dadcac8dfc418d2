package com.bridetra.metering.izar.mobile.core.services.impl.device.model.parameteraccess.exception;

import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;

import lombok.Getter;

/**
 * Thrown when a parameter is to be set to null.
 */
public class NullParameterValueException extends Exception {

	private static final long serialVersionUID = 1L;

	@Getter
	private final IParameterValue parameter;

	public NullParameterValueException(final IParameterValue parameter) {
		super(String.valueOf(parameter));
		this.parameter = parameter;
	}
}
