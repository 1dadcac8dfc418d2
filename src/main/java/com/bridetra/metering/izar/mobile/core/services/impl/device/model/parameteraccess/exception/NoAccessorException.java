package com.bridetra.metering.izar.mobile.core.services.impl.device.model.parameteraccess.exception;

import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;

import lombok.Getter;

/**
 * Thrown when a parameter has neither a getter/setter nor a raw getter/setter to reach its value.
 */
public class NoAccessorException extends Exception {

	private static final long serialVersionUID = 1L;

	@Getter
	private final IEnumParameters parameter;

	public NoAccessorException(final IEnumParameters parameter) {
		super(String.valueOf(parameter));
		this.parameter = parameter;
	}
}
