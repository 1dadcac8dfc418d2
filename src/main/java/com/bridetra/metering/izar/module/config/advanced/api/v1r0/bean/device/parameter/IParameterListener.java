package com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.parameter;

import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.IDeviceHandle;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;

/**
 * The listener interface for receiving parameter changes.
 */
public interface IParameterListener {
   /**
    * Changed parameter.
    *
    * @param device the device
    * @param parameter the parameter
    * @param parameterAttribute the changed attribute
    * @param oldValue the old value
    * @param newValue the new value
    */
   void changedParameter(IDeviceHandle device, IParameter parameter, ParameterAttribute<?> parameterAttribute, Object oldValue, Object newValue);
}
