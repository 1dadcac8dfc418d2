package com.bridetra.metering.izar.module.config.basic.impl.bean.error;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.ParameterRuntimeException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;

/**
 * This exception may be thrown if a parameter is readonly.
 * 
 *
 */
public final class ParameterReadOnlyException extends ParameterRuntimeException {

	/**
	 * Creates an exception.
	 * 
	 * @param param parameter
	 */
	public ParameterReadOnlyException(IParameter param) {
		// Only the parameter is passed. PARAMETER_READONLY gets no extra message arguments from
		// this class.
		super(param, EnumParameterErrorMessage.PARAMETER_READONLY);
	}
}
