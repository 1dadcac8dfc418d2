package com.bridetra.metering.izar.module.config.basic.impl.bean.error;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.ParameterRuntimeException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;

/**
 * This exception may be thrown if a parameter is inactive.
 * 
 *
 */
public final class ParameterInactiveException extends ParameterRuntimeException {

	/**
	 * Creates an exception.
	 * 
	 * @param param parameter
	 */
	public ParameterInactiveException(IParameter param) {
		// Only the parameter is passed. PARAMETER_INACTIVE gets no extra message arguments from
		// this class.
		super(param, EnumParameterErrorMessage.PARAMETER_INACTIVE);
	}
}
