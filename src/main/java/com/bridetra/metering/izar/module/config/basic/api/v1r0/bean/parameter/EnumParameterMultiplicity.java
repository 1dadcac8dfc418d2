package com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter;

/**
 * Multiplicity of a parameter
 */
public enum EnumParameterMultiplicity {
    /** Parameter is a primitive data type */
    PRIMITIVE,
    /** Parameter has a single selection */
    SINGLE_SELECTION,
    /** Parameter has a multi selection */
    MULTI_SELECTION
}
