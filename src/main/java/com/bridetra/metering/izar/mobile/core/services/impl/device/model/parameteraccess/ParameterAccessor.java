/*
 * Reads, checks and writes a device parameter's value by calling, through reflection, the Method
 * objects that an IParameterValue carries. Afterwards it fires the change callbacks registered for
 * that parameter. load tries the default getter, then the getter, then the raw getter. setValue
 * ignores writes when a default getter exists, and otherwise hands the setter or raw setter to
 * ParameterInvoker. validate runs the raw validator and records validity and an error code on the
 * value. The two static runners invoke each callback whose annotation lists a changed parameter,
 * or invoke it unconditionally when that list is empty or could not be read. The accessor holds no
 * mutable state; all results are written into the parameter value itself.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.parameteraccess;

import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.IDeviceModelInternal;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.parameteraccess.exception.NoAccessorException;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.parameteraccess.exception.NullParameterValueException;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import lombok.NonNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * Accesses the getter, setter, validator and change methods of an {@link IParameterValue} via reflection. The
 * methods used are taken from the parameter value, its parameter is identified by the {@link IEnumParameters}
 * value.
 */
public final class ParameterAccessor {

    private static final Logger log = LoggerFactory.getLogger(ParameterAccessor.class);

    /**
     * Single shared instance; the private constructor prevents any other instance from being
     * created.
     */
    public static final ParameterAccessor INSTANCE = new ParameterAccessor();

    /**
     * Setter and validator calls are delegated to the shared ParameterInvoker.
     */
    private final ParameterInvoker invoker = ParameterInvoker.INSTANCE;

    private ParameterAccessor() {
    }

    /**
     * Checks if the invoked object is null. If the invocation objects is null, it throws
     * an exception.
     */
    private static void checkInvocationObject(final Object invocationObject, final Method method) {

        // Inside load this IllegalArgumentException is caught by load's own handler, so a null
        // receiver is logged and the unchanged value is returned rather than thrown.
        if (invocationObject == null) {
            log.error("Invocation object is null for getter {}", method.getName());
            throw new IllegalArgumentException();
        }
    }

    /**
     * Throws a logged NullPointerException when the value is null or has no enum constant. A blank
     * or whitespace-only name is logged as an empty string.
     */
    private static IEnumParameters requireEnum(final IParameterValue parameterValue) {
        if (parameterValue == null) {
            NullPointerException nullPointerException = new NullPointerException();
            log.error("Parameter is null", nullPointerException);
            throw nullPointerException;
        }

        final IEnumParameters parameter = parameterValue.getEnum();
        if (parameter == null) {
            NullPointerException nullPointerException = new NullPointerException();
            String parameterName = StringUtils.isBlank(parameterValue.getName()) ? "" : parameterValue.getName();
            log.error("No enum constant available for parameter {}", parameterName, nullPointerException);
            throw nullPointerException;
        }

        return parameter;
    }

