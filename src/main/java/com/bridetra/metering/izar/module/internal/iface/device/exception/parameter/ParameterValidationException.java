/*
 * Signals a failed parameter check; unlike ParameterUnknownValueException, the caller chooses
 * which parameter error code to raise and supplies its message arguments.
 */
package com.bridetra.metering.izar.module.internal.iface.device.exception.parameter;

import com.bridetra.metering.izar.module.common.api.v1r0.exception.GeneralException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;

public class ParameterValidationException extends GeneralException {

	private static final long serialVersionUID = 5059486798859942200L;

	/**
	 * @param errorMessage error message.
	 * @param args parameters.
	 */
	public ParameterValidationException(final EnumParameterErrorMessage errorMessage,
			final Object... args) {

		// Any EnumParameterErrorMessage constant is accepted here, including VALUE_UNKNOWN.
		super(errorMessage, args);
	}

}
