package com.bridetra.metering.izar.module.common.api.v1r0.bean;

/**
 * Common interface for configuration parameters.
 *
 */
public interface IConfigParam {

    /**
     * @return The symbolic name of the parameter.
     */
    public abstract String getName();

    /**
     * @return The symbolic name of the group that contains the parameter.
     */
    public abstract String getGroupName();
    
}
