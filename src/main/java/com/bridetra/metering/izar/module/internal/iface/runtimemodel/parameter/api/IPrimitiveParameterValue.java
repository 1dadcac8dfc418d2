package com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api;

/**
 * Models a primitive parameter value
 */
public interface IPrimitiveParameterValue extends IParameterValue, IParameterWithUnit
{

    /**
     * @return the parameter value
     */
    Object getValue();

    /**
     * sets this parameters value
     * 
     * @param object
     *            the new value
     */
    void setValue(Object object);
}
