package com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter;

/**
 * class for linking a IParameter with an incoming value.
 *
 * @param <T> the value type
 */
public class ConfigParamIn<T>
{
	/**
	 * Parameter to set
	 */
	private IParameter parameter;

	/**
	 * The value to be set to the parameter
	 */
	private T value;

	/**
	 * constructor
	 */
	public ConfigParamIn()
	{
		// Do nothing
	}

	/**
	 * constructor with value
	 * @param value the value for this element
	 */
	public ConfigParamIn(final T value)
	{
		// The parameter stays null until setParameter is called. No check ties the value type T to
		// the parameter's type.
		this.value = value;
	}

	/**
	 * returns the parameter to set
	 *
	 * @return the parameter to set as {@link IParameter}
	 */
	public final IParameter getParameter()
	{
		return this.parameter;
	}

	/**
	 * returns the value to be set
	 *
	 * @return the value to be set
	 */
	public final T getValue()
	{
		return this.value;
	}

	/**
	 * the parameter to set
	 *
	 * @param parameter the parameter to set
	 */
	public final void setParameter(final IParameter parameter)
	{
		// Any parameter can be assigned; it is not checked against the current value.
		this.parameter = parameter;
	}

	/**
	 * sets the value to be written to the parameter
	 *
	 * @param value the value
	 */
	public final void setValue(final T value)
	{
		this.value = value;
	}

}
