package com.bridetra.metering.izar.module.config.basic.impl.bean.error;

import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.parameter.ParameterAttribute;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.ParameterRuntimeException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;

/**
 * This exception may be thrown if a parameter attribute is not supported for a specific parameter.
 * 
 *
 */
public final class ParameterAttributeNotSupportedException extends ParameterRuntimeException {

	/**
	 * Transient, so Java serialization skips the attribute. It still reaches the message through
	 * addArgument.
	 */
	private transient ParameterAttribute<?> attribute;

	/**
	 * Creates an exception.
	 * 
	 * @param param parameter
	 * @param attribute attribute
	 */
	public ParameterAttributeNotSupportedException(IParameter param, ParameterAttribute<?> attribute) {
		super(param, EnumParameterErrorMessage.PARAMETER_ATTRIBUTE_NOT_SUPPORTED);
		this.attribute = attribute;
		// Added as a message argument after the superclass has set the error message.
		addArgument(attribute);
	}
}
