/*
 * Reads, validates and writes device-model parameter values through reflected methods that each
 * IParameterValue carries, then fires change callbacks. loadParameter picks one of three getters
 * in a fixed order, setParameter picks one of two setters, and validateParameter calls one raw
 * validator. loadParameter and validateParameter record reflection failures on the parameter
 * through setValid and setErrorMessage instead of throwing them. Running validators and applying
 * setters is handed to the shared ParameterValueSetter instance. notifyContextChange and
 * notifyRamChange invoke callback methods whose model-specific annotation lists the changed
 * parameters they react to; a callback with an empty list is called regardless.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.operations;

import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.IDeviceModelInternal;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.operations.exception.GetterException;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.operations.exception.InvalidParameterValueException;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

import lombok.NonNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * Class used to reflectively perform get and set operations on parameter get and set methods.
 */

public final class ParameterAccessor {

    private static final Logger                 logger        = LoggerFactory.getLogger(ParameterAccessor.class);

    /**
     * Single shared instance. The private constructor prevents any other, and the class keeps no
     * mutable state of its own.
     */
    public static final ParameterAccessor       INSTANCE      = new ParameterAccessor();

    /**
     * Delegate that runs validators and applies setters; validateParameter and setParameter route
     * through it.
     */
    private final ParameterValueSetter          invoker       = ParameterValueSetter.INSTANCE;

    private ParameterAccessor() {

    }

