package com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception;

import com.bridetra.metering.izar.module.common.api.v1r0.exception.GeneralRuntimeException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;

/**
 * Class ParameterRuntimeException
 *
 */
public class ParameterRuntimeException extends GeneralRuntimeException
{
	/**
	 * generated serial id
	 */
	private static final long serialVersionUID = -2931634879139128320L;

	/**
	 * The transient parameter part of this exception.
	 */
	private transient IParameter parameter;

	/**
	 * A new exception for parameter operations.
	 * @param parameter the parameter-element on which the error occurs
	 * @param code the error code
	 */
	public ParameterRuntimeException(final IParameter parameter, final EnumParameterErrorMessage code)
	{
		// The parameter is passed both as a message argument and kept in the field.
		super(code, parameter);
		this.parameter = parameter;
	}

	/**
	 * A new exception for parameter operations.
	 * @param parameter the parameter-element on which the exception was thrown from
	 * @param code the error code
	 * @param cause what was the cause of this exception.
	 */
	public ParameterRuntimeException(final IParameter parameter, final EnumParameterErrorMessage code, final Throwable cause)
	{
		// The parameter is wrapped as the single message argument, alongside the cause.
		super(code, cause, new Object[] { parameter });
		// The field is transient, so a deserialized copy returns null from getParameter.
		this.parameter = parameter;
	}

	/**
	 * Returns the parameter
	 * @return {@link IParameter} the parameter of this exception
	 */
	public IParameter getParameter()
	{
		return parameter;
	}
}