    /**
     * Invoke the getter method of the parameter contained in the context
     *
     * @return the loaded parameter value, or the given one if the getter returned nothing usable or failed
     */
    @SuppressWarnings("unchecked")
    public <P extends IParameterValue> P load(@NonNull final P parameterValue) throws NoAccessorException {
        log.debug("Try to load parameter {}.", parameterValue);

        // Neither NullPointerException from requireEnum is in load's catch list, so it reaches the
        // caller.
        final IEnumParameters parameter = requireEnum(parameterValue);

        final Method getterMethod = parameterValue.getParameterGetterMethod();
        final Method rawGetterMethod = parameterValue.getRawGetterMethod();
        final Method defaultGetterMethod = parameterValue.getParameterDefaultGetterMethod();

        Object invocationObject = null;

        try {
            // The default getter wins over the getter, which wins over the raw getter. Only one of
            // them is ever invoked.
            if (defaultGetterMethod != null) {
                invocationObject = parameterValue.getInvocationObject();
                checkInvocationObject(invocationObject, defaultGetterMethod);

                // Needed so that non-public accessor methods can be invoked reflectively.
                defaultGetterMethod.setAccessible(true);

                // A result is accepted only if it is an instance of the given value's runtime
                // class or a subclass. For example, a String or a different IParameterValue
                // implementation is discarded and the original value is returned instead.
                Class<?> getterRetClazz = parameterValue.getClass();

                // The default getter and the getter both receive the parameter value as their
                // single argument.
                Object retval = defaultGetterMethod.invoke(invocationObject, parameterValue);

                if (retval != null && getterRetClazz.isInstance(retval)) {
                    return (P) retval;
                }

                // A null or unmatched result leaves the caller with the same object it passed in.
                return parameterValue;
            } else if (getterMethod != null) {
                invocationObject = parameterValue.getInvocationObject();
                checkInvocationObject(invocationObject, getterMethod);

                getterMethod.setAccessible(true);

                Class<?> getterRetClazz = parameterValue.getClass();

                Object retval = getterMethod.invoke(invocationObject, parameterValue);

                if (retval != null && getterRetClazz.isInstance(retval)) {
                    return (P) retval;
                }

                return parameterValue;
            } else if (rawGetterMethod != null) {
                // The raw getter uses the separate raw invocation object and is called with no
                // arguments.
                invocationObject = parameterValue.getRawInvocationObject();
                checkInvocationObject(invocationObject, rawGetterMethod);

                rawGetterMethod.setAccessible(true);

                // A raw getter that declares parameters is rejected. The IllegalArgumentException
                // is caught below, so the value comes back unchanged and only a log entry is
                // written.
                if (rawGetterMethod.getGenericParameterTypes().length != 0) {
                    log.error("Invalid method signature for getter in method {}.{}",
                            invocationObject.getClass().getName(), rawGetterMethod.getName());
                    throw new IllegalArgumentException();
                }

                Object retval = rawGetterMethod.invoke(invocationObject);
                // Validity is set and any old error cleared before ParameterInvoker.applyRawValue
                // stores the returned raw object on the value.
                parameterValue.setValid(true);
                parameterValue.setErrorMessage(null);
                ParameterInvoker.applyRawValue(parameterValue, retval);

                return parameterValue;
            } else {
                throw new NoAccessorException(parameter);
            }
        }
        catch (IllegalAccessException | IllegalArgumentException e) {

            // These fields default to empty strings so that the log line can always be built. The
            // method described is the getter if one is set, otherwise the raw getter.
            String invocationClassName = "";
            String returnTypeName = "";
            StringBuilder parameterTypesString = new StringBuilder();
            String methodName = "";

            if (invocationObject != null) {
                invocationClassName = invocationObject.getClass().getName();
            }

            Class<?>[] parameterTypes;
            if (getterMethod != null) {
                parameterTypes = getterMethod.getParameterTypes();
                returnTypeName = getterMethod.getReturnType().getName();
                methodName = getterMethod.getName();
            }
            else if (rawGetterMethod != null) {
                parameterTypes = rawGetterMethod.getParameterTypes();
                returnTypeName = rawGetterMethod.getReturnType().getName();
                methodName = rawGetterMethod.getName();
            }
            else {
                parameterTypes = new Class<?>[0];
            }

            // Each type name is followed by a comma; for example, two parameters give
            // "int,java.lang.String,".
            for (Class<?> parameterType : parameterTypes) {
                parameterTypesString.append(parameterType.getName()).append(',');
            }

            log.error("Reflection exception for parameter {} with class {} in method {} (returnType={}, parameters={})",
                    parameter, invocationClassName, methodName, returnTypeName, parameterTypesString, e);

            // Access or argument failures leave the valid flag and the error message as they were.
            return parameterValue;
        } catch (InvocationTargetException ite) {
            // An exception thrown inside the accessor itself marks the value invalid with
            // UNKNOWN_ERROR instead of propagating.
            log.error("Exception on reflective method call", ite);
            parameterValue.setValid(false);
            parameterValue.setErrorMessage(EnumParameterErrorMessage.UNKNOWN_ERROR);

            return parameterValue;
        }
    }

