package com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api;

import java.util.List;

/**
 * Models a parameter with multiple possible selections
 * 
 * @param <V>
 *            the type of the parameter possible values
 */
public interface IMultiSelectionParameterValue<V> extends IParameterValue {

	/**
	 * @return the parameter current selection
	 */
	List<V> getSelection();

	/**
	 * @return the parameter possible values
	 */
	List<V> getPossibleValues();
}
