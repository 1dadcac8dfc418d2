/*
 * Signals a parameter value that is not known, always with the VALUE_UNKNOWN code; only the
 * message arguments and an optional cause vary.
 */
package com.bridetra.metering.izar.module.internal.iface.device.exception.parameter;

import com.bridetra.metering.izar.module.common.api.v1r0.exception.GeneralRuntimeException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;

public class ParameterUnknownValueException extends GeneralRuntimeException {

	private static final long serialVersionUID = 5995361304993702372L;

	/**
	 * @param args parameters.
	 */
	public ParameterUnknownValueException(final Object... args) {
		// The arguments are passed on as the message parameters of the fixed code.
		super(EnumParameterErrorMessage.VALUE_UNKNOWN, args);
	}

	/**
	 * @param cause cause.
	 * @param args parameters.
	 */
	public ParameterUnknownValueException(final Throwable cause, final Object... args) {
		// Same code and arguments, with the underlying failure kept as the cause.
		super(EnumParameterErrorMessage.VALUE_UNKNOWN, cause, args);
	}

}