    /**
     * Runs the raw validator on newValue and records the outcome on parameterValue, which is also
     * returned. The value ends up valid only when no validator exists or the validator returns a
     * null error code. Unlike load, parameterValue itself is not null-checked.
     */
    public <P extends IParameterValue> P validate(final P parameterValue, final Object newValue) {

        boolean validationOK = true;
        IEnumErrorCode validationErrorCode = null;
        final IEnumParameters parameter = parameterValue.getEnum();

        // Only the raw validator is consulted; there is no non-raw validator path.
        final Method validationMethod = parameterValue.getRawValidatorMethod();

        try {
            if (validationMethod != null) {
                // A null candidate fails validation with VALUE_EMPTY, without calling the
                // validator.
                if (newValue != null) {
                    log.debug("Validate parameter value: {}={}", parameter, newValue);

                    Class<?>[] patameterTypes = validationMethod.getParameterTypes();

                    // The validator must take exactly one argument. Any other arity fails with no
                    // code, which becomes UNKNOWN_ERROR below.
                    if (patameterTypes.length == 1) {
                        validationMethod.setAccessible(true);
                        Object invocationObject = parameterValue.getRawInvocationObject();
                        // check return type
                        if (IEnumErrorCode.class.isAssignableFrom(validationMethod.getReturnType())) {
                            // check new value
                            validationErrorCode = invoker.invokeValidator(validationMethod, invocationObject, newValue);
                            // A null error code from the validator means the value passed.
                            validationOK = validationErrorCode == null;
                        } else if(validationMethod.getReturnType().equals(String.class)) {
                            // These UnsupportedOperationExceptions are outside the catch list, so
                            // they reach the caller and the value's flags are not updated.
                            throw new UnsupportedOperationException("String validators are no longer supported.");
                        } else if (validationMethod.getReturnType().equals(Boolean.class)
                                || validationMethod.getReturnType().equals(Boolean.TYPE)) {
                            throw new UnsupportedOperationException("Boolean validators are no longer supported.");
                        } else {

                            // Any other return type fails validation, and the missing code later
                            // becomes UNKNOWN_ERROR.
                            log.error("Validator for parameter value {}  has unsupported return type {}",
                                    parameter, validationMethod.getReturnType().getName());
                            validationOK = false;
                        }

                    } else {
                        validationOK = false;
                    }

                    // Failures with no error code produce no log line in this helper.
                    validationResultDebugLogging(parameter, validationErrorCode, validationOK);
                } else {
                    // newValue is null
                    log.error("Validator for parameter {} received null as new value. This is not allowed", parameter);
                    validationErrorCode = EnumParameterErrorMessage.VALUE_EMPTY;
                    validationOK = false;
                }
            } else {
                log.debug("No validator available for parameter {}", parameter);
            }
        }
        catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            String methodName = validationMethod == null ? "null" : validationMethod.getName();

            validationErrorCode = EnumParameterErrorMessage.UNKNOWN_ERROR;
            // For an InvocationTargetException the cause is the validator's own exception, which
            // is more useful to log than the wrapper.
            final Throwable invocationTargetThrowable = e.getCause();
            if (invocationTargetThrowable == null) {
                log.error("Reflection exception thrown when calling validation method {} on parameter {}", methodName, parameter, e);
            } else {
                log.error("Reflection exception thrown when calling validation method {} on parameter {}", methodName, parameter, invocationTargetThrowable);
            }

            validationOK = false;
        }

        // The outcome is always written back: on success the message is cleared, and on failure a
        // code is set, with UNKNOWN_ERROR when none was produced.
        parameterValue.setValid(validationOK);

        if (validationOK) {
            parameterValue.setErrorMessage(null);
        } else {
            if (validationErrorCode == null) {
                parameterValue.setErrorMessage(EnumParameterErrorMessage.UNKNOWN_ERROR);
            } else {
                parameterValue.setErrorMessage(validationErrorCode);
            }
        }

