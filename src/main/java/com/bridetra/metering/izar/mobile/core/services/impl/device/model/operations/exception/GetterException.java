package com.bridetra.metering.izar.mobile.core.services.impl.device.model.operations.exception;

import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;

import lombok.Getter;

/**
 * Thrown when a parameter has no getter or setter method to reach its value.
 */
public class GetterException extends Exception {

	private static final long serialVersionUID = 1L;

	@Getter
	private final IEnumParameters parameter;

	public GetterException(final IEnumParameters parameter) {
		super(String.valueOf(parameter));
		this.parameter = parameter;
	}
}
