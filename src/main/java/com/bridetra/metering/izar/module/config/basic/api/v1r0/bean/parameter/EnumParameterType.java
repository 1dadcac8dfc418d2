package com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ISelectionKey;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.TimePoint;

/**
 * the type of the parameter, so the client is able to handle with the parameter in a correct way
 */
public enum EnumParameterType {
    /**
     * boolean value
     */
    BOOL(Boolean.class),
    /**
     * string
     */
    STRING(String.class),
    /**
     * representation as hex string
     */
    HEX_STRING(HexString.class),
    /**
     * integer number, so use as {@link Number}
     */
    INTEGER_NUMBER(Long.class),
    /**
     * floating point number
     */
    FLOAT_NUMBER(Double.class),
    /**
     * fixed point number
     * <br/>
     * such as {@link DmNumber}
     */
    FIXED_COMMA_NUMBER(DmNumber.class),
    /**
     * Date
     * <br/>
     * such as {@link DatePoint}
     */
    DATE(DatePoint.class),
    /**
     * Time
     * <br/>
     * such as {@link TimePoint}
     */
    TIME(TimePoint.class),
    /**
     * Reference to a selectionkey
     */
    SELECTION(ISelectionKey.class);

    /**
     * Stored class of type
     */
    private final Class<?> clazz;

    /**
     * Ctor
     * @param clazz Stored class
     */
    EnumParameterType(final Class<?> clazz) {
        this.clazz = clazz;
    }

    /**
     * Get the internal value type
     * @return The class of the value type
     */
    public final Class<?> getClazz() {
        return this.clazz;
    }

    /**
     * Checks whether the given type matches with the given class
     * @param parameterType Parameter type
     * @param toTest Class to link
     * @return If the type can be linked with the class
     * @param <T> Type of the class
     */
    public static <T> boolean match(final EnumParameterType parameterType, final Class<T> toTest) {
        // Fixed point and integer types accept any Number
        final boolean res;
        // For example, Integer.class and BigDecimal.class both match INTEGER_NUMBER, although its
        // stored class is Long.
        if (parameterType == FIXED_COMMA_NUMBER || parameterType == INTEGER_NUMBER) {
            res = Number.class.isAssignableFrom(toTest);
        } else {
            // Other types need toTest to be the stored class or a subtype of it. For example,
            // FLOAT_NUMBER rejects Float.class because Float is not a Double. A null parameterType
            // throws a NullPointerException here.
            res = parameterType.getClazz().isAssignableFrom(toTest);
        }
        // A null toTest also throws, from isAssignableFrom in either branch.
        return res;
    }
}
