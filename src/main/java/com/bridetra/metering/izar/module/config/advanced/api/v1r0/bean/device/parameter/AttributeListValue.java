package com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.parameter;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.EnumParameterType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The advanced parameter attribute value in case of a list of values, e.g. for
 * possible values or multiple selections.
 */
public final class AttributeListValue
{

    private static final Logger LOG = LoggerFactory.getLogger(AttributeListValue.class);

    private final EnumParameterType type;
    private final List<?> value;

    public AttributeListValue(final EnumParameterType type, final List<?> value)
    {
        this.type = type;
        // A defensive copy of the incoming list; null becomes an empty list, so getValue never
        // returns null.
        this.value = value == null ? new ArrayList<>(0) : new ArrayList<>(value);
    }

    public final EnumParameterType getType()
    {
        return this.type;
    }

    /**
     * Read-only view; trying to modify it throws UnsupportedOperationException.
     */
    public final List<?> getValue()
    {
        return Collections.unmodifiableList(this.value);
    }

    /**
     * Returns the value as a typed list, if every element is assignable to the class
     * of the parameter type.
     * 
     * @return the value of this parameter, null if an element does not match the parameter type's class.
     */
    @SuppressWarnings("unchecked")
    public final <T> List<T> getValue(final Class<T> type)
    {

        // Elements are checked against the parameter type's class and against the type argument.
        // An empty list always passes and comes back empty.
        for (final Object value : this.getValue())
        {
            if ( !this.getType().getClazz().isAssignableFrom(value.getClass())
                || !type.isAssignableFrom(value.getClass()) )
            {
                return null;
            }
        }

        LOG.trace("Cast to {}", type.getName());
        return (List<T>) Collections.unmodifiableList(this.getValue());
    }
}
