package com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter;

import java.util.List;

/**
 * List containing all configuration parameters exposed to the user with configuration mask meta data
 */
public interface IParameterList {
    /**
     * @see ConfigParamOut#getParameter()
     * @param parameter
     *            Parameter to be read
     * @return The corresponding value of this parameter
     */
    ConfigParamOut<?> getParameter(IParameter parameter);

    /**
     * Create a list of ConfigParamOut objects, which keeps the type information for
     * type safe use
     * @return a list of all parameters
     */
    List<ConfigParamOut<?>> getAll();
}