    /**
     * Throws IllegalArgumentException after logging the getter name. Callers in loadParameter
     * catch it, mark the parameter invalid and return it.
     */
    private static void checkInvocationObject(final Object invocationObject, final Method getter) {
        if (invocationObject == null) {
            logger.error("Invocation object is null for getter {}", getter.getName());
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns the parameter's enum constant, or logs and throws NullPointerException if the
     * parameter or its enum is null. loadParameter calls it before its try block, so this
     * exception is not caught there and reaches the caller.
     */
    private static IEnumParameters resolveEnum(final IParameterValue parameterValue) {
        if (parameterValue == null) {
            final NullPointerException e = new NullPointerException();
            logger.error("Parameter is null", e);
            throw e;
        }
        final IEnumParameters parameter = parameterValue.getEnum();

        if (parameter == null) {
            final NullPointerException exception = new NullPointerException();
            // A blank name is logged as an empty string instead of null or whitespace.
            final String name = StringUtils.isBlank(parameterValue.getName()) ? "" : parameterValue.getName();
            logger.error("No enum constant available for parameter {}", name, exception);
            throw exception;
        }

        return parameter;
    }

    /**
     * 
     * Loads the value of the given parameter.
     * The default getter is preferred, then the parameter getter, then the raw getter.
     * 
     * Remark: The raw getter must not have any parameters.
     * 
     * @param parameterValue The parameter to load
     * @return the parameter record (the same object, or the one returned by a getter)
     * @throws GetterException if no getter method is available
     */
    public <P extends IParameterValue> P loadParameter(@NonNull final P parameterValue) throws GetterException {
        logger.debug("Try to load parameter {}.", parameterValue);
        final IEnumParameters parameter = resolveEnum(parameterValue);

        // All getters are read before the try so the catch block can report method details.
        Method getterMethod = parameterValue.getParameterGetterMethod();
        Method metaGetterMethod = parameterValue.getRawGetterMethod();
        final Method metaDefaultGetterMethod = parameterValue.getParameterDefaultGetterMethod();

        // Declared outside the try so the catch block can name the class of the failing object; it
        // is still null if the failure came before it was assigned.
        Object invocationObject = null;
        try {

            if (metaDefaultGetterMethod != null) {
                //found the default getter
                invocationObject = parameterValue.getInvocationObject();

                // The IllegalArgumentException thrown for a null invocation object is caught by
                // the handler below. It is logged there, and the parameter is returned marked
                // invalid instead of the exception propagating.
                checkInvocationObject(invocationObject, metaDefaultGetterMethod);
                //avoids access checking during call
                metaDefaultGetterMethod.setAccessible(true);
                Class<? extends IParameterValue> parameterValueClass = parameterValue.getClass();
                // The default getter takes the parameter itself as its argument. If it returns
                // null or an object that is not of the parameter's own runtime class, the original
                // parameter is returned instead; for example, a getter returning a String yields
                // the passed-in parameter. The valid flag and error message are left as the getter
                // set them.
                Object retVal = metaDefaultGetterMethod.invoke(invocationObject, parameterValue);
                if (retVal == null || !parameterValueClass.isInstance(retVal)) {
                    retVal = parameterValue;
                }
                return (P) retVal;
            } else if (getterMethod != null) {
                // Same contract as the default getter; used only when no default getter exists.
                invocationObject = parameterValue.getInvocationObject();

                checkInvocationObject(invocationObject, getterMethod);
                getterMethod.setAccessible(true);
                Class<? extends IParameterValue> parameterValueClass = parameterValue.getClass();
                Object retVal = getterMethod.invoke(invocationObject, parameterValue);
                if (retVal == null || !parameterValueClass.isInstance(retVal)) {
                    retVal = parameterValue;
                }
                return (P) retVal;
            } else if (metaGetterMethod != null) {

                // The raw getter runs on the raw invocation object, not on the object the other
                // two getters use.
                invocationObject = parameterValue.getRawInvocationObject();

                checkInvocationObject(invocationObject, metaGetterMethod);

                metaGetterMethod.setAccessible(true);

                final Type[] params = metaGetterMethod.getGenericParameterTypes();
                // Only a raw getter with no arguments is accepted. The parameter is marked valid
                // with no error before ParameterValueSetter.setNewValue stores the result, so any
                // earlier error is cleared first.
                if (params.length == 0) {
                    final Object paramValue = metaGetterMethod.invoke(invocationObject);
                    parameterValue.setValid(true);
                    parameterValue.setErrorMessage(null);
                    ParameterValueSetter.setNewValue(parameterValue, paramValue);
                } else {
                    final String className = invocationObject.getClass().getName();
                    logger.error("Invalid method signature for getter in method {}.{}", className, metaGetterMethod.getName());
                    // This IllegalArgumentException is caught below, so a raw getter that takes
                    // arguments yields an invalid parameter instead of an exception.
                    throw new java.lang.IllegalArgumentException();
                }
                return parameterValue;
            } else {
                // GetterException is not caught in this method, so a parameter with no getter at
                // all makes the call throw.
                throw new GetterException(parameter);
            }

        } catch (final InvocationTargetException e) {
            // InvocationTargetException means the getter itself threw; the parameter is returned
            // invalid with UNKNOWN_ERROR.
            logger.error("Exception on reflective method call", e);
            parameterValue.setValid(false);
            parameterValue.setErrorMessage(EnumParameterErrorMessage.UNKNOWN_ERROR);
            return parameterValue;
        } catch (IllegalAccessException | IllegalArgumentException exc) {

            // Reached for inaccessible methods, wrong argument types, and the
            // null-invocation-object and bad-signature checks above.
            final String className = invocationObject == null ? "" : invocationObject.getClass().getName();

            String methodName = "";
            String returnTypeName = "";
            final StringBuilder sb = new StringBuilder();
            // Method details come from the parameter getter if it is set, otherwise from the raw
            // getter. The parameter type list ends with a trailing comma, e.g.
            // "java.lang.String,".
            if (getterMethod != null) {
                methodName = getterMethod.getName();
                final Class<?> returnType = getterMethod.getReturnType();
                returnTypeName = returnType.getName();
                for (final Class<?> clazz : getterMethod.getParameterTypes()) {
                    sb.append(clazz.getName()).append(',');
                }
            } else if (metaGetterMethod != null) {
                methodName = metaGetterMethod.getName();
                final Class<?> returnType = metaGetterMethod.getReturnType();
                returnTypeName = returnType.getName();
                for (final Class<?> clazz : metaGetterMethod.getParameterTypes()) {
                    sb.append(clazz.getName()).append(',');
                }
            }

            logger.error(
                    "Reflection exception for parameter {} with class {} in method {} (returnType={}, parameters={})",
                    parameter,
                    className,
                    methodName,
                    returnTypeName,
                    sb, exc);
            //log the error and provide the parameterValue marked as invalid
            parameterValue.setValid(false);
            parameterValue.setErrorMessage(EnumParameterErrorMessage.UNKNOWN_ERROR);
        }
        // Reached only through the reflection-exception handler; each successful branch returns
        // inside the try.
        return parameterValue;
    }

    /**
     * Validates a parameter with the new value.<br>
     * The state of parameter will be updated with respect to the result of the validation.<br>
     * After this operation the parameter contains an error message given by the validator.
     * 
     * @param parameterValue the parameter to validate with the new value
     * @param newValue the new value of the parameter
     * @return the same instance of the parameter whose state is updated
     */
    @SuppressWarnings("unchecked")
    public <P extends IParameterValue> P validateParameter(final P parameterValue, final Object newValue) {
        // Unlike loadParameter, the enum is not resolved through resolveEnum. It may be null here
        // and is used only for logging.
        final IEnumParameters parameter = parameterValue.getEnum();
        final Method validatorMethod = parameterValue.getRawValidatorMethod();
        IEnumErrorCode errorMsg = null;

        boolean success = true;
        try {
            // With no validator, success stays true, so the parameter ends valid with no error
            // message.
            if (validatorMethod == null) {
                logger.debug("No validator available for parameter {}", parameter);
            } else {
                // A null value fails with VALUE_EMPTY before the validator's signature is
                // examined.
                if (newValue == null) {
                    logger.error("Validator for parameter {} received null as new value. This is not allowed", parameter);
                    errorMsg = EnumParameterErrorMessage.VALUE_EMPTY;
                    success = false;
                } else {
                    logger.debug("Validate parameter value: {}={}", parameter, newValue);
                    final int args = validatorMethod.getParameterTypes().length;
                    // The validator must take exactly one argument, the new value. Any other arity
                    // fails, and because errorMsg stays null the parameter ends with
                    // UNKNOWN_ERROR.
                    if (args == 1) {
                        validatorMethod.setAccessible(true);
                        // Validators run on the raw invocation object.
                        final Object obj = parameterValue.getRawInvocationObject();

                        // IEnumErrorCode is the only supported return type. A null result means
                        // the value passed; any other result is the error code stored on the
                        // parameter.
                        if (IEnumErrorCode.class.isAssignableFrom(validatorMethod.getReturnType())) {
                            errorMsg = invoker.validate(validatorMethod, obj, newValue);

                            if (errorMsg != null) {
                                success = false;
                            }
                        } else if (validatorMethod.getReturnType().equals(String.class)) {
                            // This UnsupportedOperationException is not caught by this method, so
                            // it reaches the caller and leaves the parameter's state unchanged.
                            throw new UnsupportedOperationException("String validators are no longer supported.");
                        } else if (validatorMethod.getReturnType().equals(Boolean.class)
                                || validatorMethod.getReturnType().equals(Boolean.TYPE)) {
                            throw new UnsupportedOperationException("Boolean validators are no longer supported.");

                        } else {
                            // Any other return type fails validation, and the error message later
                            // falls back to UNKNOWN_ERROR.
                            logger.error("Validator for parameter value {}  has unsupported return type {}", parameter,
                                    validatorMethod.getReturnType().getName());
                            success = false;
                        }
                    } else {
                        success = false;
                    }

                    // The success message is written at trace level behind a debug-enabled check.
                    if (logger.isDebugEnabled() && success) {
                        logger.trace("Validation successful for parameter {}", parameter);
                    }
                    if (logger.isErrorEnabled() && !success) {
                        final StringBuilder message = new StringBuilder("Validation failed for parameter ");
                        if (parameter != null) {
                            message.append(parameter);
                        }
                        // The failure message is logged only when an error code exists, so arity
                        // and return-type failures add no line here.
                        if (errorMsg != null) {
                            message.append(" with message ").append(errorMsg.name());
                            logger.error(message.toString());
                        }

                    }
                }
            }
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException exc) {

            String methodName = "null";
            if (validatorMethod != null) {
                methodName = validatorMethod.getName();
            }
            success = false;
            errorMsg = EnumParameterErrorMessage.UNKNOWN_ERROR;

            // For an InvocationTargetException the cause is the validator's own exception, which
            // is logged in place of the wrapper.
            final Throwable cause = exc.getCause();
            if (cause == null) {
                logger.error("Reflection exception thrown when calling validation method {} on parameter {}", methodName,
                        parameter,
                        exc);
            } else {
                logger.error("Reflection exception thrown when calling validation method {} on parameter {}", methodName,
                        parameter,
                        cause);
            }
        }

        // Once the checks finish, the outcome is written back: valid with a null message, or
        // invalid with errorMsg, which defaults to UNKNOWN_ERROR.
        parameterValue.setValid(success);
        if (success) {
            parameterValue.setErrorMessage(null);
        } else {
            if (errorMsg == null) {
                errorMsg = EnumParameterErrorMessage.UNKNOWN_ERROR;
            }
            parameterValue.setErrorMessage(errorMsg);
        }
        return parameterValue;
    }

    /**
     * Invokes each context change method of the parameter on its context object; such a method
     * takes at most one argument, which receives the parameter. If the method's change annotation
     * lists parameters, the method runs once per match with changedParameters: parameters={A,B}
     * and changedParameters={B,B} call it twice. An empty or unreadable list runs it once
     * regardless. Invocation errors are logged per method and do not stop the loop.
     */
    public static void notifyContextChange(final IDeviceModelInternal model, final IParameterValue parameterValue,
            final IEnumParameters... changedParameters) {

        final IEnumParameters enumParam = parameterValue.getEnum();
        final List<Method> changeMethods = parameterValue.getContextChangeMethods();

        if (changeMethods != null && !changeMethods.isEmpty()) {

            for (final Method changeMethod : changeMethods) {

                // Methods with two or more arguments are skipped. For the rest, any return value
                // is discarded.
                if (changeMethod.getParameterTypes().length > 1) {
                    logger.error("Change method {} of parameter {} has more parameters as supported. Ignoring method.",
                            changeMethod.getName(),
                            enumParam);
                    continue;
                } else {

                    if (!changeMethod.getReturnType().equals(Void.TYPE)) {
                        logger.warn("Change method {} of parameter {} has a return value. This would be ignored.",
                                changeMethod.getName(),
                                enumParam);
                    }

                    // The annotation type comes from the device model, so which annotation marks
                    // change methods depends on the model.
                    final Class<? extends Annotation> changeCls = model.getAnnotations().getParameterChangeClass();

                    final Annotation changeAnn = changeMethod.getAnnotation(changeCls);

                    IEnumParameters[] notifyFor = null;
                    try {
                        // The annotation element is read reflectively by name because the
                        // annotation type is known only at runtime. If reading fails, notifyFor
                        // stays null and the method is called unconditionally below.
                        final Method methodParameters = changeCls.getMethod("parameters");
                        notifyFor = (IEnumParameters[]) methodParameters.invoke(changeAnn);
                    } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException
                            | InvocationTargetException exc) {
                        logger.error(exc.getMessage(), exc);
                    }

                    // A one-argument method receives the parameter itself; a no-argument method
                    // receives an empty array.
                    final Object[] parameters = changeMethod.getParameterTypes().length == 1 ? new Object[] { parameterValue }
                            : new Object[0];

                    final Object contextObject = parameterValue.getContextObject();

                    if (notifyFor != null && notifyFor.length > 0) {

                        for (final IEnumParameters direct : notifyFor) {

                            for (final IEnumParameters indirect : changedParameters) {

                                // Matching uses reference equality on the constants.
                                if (direct == indirect) {
                                    try {

                                        changeMethod.invoke(contextObject, parameters);
                                    } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException exc) {
                                        logger.error("Reflection exception thrown when calling validation method {} on parameter {}",
                                                changeMethod.getName(), enumParam, exc);
                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            changeMethod.invoke(contextObject, parameters);
                        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException exc) {
                            logger.error("Reflection exception thrown when calling validation method {} on parameter {}",
                                    changeMethod.getName(), enumParam, exc);
                        }
                    }
                }
            }
        }
    }

    /**
     * Set the given value to the parameter.
     * If there is a default getter, setter calls are ignored.
     * Otherwise the parameter setter method is used if present, else the raw setter method.
     * 
     * @param parameterValue Parameter value to be set
     * @param newValue       New value to be set
     * @return The parameter containing the new value
     * @throws InvalidParameterValueException if the new value is null
     * @throws GetterException if no setter method is available
     */
    public <P extends IParameterValue> P setParameter(final P parameterValue, final Object newValue)
            throws InvalidParameterValueException, GetterException {

        // Null is rejected before the enum is resolved, so a null value on a parameter without an
        // enum gives InvalidParameterValueException rather than NullPointerException.
        if (newValue == null) {
            throw new InvalidParameterValueException(parameterValue);
        }

        final IEnumParameters parameter = resolveEnum(parameterValue);
        final Method setterMethod = parameterValue.getParameterSetterMethod();
        final Method metaSetterMethod = parameterValue.getRawSetterMethod();
        final Method metaDefaultGetterMethod = parameterValue.getParameterDefaultGetterMethod();
        // A parameter with a default getter is treated as read-only here: the value is ignored and
        // the parameter is returned unchanged.
        if (metaDefaultGetterMethod != null) {
            logger.debug("Found default getter, ignoring any setter calls.");
        } else {
            if (setterMethod != null) {
                logger.debug("Try to set parameter value: {}={}", parameter, newValue);

                final Object invocationObject = parameterValue.getInvocationObject();
                setterMethod.setAccessible(true); //avoids access checking during call

                // No null check of the invocation object is made before delegating. The last
                // argument is false here, while the raw-setter branch below passes true.
                return invoker.applySetter(parameterValue, setterMethod, invocationObject, newValue, false);
            } else if (metaSetterMethod != null) {
                logger.debug("Try to set parameter value: {}={}", parameter, newValue);
                // The raw setter, like the raw getter, runs on the raw invocation object.
                final Object invocationObject = parameterValue.getRawInvocationObject();
                metaSetterMethod.setAccessible(true); //avoids access checking during call
                return invoker.applySetter(parameterValue, metaSetterMethod, invocationObject, newValue, true);
            } else {
                throw new GetterException(parameter);
            }
        }

        return parameterValue;
    }

    /**
     * Works like notifyContextChange, but for RAM change methods, with three differences. The
     * methods must take no arguments, the annotation element read is ramVariables, and the methods
     * are invoked on the parameter's invocation object instead of its context object.
     */
    public static <P extends IParameterValue> void notifyRamChange(final IDeviceModelInternal model,
            final P parameterValue,
            final IEnumParameters... changedParameters) {
        final IEnumParameters enumParam = parameterValue.getEnum();
        final List<Method> changeMethods = parameterValue.getRamChangeMethods();

        if (changeMethods != null && !changeMethods.isEmpty()) {
            for (final Method changeMethod : changeMethods) {

                // Any argument at all disqualifies a RAM change method.
                if (changeMethod.getParameterTypes().length > 0) {
                    logger.error("Ram change method {} of parameter {} has parameters. Ignoring method.", changeMethod.getName(),
                            enumParam);
                    continue;
                } else {

                    if (!changeMethod.getReturnType().equals(Void.TYPE)) {
                        logger.warn("Ram change method {} of parameter {} has a return value. This would be ignored.",
                                changeMethod.getName(),
                                enumParam);
                    }

                    final Class<? extends Annotation> ramClass = model.getAnnotations().getRamChangeClass();
                    final Annotation ramAnn = changeMethod.getAnnotation(ramClass);

                    IEnumParameters[] notifyFor = null;
                    try {
                        final Method methodParameters = ramClass.getMethod("ramVariables");
                        notifyFor = (IEnumParameters[]) methodParameters.invoke(ramAnn);
                    } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException
                            | InvocationTargetException exc) {
                        logger.error(exc.getMessage(), exc);
                    }

                    final Object invocationObject = parameterValue.getInvocationObject();
                    // As in notifyContextChange, an empty or unreadable ramVariables list calls
                    // the method regardless of changedParameters; otherwise it is called once per
                    // matching pair.
                    if (notifyFor != null && notifyFor.length > 0) {
                        for (final IEnumParameters direct : notifyFor) {
                            for (final IEnumParameters indirect : changedParameters) {
                                if (direct == indirect) {
                                    try {

                                        changeMethod.invoke(invocationObject);
                                    } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException exc) {
                                        logger.error("Reflection exception thrown when calling validation method {} on parameter {}",
                                                changeMethod.getName(), enumParam, exc);
                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            changeMethod.invoke(invocationObject);
                        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException exc) {
                            logger.error("Reflection exception thrown when calling validation method {} on parameter {}",
                                    changeMethod.getName(), enumParam, exc);
                        }
                    }
                }
            }
        }
    }

}
