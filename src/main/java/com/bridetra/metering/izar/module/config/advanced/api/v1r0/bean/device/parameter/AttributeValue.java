package com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.parameter;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ISelectionKey;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception.IncompatibleTypeException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.EnumParameterType;

/**
 * The advanced parameter attribute value in case of a single value.
 */
public final class AttributeValue
{
    private final EnumParameterType type;
    private final Object value;

    /**
     * Any object is accepted here. Its class is compared with the parameter type only when the
     * typed getValue is called.
     */
    public AttributeValue(final EnumParameterType type, final Object value)
    {
        this.type = type;
        this.value = value;
    }

    public final EnumParameterType getType()
    {
        return this.type;
    }

    public final Object getValue()
    {
        return this.value;
    }

    /**
     * Returns the value as the expected type (if the type matches).
     * Numbers are converted to the requested number type; selection keys are returned as such.
     * 
     * @return the value of this parameter in the requested type
     * @throws IncompatibleTypeException if the value cannot be returned as the requested type
     */
    public final <T> T getValue(final Class<T> type)
    {
        // typeValue is the class declared by the parameter type, typeObject the runtime class of
        // the stored value. The direct path needs the requested type to accept both.
        final Class<?> typeValue = this.getType().getClazz();
        final Class<?> typeObject = this.getValue().getClass();
        try
        {
            if ( type.isAssignableFrom(typeValue) && type.isAssignableFrom(typeObject) )
                return type.cast(this.getValue());
            else if ( Number.class.isAssignableFrom(type) && Number.class.isAssignableFrom(typeObject) )
            {
                // Order matters: a request for Number or Object that reaches this point matches
                // Double first and yields a double. For example, an Integer 5 becomes 5.0.
                if ( type.isAssignableFrom(Double.class) )
                    return type.cast(((Number) this.value).doubleValue());
                if ( type.isAssignableFrom(Float.class) )
                    return type.cast(((Number) this.value).floatValue());
                if ( type.isAssignableFrom(Long.class) )
                    return type.cast(((Number) this.value).longValue());
                // Narrowing follows Java's primitive conversions, so 2.7 as Integer gives 2 and
                // 300 as Byte gives 44.
                if ( type.isAssignableFrom(Integer.class) )
                    return type.cast(((Number) this.value).intValue());
                if ( type.isAssignableFrom(Short.class) )
                    return type.cast(((Number) this.value).shortValue());
                if ( type.isAssignableFrom(Byte.class) )
                    return type.cast(((Number) this.value).byteValue());
                // Returned without conversion. If the stored number is not a DmNumber, the cast
                // fails and ends in IncompatibleTypeException.
                if ( type.isAssignableFrom(DmNumber.class) )
                    return type.cast(this.value);

            }
            else if ( this.value instanceof ISelectionKey && ISelectionKey.class.isAssignableFrom(type) )
                return type.cast(this.value);

        }
        catch ( final ClassCastException e )
        {
            // fall through to throw regular exception here
        }

        // Reached when no branch returns or when any cast above failed.
        throw new IncompatibleTypeException(this.getType(), type);
    }
}
