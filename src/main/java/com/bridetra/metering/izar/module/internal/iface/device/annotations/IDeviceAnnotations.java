package com.bridetra.metering.izar.module.internal.iface.device.annotations;

import java.lang.annotation.Annotation;

/**
 * Annotations used in device commands
 *
 */
public interface IDeviceAnnotations {
	
	/**
	 * Marks a {@link Method} as setter to set a device parameter from the model
	 * 
	 * @return
	 */
	public Class<? extends Annotation> getParameterSetterClass();
	
	/**
	 * Marks a {@link Method} as getter to read a device parameter from the model
	 * 
	 * @return
	 */
	public Class<? extends Annotation> getParameterGetterClass();

	/**
	 * Marks a {@link Method} as RAM setter method for a COM parameter
	 * 
	 * @return
	 */
	public Class<? extends Annotation> getRamSetterClass();
	
	/**
	 * Marks a {@link Method} as RAM getter method for a COM parameter
	 * 
	 * @return
	 */
	public Class<? extends Annotation> getRamGetterClass();
	
	/**
	 * Marks a {@link Method} as getter method to get the default value of a device parameter. 
	 * 
	 * @return
	 */
	public Class<? extends Annotation> getParameterDefaultGetterClass();
	
	/**
	 * Marks a {@link Field} as annotation for a device command input parameter
	 * 
	 * @return
	 */
	public Class<? extends Annotation> getParamInjectClass();

	
	/**
	 * Marks a {@link Field} as annotation for a entity injection from the DM plugin
	 * 
	 * @return
	 */
	public Class<? extends Annotation> getDeviceInjectClass();
	
	/**
	 * Marks a {@link Method} as listener for changes in the device parameter.
	 * 
	 * @return
	 */
	public Class<? extends Annotation> getParameterChangeClass();
	
	/**
	 * Marks a {@link Method} as listener for changes in the device RAM properties
	 * @return
	 */
	public Class<? extends Annotation> getRamChangeClass();
	
	/**
	 * Marks a {@link Method} as the raw data setter method for a device command
	 * @return
	 */
	public Class<? extends Annotation> getRawSetterClass();
	
	/**
	 * Marks a {@link Method} as the raw data getter method for a device command
	 * @return
	 */
	public Class<? extends Annotation> getRawGetterClass();
	
	/**
	 * Marks a {@link Method} as the raw data validator method for a device response 
	 * @return
	 */
	public Class<? extends Annotation> getRawValidatorClass();
}
