/*
 * Declares a factory for primitive, single-selection and multi-selection parameter values, with a
 * shared instance taken from the implementation class.
 */
package com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.util;

import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IMultiSelectionParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.ParameterFactoryImpl;

public interface IParameterFactory {

	/**
	 * Set once when the interface is initialized, so every caller of INSTANCE gets the same object
	 * held in ParameterFactoryImpl.eINSTANCE.
	 */
	public static final IParameterFactory INSTANCE = ParameterFactoryImpl.eINSTANCE;
	
	/**
	 * Primitive values take no type argument, while the two selection creators bind V from the
	 * caller's target type.
	 */
	IPrimitiveParameterValue createPrimitiveParameterValue();
	
	<V> ISingleSelectionParameterValue<V> createSingleSelectionParameterValue();
	
	<V> IMultiSelectionParameterValue<V> createMultiSelectionParameterValue();
	
}
