/*
 * Exception for a parameter attribute that the given parameter does not support. It reports
 * PARAMETER_ATTRIBUTE_NOT_SUPPORTED and adds the offending attribute as a message argument.
 */
package com.bridetra.metering.izar.module.config.basic.impl.bean.exception;

import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.parameter.ParameterAttribute;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.ParameterRuntimeException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;

/**
 * Thrown if a parameter attribute is not supported for the given parameter.
 */
public final class UnsupportedAttributeException extends ParameterRuntimeException
{
    /** The attribute which caused the failure */
    private transient ParameterAttribute<?> attribute;

    public UnsupportedAttributeException(final IParameter parameter,
            final ParameterAttribute<?> pAttribute)
    {
        super(parameter, EnumParameterErrorMessage.PARAMETER_ATTRIBUTE_NOT_SUPPORTED);

        // The field is transient, so it is null after deserialization.
        attribute = pAttribute;

        // Adds the attribute as an argument of the error message.
        addArgument(attribute);

    }
}
