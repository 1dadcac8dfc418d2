package com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter;

import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;

import java.util.List;

import javax.measure.Unit;

/**
 * Configuration parameter given by the device, which are exposed also to the user.
 * <br/>
 * Base class of a parameter (unit, possible values, type and so on).
 * @param <T>
 *            the type of the read value
 */
public abstract class ConfigParamOut<T> {
    /**
     * the parameter
     *
     * @return the parameter
     */
    public abstract IParameter getParameter();

    /**
     * flag, which tells you if the value could be handled like you would expect with your defined
     * interface. Take attention of the return type {@link #getType()}, whether the value you get
     * fits into your interface.
     *
     * @return true, when the config parameter could be read and the content has the right
     *         definition
     */
    public abstract boolean isValid();

    /**
     * flag, which tells you if the parameter is active
     *
     * @return true, when the parameter is active
     */
    public abstract boolean isActive();

    /**
     * Flag telling whether the value is changeable or not.
     *
     * @return true, when the value is not changeable
     */
    public abstract boolean isReadOnly();

    /**
     * the value - take care of isValid
     *
     * @return the value - maybe null!!!
     */
    public abstract T getValue();

    /**
     * the unit of the parameter
     *
     * @return the value - maybe null!!!
     */
    public abstract Unit<?> getUnit();

    /**
     * the error code
     * @return the error code
     */
    public abstract IEnumErrorCode<?> getErrorCode();

    /**
     * Returns a list of possible values.
     *
     * @return a list of possible values
     */
    public abstract List<T> getPossibleValue();

    /**
     * The type of the value
     *
     * @return the value type
     */
    public abstract EnumParameterType getType();

    /**
     * Returns the multiplicity of the parameter
     * @return the multiplicity
     */
    public abstract EnumParameterMultiplicity getMultiplicity();
}
