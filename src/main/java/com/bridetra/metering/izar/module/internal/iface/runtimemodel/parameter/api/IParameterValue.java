/*
 * Describes one parameter of the runtime model as an EMF object. It stores reflective Method
 * handles for getting and setting the raw value and the parameter value, for fetching the default
 * and for validating the raw value. Beside these it keeps the objects held as invocation, raw
 * invocation and context objects. Flags, an error code and a type record its state. Lists tie it
 * to sub-groups, to other parameter values in both directions of listening, and to RAM values it
 * reads or writes.
 */
package com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.ParameterType;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ISubGroup;

import java.lang.reflect.Method;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface IParameterValue extends EObject
{
    public Method getRawGetterMethod();

    public void setRawGetterMethod(Method rawGetterMethod);

    public Method getRawSetterMethod();

    public void setRawSetterMethod(Method rawSetterMethod);

    public Method getParameterGetterMethod();

    public void setParameterGetterMethod(Method parameterGetterMethod);

    public Method getParameterSetterMethod();

    public void setParameterSetterMethod(Method parameterSetterMethod);

    public Method getParameterDefaultGetterMethod();

    public void setParameterDefaultGetterMethod(Method parameterDefaultGetterMethod);

    public Method getRawValidatorMethod();

    public void setRawValidatorMethod(Method rawValidatorMethod);

    public Object getContextObject();

    public void setContextObject(Object contextObject);

    public boolean isInProfile();

    public void setInProfile(boolean value);

    public IParameter getDefaultParameter();

    public void setDefaultParameter(IParameter value);

    public String getName();

    public void setName(String name);

    public IEnumParameters getEnum();

    public void setEnum(IEnumParameters value);

    /**
     * Read-only and user-writeable are independent flags, as are visible and user-visible; nothing
     * in this interface ties one to the other.
     */
    public boolean isReadOnly();

    public void setReadOnly(boolean readOnly);

    public boolean isUserVisible();

    public void setUserVisible(boolean visible);
    
    public boolean isUserWriteable();

    public void setUserWriteable(boolean value);

    public boolean isValid();

    public void setValid(boolean valid);

    public boolean isVisible();

    public void setVisible(boolean visible);

    public Object getInvocationObject();

    public void setInvocationObject(Object invocationObject);

    public Object getRawInvocationObject();

    public void setRawInvocationObject(Object rawInvocationObject);

    public boolean isActive();

    public void setActive(boolean active);

    /**
     * The error is held as an IEnumErrorCode, not as a message string.
     */
    public IEnumErrorCode getErrorMessage();

    public void setErrorMessage(IEnumErrorCode errorMessage);

    public boolean isChanged();

    public void setChanged(boolean isChanged);

    public boolean isMandatory();

    public void setMandatory(boolean isMandatory);

    public ParameterType getType();

    public void setType(ParameterType parameterType);

    /**
     * The list properties from here on expose only getters; the interface has no setter to replace
     * a whole list.
     */
    public List<Method> getRamChangeMethods();

    public List<Method> getContextChangeMethods();

    public List<ISubGroup> getSubGroups();

    /**
     * Listens-on and listened-by hold the two directions of a link between parameter values.
     */
    public List<IParameterValue> getListensOn();

    public List<IParameterValue> getListenedBy();

    public List<IRAMValue> getReadsRam();

    public List<IRAMValue> getWritesRam();

}
