/*
 * Defines a fixed, enum-like set of ten attribute keys, each pairing a name with the class of its
 * value and an optional default. The type parameter ties each key to the type of its value. The
 * private constructors mean no other instances can exist beyond the listed constants. values()
 * exposes them in a fixed order for iteration.
 */
package com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.parameter;

import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;

import javax.measure.Unit;

/**
 * The advanced parameter attribute, with its name, value class and optional default value.
 */
public final class ParameterAttribute<T>
{
    /**
     * Only the four Boolean attributes carry a default: VISIBLE is TRUE, ACTIVE is FALSE, READONLY
     * is TRUE and VALID is TRUE. Every other attribute uses the two-argument constructor, so its
     * default is null.
     */
    public static final ParameterAttribute<Boolean> VISIBLE = new
            ParameterAttribute<Boolean>("VISIBLE", Boolean.class, Boolean.TRUE);
    public static final ParameterAttribute<Boolean> ACTIVE = new
            ParameterAttribute<Boolean>("ACTIVE", Boolean.class, Boolean.FALSE);
    public static final ParameterAttribute<Boolean> READONLY = new
            ParameterAttribute<Boolean>("READONLY", Boolean.class, Boolean.TRUE);
    public static final ParameterAttribute<Boolean> VALID = new
            ParameterAttribute<Boolean>("VALID", Boolean.class, Boolean.TRUE);
    /**
     * The raw Unit type is used because a class literal cannot carry a type argument.
     */
    public static final ParameterAttribute<Unit> UNIT = new
            ParameterAttribute<Unit>("UNIT", Unit.class);
    public static final ParameterAttribute<IEnumErrorCode> ERROR_MESSAGE = new
            ParameterAttribute<IEnumErrorCode>("ERROR_MESSAGE", IEnumErrorCode.class);
    public static final ParameterAttribute<AttributeListValue> POSSIBLE_VALUES = new
            ParameterAttribute<AttributeListValue>("POSSIBLE_VALUES", AttributeListValue.class);
    public static final ParameterAttribute<AttributeValue> VALUE_PRIMITIVE = new
            ParameterAttribute<AttributeValue>("VALUE_PRIMITIVE", AttributeValue.class);
    public static final ParameterAttribute<AttributeValue> VALUE_SINGLE_SELECTION = new
            ParameterAttribute<AttributeValue>("VALUE_SINGLE_SELECTION", AttributeValue.class);
    public static final ParameterAttribute<AttributeListValue> VALUE_MULTI_SELECTION = new
            ParameterAttribute<AttributeListValue>("VALUE_MULTI_SELECTION", AttributeListValue.class);

    /**
     * This array is declared after the constants, so static initialization fills it with the
     * created instances. Placed above them, it would hold nulls. A new constant has to be added
     * here as well to appear in values().
     */
    private static final ParameterAttribute<?>[] VALUES =
    {
            VISIBLE, ACTIVE, READONLY, VALID, UNIT, ERROR_MESSAGE, POSSIBLE_VALUES,
            VALUE_PRIMITIVE, VALUE_SINGLE_SELECTION, VALUE_MULTI_SELECTION
    };

    private final Class<T> clazz;
    private final String name;
    private final T defaultValue;

    private ParameterAttribute(final String name, final Class<T> clazz)
    {
        this.clazz = clazz;
        this.name = name;
        this.defaultValue = null;
    }

    private ParameterAttribute(final String name, final Class<T> clazz, final T defaultValue)
    {
        this.clazz = clazz;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /**
     * Entries come back in the order listed in VALUES, starting with VISIBLE and ending with
     * VALUE_MULTI_SELECTION.
     */
    public static ParameterAttribute<?>[] values()
    {
        return ParameterAttribute.VALUES;
    }

    public final Class<T> getClazz()
    {
        return this.clazz;
    }

    public final T getDefaultValue()
    {
        return this.defaultValue;
    }

    /**
     * Returns the string given at construction, which matches the constant's field name for each
     * constant declared here.
     */
    public final String name()
    {
        return this.name;
    }

    @Override
    public final String toString()
    {
        // Joins the name and the value class name, for example "UNIT, javax.measure.Unit".
        return this.name() + ", " + this.clazz.getName();
    }
}
