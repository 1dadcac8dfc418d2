package com.bridetra.metering.izar.module.config.basic.impl.bean.error;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.ParameterRuntimeException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;

/**
 * This exception may be thrown if a parameter to set has a value not known by the model. 
 * 
 *
 */
public final class ValueUnknownException extends ParameterRuntimeException {

	private transient Object[] arguments;
	private transient Object value;

	/**
	 * Creates an exception.
	 * 
	 * @param param parameter
	 * @param arguments possible values if there are some
	 * @param value parameter value
	 */
	public ValueUnknownException(IParameter param, Object[] arguments, Object value) {
		super(param, EnumParameterErrorMessage.VALUE_UNKNOWN);
		// Cloned so later changes to the caller's array do not alter the stored possible values.
		this.arguments = arguments != null ? arguments.clone() : null;
		this.value = value;
		// Null parts are left out of the message arguments. When both are present, the possible
		// values come before the value.
		if (arguments != null)
			addArgument(this.arguments);
		if (value != null) 
			addArgument(value);
	}
}
