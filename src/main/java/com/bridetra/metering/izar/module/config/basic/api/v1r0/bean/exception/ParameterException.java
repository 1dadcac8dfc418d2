package com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception;

import com.bridetra.metering.izar.module.common.api.v1r0.exception.GeneralException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;

/**
 * Class ParameterException
 *
 */
public class ParameterException extends GeneralException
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
	public ParameterException(final IParameter parameter, final EnumParameterErrorMessage code)
	{
		super(code, parameter);
		// The field is transient, so getParameter returns null on a deserialized copy.
		this.parameter = parameter;
	}

	/**
	 * A new exception for parameter operations.
	 * @param parameter the parameter-element on which the exception was thrown from
	 * @param code the error code
	 * @param cause what was the cause of this exception.
	 */
	public ParameterException(final IParameter parameter, final EnumParameterErrorMessage code, final Throwable cause)
	{
		super(code, cause, new Object[] { parameter });
		// The parameter is handed to the superclass as message argument and is also kept for
		// getParameter.
		this.parameter = parameter;
	}

	/**
	 * Returns the parameter
	 * @return {@link IParameter}.
	 */
	public IParameter getParameter()
	{
		return parameter;
	}
}