        return parameterValue;
    }

    /*
     * Only debug statement. If validation failed, log error message.
     */
    private static void validationResultDebugLogging(final IEnumParameters parameter,
            final IEnumErrorCode validationErrorCode,
            final boolean validationOK) {

        // Success is written at trace level. A failure is logged only when an error code is known.
        if (validationOK) {
            if (log.isDebugEnabled()) {
                log.trace("Validation successful for parameter {}", parameter);
            }
        } else {
            if (log.isErrorEnabled()) {
                StringBuilder sb = new StringBuilder("Validation failed for parameter ");
                if (parameter != null) {
                    sb.append(parameter);
                }

                if (validationErrorCode != null) {
                    log.error(sb.append(" with message ").append(validationErrorCode.name()).toString());
                }
            }
        }
    }

    /**
     * Calls each context change method of the parameter on its context object. A method with one
     * parameter receives the parameter value, and one with none is called bare. Methods with more
     * parameters are skipped. Non-void methods still run, but their return value is dropped.
     */
    public static void runContextChangeMethods(final IDeviceModelInternal deviceModel, final IParameterValue parameterValue,
            final IEnumParameters... changedParameters) {

        IEnumParameters parameter = parameterValue.getEnum();

        // run also change methods if one of the relevant parameters was changed
        List<Method> contextChangeMethods = parameterValue.getContextChangeMethods();

        if (contextChangeMethods != null
                && !contextChangeMethods.isEmpty()) {
            for (Method javaMethod : contextChangeMethods) {
                if (javaMethod.getParameterTypes().length > 1) {
                    // method has too many parameters
                    log.error("Change method {} of parameter {} has more parameters as supported. Ignoring method.",
                            javaMethod.getName(), parameter);
                    continue;
                }

                if (!javaMethod.getReturnType().equals(Void.TYPE)) {
                    log.warn("Change method {} of parameter {} has a return value. This would be ignored.",
                            javaMethod.getName(), parameter);
                }

                // The change annotation type comes from the device model, and its parameters()
                // list is read reflectively. If that lookup throws one of the caught exceptions,
                // the list stays null and the method runs unconditionally.
                Class<? extends Annotation> annotationClass = deviceModel.getAnnotations().getParameterChangeClass();

                Annotation annotation = javaMethod.getAnnotation(annotationClass);

                IEnumParameters[] parameters = null;
                try {
                    parameters = (IEnumParameters[]) annotationClass.getMethod("parameters").invoke(annotation);
                }
                catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                    log.error(e.getMessage(), e);
                }

                Object[] argumentObjects;

                // The argument array must match the method's arity, because Method.invoke rejects
                // a length mismatch.
                if (javaMethod.getParameterTypes().length == 1) {
                    argumentObjects = new Object[] { parameterValue };
                }
                else {
                    argumentObjects = new Object[] {};
                }

                // Context change methods run on the context object, while RAM change methods use
                // the invocation object.
                final Object contextObject = parameterValue.getContextObject();

                // run java method if parameter objects are empty or contain the parameter that was changed
                if (parameters != null
                        && parameters.length != 0) {
                    // The method is invoked once for each pair where a listed parameter is
                    // identical to a changed one. For example, with listed A and B and changed A
                    // and B it runs twice, and with changed C it does not run.
                    for (int i = 0, len = parameters.length; i < len; i++) {
                        IEnumParameters enumParameter = parameters[i];
                        for (IEnumParameters changedParameter : changedParameters) {
                            if (enumParameter == changedParameter) {
                                try {
                                    // Failures are logged and the loop goes on with the next pair
                                    // and the next method.
                                    javaMethod.invoke(contextObject, argumentObjects);
                                } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                                    log.error("Reflection exception thrown when calling validation method {} on parameter {}", javaMethod.getName(), parameter, e);
                                }
                            }
                        }
                    }
                } else {
                    // An empty or unreadable parameter list means the method reacts to every
                    // change.
                    try {
                        javaMethod.invoke(contextObject, argumentObjects);
                    } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                        log.error("Reflection exception thrown when calling validation method {} on parameter {}", javaMethod.getName(), parameter, e);
                    }
                }
            }
        }
    }

    /**
     * Invoke the setter method of the parameter contained in the context
     *
     */
    @SuppressWarnings("unchecked")
    public <P extends IParameterValue> P setValue(final P parameterValue, final Object newValue)
            throws NullParameterValueException, NoAccessorException {

        // A null newValue is rejected with NullParameterValueException before any other check,
        // even for read-only parameters.
        if (newValue != null) {
            final IEnumParameters parameter = requireEnum(parameterValue);

            Method setterMethod = parameterValue.getParameterSetterMethod();
            Method rawSetterMethod = parameterValue.getRawSetterMethod();
            // A default getter makes the parameter read-only, so the write is skipped and the
            // value is returned unchanged.
            boolean isReadOnly = parameterValue.getParameterDefaultGetterMethod() != null;

            if (isReadOnly) {
                log.debug("Found default getter, ignoring any setter calls.");
                return parameterValue;
            }

            // The setter is preferred over the raw setter. The final flag tells the invoker which
            // path was taken: false for the setter, true for the raw setter.
            if (setterMethod != null) {
                log.debug("Try to set parameter value: {}={}", parameter, newValue);

                Object invocationObject = parameterValue.getInvocationObject();
                setterMethod.setAccessible(true);
                return invoker.invokeSetter(parameterValue, setterMethod, invocationObject, newValue, false);
            } else if (rawSetterMethod != null) {
                log.debug("Try to set parameter value: {}={}", parameter, newValue);
                // The raw setter runs on the raw invocation object, not on the ordinary invocation
                // object.
                Object invocationObject = parameterValue.getRawInvocationObject();
                rawSetterMethod.setAccessible(true);
                return invoker.invokeSetter(parameterValue, rawSetterMethod, invocationObject, newValue, true);
            } else {
                throw new NoAccessorException(parameter);
            }
        } else {
            throw new NullParameterValueException(parameterValue);
        }
    }

    /**
     * Calls each RAM change method of the parameter on its invocation object, with no arguments.
     * Methods that declare parameters are skipped. The same rule applies as for context changes: a
     * method runs once per matching pair, or always when its ramVariables() list is empty or
     * unreadable.
     */
    public static <P extends IParameterValue> void runRamChangeMethods(final IDeviceModelInternal deviceModel,
            final P parameterValue,
            final IEnumParameters... changedParameters) {

        IEnumParameters parameter = parameterValue.getEnum();

        List<Method> ramChangeMethods = parameterValue.getRamChangeMethods();

        if (ramChangeMethods != null
                && !ramChangeMethods.isEmpty()) {

            for (Method javaMethod : ramChangeMethods) {

                // ram change methods must not have parameters
                if (javaMethod.getParameterTypes().length > 0) {
                    log.error("Ram change method {} of parameter {} has parameters. Ignoring method.",
                            javaMethod.getName(), parameter);
                    continue;
                }

                if (!javaMethod.getReturnType().equals(Void.TYPE)) {
                    log.warn("Ram change method {} of parameter {} has a return value. This would be ignored.",
                            javaMethod.getName(), parameter);
                }

                // The RAM change annotation type comes from the device model, and its
                // ramVariables() list names the parameters that trigger the method.
                @SuppressWarnings("unchecked")
                final Class<? extends Annotation> annotationClass = deviceModel.getAnnotations().getRamChangeClass();

                final Annotation annotation = javaMethod.getAnnotation(annotationClass);

                IEnumParameters[] parameters = null;
                try {
                    // If this reflective read fails, parameters stays null and the method will run
                    // unconditionally.
                    parameters = (IEnumParameters[]) annotationClass.getMethod("ramVariables").invoke(annotation);
                }
                catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                    log.error(e.getMessage(), e);
                }

                // This is the same receiver the parameter's getter and setter use.
                final Object invocationObject = parameterValue.getInvocationObject();

                // run java method if parameter objects are empty or contain the parameter that was changed
                if (parameters != null
                        && parameters.length != 0) {
                    // Comparison is by identity, so the method runs once for each listed parameter
                    // that also appears among the changed ones.
                    for (int i = 0, len = parameters.length; i < len; i++) {
                        IEnumParameters enumParameter = parameters[i];
                        for (IEnumParameters changedParameter : changedParameters) {
                            if (enumParameter == changedParameter) {
                                try {
                                    javaMethod.invoke(invocationObject);
                                } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                                    log.error("Reflection exception thrown when calling validation method {} on parameter {}",
                                            javaMethod.getName(), parameter, e);
                                }
                            }
                        }
                    }
                } else {
                    // An empty or unreadable list makes the method run on every change of this
                    // parameter.
                    try {
                        javaMethod.invoke(invocationObject);
                    } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                        log.error("Reflection exception thrown when calling validation method {} on parameter {}",
                                javaMethod.getName(), parameter, e);
                    }
                }
            }
        }
    }


}
