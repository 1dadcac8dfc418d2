/*
 * Defines access to the parameters of a device handle. It lists all or only invalid parameters,
 * reads and writes typed attributes of each one, and registers or removes listeners on those
 * attributes. A read takes its return type from the ParameterAttribute type argument. Writes split
 * by attribute type into single values, which use AttributeValue, and list values, which use
 * AttributeListValue.
 */
package com.bridetra.metering.izar.module.config.advanced.api.v1r0.service;

import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.IDeviceHandle;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.parameter.AttributeListValue;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.parameter.AttributeValue;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.parameter.IParameterListener;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.parameter.ParameterAttribute;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.ParameterRuntimeException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.EnumParameterType;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;

import java.util.List;

public interface IParameterUtilSPI {

  List<IParameter> getParameters(IDeviceHandle deviceHandle);

  List<IParameter> getParametersInvalid(IDeviceHandle deviceHandle);

  /**
   * Lets callers check a parameter before asking for its attributes or values.
   */
  boolean isParameterSupported(IDeviceHandle deviceHandle, final IParameter param);

  /**
   * The list uses wildcards, so reading a value through one of these attributes yields the
   * captured type and not a concrete one.
   */
  List<ParameterAttribute<?>> getParameterAttributes(IDeviceHandle deviceHandle,
      final IParameter param);

  <T> T getParameterAttributeValue(IDeviceHandle deviceHandle, final IParameter param,
      final ParameterAttribute<T> attribute);

  boolean isParameterAttributeSupported(IDeviceHandle deviceHandle, final IParameter param,
      final ParameterAttribute<?> attribute);

  /**
   * The value arrives as a plain Object together with an EnumParameterType, so matching the value
   * to the type is left to the implementation. This setter declares ParameterRuntimeException, and
   * the list setter does not.
   */
  void setParameterAttributeValue(IDeviceHandle deviceHandle, final IParameter param,
      final ParameterAttribute<AttributeValue> attribute, final EnumParameterType type,
      final Object value) throws ParameterRuntimeException;

  /**
   * Accepts only attributes typed AttributeListValue and leaves the element type of the list open.
   */
  void setParameterAttributeListValue(IDeviceHandle deviceHandle, final IParameter param,
      final ParameterAttribute<AttributeListValue> attribute, final EnumParameterType type,
      final List<?> value);

  /**
   * Registers a listener on a handle for the attributes given as varargs, without naming a
   * parameter; the overload below narrows this to one parameter.
   */
  void addParameterListener(final IParameterListener listener, IDeviceHandle deviceHandle,
      final ParameterAttribute<?>... attributes);

  void addParameterListener(final IParameterListener listener, IDeviceHandle deviceHandle,
      final IParameter param, final ParameterAttribute<?>... attributes);

  /**
   * Removal takes only the handle and the listener, with no parameter or attributes, unlike either
   * registration overload.
   */
  boolean removeParameterListener(IDeviceHandle deviceHandle, final IParameterListener listener);

}
