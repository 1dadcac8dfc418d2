package com.bridetra.metering.izar.mobile.core.services.impl.device.model.operations.exception;

import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;

import lombok.Getter;

/**
 * Thrown when a parameter is to be set to an invalid (null) value.
 */
public class InvalidParameterValueException extends Exception {

	private static final long serialVersionUID = 1L;

	@Getter
	private final IParameterValue parameter;

	public InvalidParameterValueException(final IParameterValue parameter) {
		super(String.valueOf(parameter));
		this.parameter = parameter;
	}
}
