package com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api;

import java.util.List;

/**
 * Models a parameter with a single selection out of multiple possible values
 * 
 * @param <V>
 *            the type of the parameter possible values
 */
public interface ISingleSelectionParameterValue<V> extends IParameterValue, IParameterWithUnit {

    /**
     * @return the parameter current selection
     */
    V getSelection();

    /**
     * @see #getSelection()
     */
    void setSelection(V value);

    /**
     * @return the parameter possible values
     */
    List<V> getPossibleValues();
}
