package com.norvovia.sirt.parameter;

/**
 * A SIRT configuration parameter: its type (id and length) and its value bytes.
 */
public interface ConfigParameter {

    ParameterType getType();

    byte[] toBytes();
}
