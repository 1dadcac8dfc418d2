package com.bridetra.metering.izar.module.config.basic.impl.bean.error;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.ParameterRuntimeException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;

/**
 * This exception may be thrown if a parameter is invisible.
 * 
 *
 */
public final class ParameterInvisibleException extends ParameterRuntimeException {

	/**
	 * Creates an exception.
	 * 
	 * @param param parameter
	 */
	public ParameterInvisibleException(IParameter param) {
		// Only the parameter is passed. PARAMETER_INVISIBLE gets no extra message arguments from
		// this class.
		super(param, EnumParameterErrorMessage.PARAMETER_INVISIBLE);
	}
}
