/*
 * Invokes setter and validator methods, found by reflection on a device-model object, with a raw
 * value adapted to the declared parameter type, and records the outcome on an IParameterValue.
 * applySetter either calls a one-argument setter directly, converting numbers to the wrapper or
 * DmNumber type it declares, or calls a two-argument setter on a deep copy of the parameter value.
 * The reflective exceptions it catches become an invalid flag and an error code on the parameter
 * value, so the caller gets that object back. validate uses the same one-argument dispatch through
 * invokeMatching and reads the method's return value as an error code. setNewValue writes a raw
 * value straight into the matching EMF feature of a parameter value.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.operations;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.GeneralException;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.GeneralRuntimeException;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.EnumHexStringErr;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.ParameterPackageImpl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

public final class ParameterValueSetter {
  private static final Logger log = LoggerFactory.getLogger(ParameterValueSetter.class);

  /**
   * Single shared instance; the constructor is private and the class holds no mutable state
   * besides its static logger.
   */
  public static final ParameterValueSetter INSTANCE = new ParameterValueSetter();

  /**
   * Runs a validator through invokeMatching and maps its return value: null means valid, an
   * IEnumErrorCode is passed back unchanged, and any other non-null value becomes UNKNOWN_ERROR.
   * Exceptions thrown by the validator are not caught here and reach the caller wrapped in
   * InvocationTargetException.
   */
  public final IEnumErrorCode<?> validate(Method setterMethod, Object dmInstance, Object value)
      throws IllegalAccessException, InvocationTargetException {
    Object validationResult = invokeMatching(setterMethod, dmInstance, value);

    if (validationResult == null) {
      log.debug("Validation successful");
      return null;
    } else if (validationResult instanceof IEnumErrorCode<?>) {
      return (IEnumErrorCode<?>) validationResult;
    } else if (validationResult.getClass().isEnum()) {
      log.warn(
          "Validator uses Enum type {}. This is deprecated since only EnumErrorMessage should be used",
          validationResult.getClass().getSimpleName());
      return EnumParameterErrorMessage.UNKNOWN_ERROR;
    } else {
      log.warn("Validator uses unknown return type {}.", validationResult.getClass().getSimpleName());
      return EnumParameterErrorMessage.UNKNOWN_ERROR;
    }
  }

  /**
   * Follows the cause chain to its last element, stopping if a throwable names itself as its
   * cause; e.g. an InvocationTargetException wrapping IllegalStateException("bad") yields "bad",
   * and a root with a blank message yields its simple class name.
   */
  private static String getRootMessage(Exception exception) {
    Throwable e = exception;
    while (e.getCause() != null && e != e.getCause()) {
      e = e.getCause();
    }

    String message = e.getMessage();
    // use message of inner exception if there is such, otherwise use the
    // class name only
    return (StringUtils.isBlank(message)) ? e.getClass().getSimpleName() : message;
  }

  /**
   * Calls a two-argument setter (parameter value, raw value) on an EMF copy of parameterValue, so
   * the caller's object keeps its value and validity flags; the setter's return value is cast to P
   * and returned. rawValue must be non-null because its class is read for the match.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private <P extends IParameterValue> P invokeSetterWithCopy(Method setterMethod, Object dmInstance, P parameterValue, Object rawValue)
      throws IllegalAccessException, InvocationTargetException {

    final Class<?>[] parameterTypes = setterMethod.getParameterTypes();
    final int numParameters = parameterTypes.length;
    Class<?> pValueClass = numParameters > 0 ? parameterTypes[0] : null;
    Class<?> rawValueClass = numParameters > 1 ? parameterTypes[1] : null;

    // The count check short-circuits first, so isCompatible never receives the null placeholders
    // set above. E.g. a setter (X, List) whose first type name contains ParameterValue matches an
    // ArrayList raw value.
    if (numParameters == 2 && isCompatible(pValueClass, IParameterValue.class)
        && isCompatible(rawValueClass, rawValue.getClass())) {
      // the setter works on a copy, the model object itself is not changed
      P tempValue = EcoreUtil.copy(parameterValue);
      return (P) setterMethod.invoke(dmInstance, tempValue, rawValue);
    }

    // Any other signature is reported with all declared parameter types, each followed by a comma.
    final StringBuilder patternError = new StringBuilder("Parameter types ");
    for (Class<?> currentClass : parameterTypes) {
      patternError.append(currentClass.getName());
      patternError.append(',');
    }
    patternError.append(" did not match pattern (IParameterValue, <Value-Type)");
    throw new IllegalArgumentException(patternError.toString());
  }

  /**
   * Picks the EMF feature by the parameter value's concrete EClass: the value feature for
   * primitive values, the selection feature for single and multi selection values. For any other
   * EClass nothing is written and only an error is logged; the valid flag and error message are
   * left untouched.
   */
  public static <P extends IParameterValue> void setNewValue(P parameterValue, Object rawValue) {
    final ParameterPackageImpl parameterPackage = ParameterPackageImpl.eINSTANCE;
    if (parameterPackage.getPrimitiveParameterValue().isInstance(parameterValue)) {
      parameterValue.eSet(parameterPackage.getPrimitiveParameterValue_Value(), rawValue);
    } else if (parameterPackage.getSingleSelectionParameterValue().isInstance(parameterValue)) {
      parameterValue.eSet(parameterPackage.getSingleSelectionParameterValue_Selection(), rawValue);
    } else if (parameterPackage.getMultiSelectionParameterValue().isInstance(parameterValue)) {
      parameterValue.eSet(parameterPackage.getMultiSelectionParameterValue_Selection(), rawValue);
    } else {
      log.error("Cannot set newValue '{}' to IParameterValue of type {}", rawValue, parameterValue.eClass());
    }
  }

  /**
   * Loose type match for setter signatures: true for identical types, for any two classes whose
   * names both contain "ParameterValue" (a name test, not a hierarchy check), or when expected is
   * List and other implements List. For example (List.class, ArrayList.class) gives true and
   * (Integer.class, Long.class) gives false.
   */
  private static boolean isCompatible(Type expected, Class<?> other) {
    // raw types
    if (expected.equals(other)) {
      return true;
    }
    // classes that are both extensions of parameter value, but not necessarily identical
    if (expected instanceof Class<?>) {
      Class<?> expectedClass = (Class<?>) expected;
      if (expectedClass.getName().contains("ParameterValue") && other.getName().contains("ParameterValue")) {
        return true;
      }
    }
    // Lists
    if (expected == List.class) {
      return List.class.isAssignableFrom(other);
    }

    return false;
  }

  /**
   * Returns the same parameterValue instance it was given. With directSet the one-argument setter
   * gets a converted value and success marks the parameter valid with no error message; otherwise
   * invokeSetterWithCopy runs and the parameter's flags stay as they were. Only
   * IllegalAccessException, IllegalArgumentException and InvocationTargetException are turned into
   * an invalid state; other exceptions propagate.
   */
  @SuppressWarnings("unchecked")
  public final <P extends IParameterValue> P applySetter(P parameterValue, Method setterMethod, Object dmInstance,
      Object rawValue, boolean directSet) {
    String setterName = "null";
    try {
      if (directSet) {
        final Class<?>[] parameterTypes = setterMethod.getParameterTypes();
        final int numParameters = parameterTypes.length;
        final Class<?> pValueClass = parameterTypes[0];

        if (numParameters == 1) {
          // The exact or assignable match is tried first, so the conversions below run only when
          // the declared type is a different wrapper class; e.g. Integer 7 for a Float setter is
          // passed as 7.0f.
          if (pValueClass.equals(rawValue.getClass()) || pValueClass.isInstance(rawValue)) {
            setterMethod.invoke(dmInstance, rawValue); // NOSONAR
          } else if (pValueClass.equals(Float.class) && rawValue instanceof Number) {
            setterMethod.invoke(dmInstance, ((Number) rawValue).floatValue()); // NOSONAR
          } else if (pValueClass.equals(Double.class) && rawValue instanceof Number) {
            setterMethod.invoke(dmInstance, ((Number) rawValue).doubleValue()); // NOSONAR
          } else if (pValueClass.equals(Long.class) && rawValue instanceof Number) {
            setterMethod.invoke(dmInstance, ((Number) rawValue).longValue()); // NOSONAR
          } else if (pValueClass.equals(Integer.class) && rawValue instanceof Number) {
            setterMethod.invoke(dmInstance, ((Number) rawValue).intValue()); // NOSONAR
          } else if (pValueClass.equals(Short.class) && rawValue instanceof Number) {
            setterMethod.invoke(dmInstance, ((Number) rawValue).shortValue()); // NOSONAR
          } else if (pValueClass.equals(DmNumber.class) && rawValue instanceof Number) {
            if (rawValue instanceof DmNumber) {
              setterMethod.invoke(dmInstance, (DmNumber) rawValue); // NOSONAR
            } else if (rawValue instanceof Long || rawValue instanceof Short || rawValue instanceof Integer) {
              setterMethod.invoke(dmInstance, new DmNumber(((Number) rawValue).intValue())); // NOSONAR
            } else {
              setterMethod.invoke(dmInstance, new DmNumber(Double.valueOf(((Number) rawValue).doubleValue()), 8)); // NOSONAR
            }
          } else {
            if (pValueClass.equals(Object.class)) {
              log.warn("Setter uses java.lang.Object as input. Please use the raw type");
              try {
                pValueClass.cast(rawValue);
              } catch (ClassCastException ex) {
                throw new InvocationTargetException(ex);
              }
            }
            final StringBuilder patternError = new StringBuilder("Parameter types ");
            for (Class<?> currentClass : parameterTypes) {
              patternError.append(currentClass.getName());
              patternError.append(',');
            }
            patternError.append(" did not match any method pattern");
            throw new IllegalArgumentException(patternError.toString());
          }

          // Reached only after one of the invoke calls above returned without throwing; the
          // setter's return value is ignored here, unlike in validate.
          parameterValue.setValid(true);
          parameterValue.setErrorMessage(null);
        } else {
          // Setters that do not take exactly one parameter cannot be used for a direct set.
          final StringBuilder patternError = new StringBuilder("Parameter types ");
          for (Class<?> currentClass : parameterTypes) {
            patternError.append(currentClass.getName());
            patternError.append(',');
          }
          patternError.append(" did not match any method pattern");
          throw new IllegalArgumentException(patternError.toString());
        }
      } else {
        invokeSetterWithCopy(setterMethod, dmInstance, parameterValue, rawValue);
      }
      return parameterValue;
    } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {

      // For InvocationTargetException this is the exception thrown inside the setter; an
      // IllegalArgumentException built in this class has no cause, which leads to the
      // UNKNOWN_ERROR branch.
      Throwable rootCause = e.getCause();
      setterName = (setterMethod == null) ? "null" : setterMethod.getName();
      IEnumErrorCode<?> errorMessage = null;

      // Both the checked and the unchecked exception family carry an error code, which becomes the
      // parameter's error message.
      if (rootCause instanceof GeneralException) {
        errorMessage = ((GeneralException) rootCause).getErrorCode();
      }
      if (rootCause instanceof GeneralRuntimeException) {
        errorMessage = ((GeneralRuntimeException) rootCause).getErrorCode();
      }

      if (errorMessage != null) {
        // The exception is passed after the filled placeholders, so SLF4J logs its stack trace at
        // trace level.
        log.trace("{} thrown from setter method {} on parameter {} of class {}",
            rootCause.getClass().getSimpleName(), setterName,
            parameterValue.getEnum().getUniqueId(), dmInstance.getClass().getName(), e);
        log.debug("Parameter {} was set to invalid with {} {}", parameterValue.getEnum().getUniqueId(),
            rootCause.getClass().getSimpleName(), errorMessage);

        // specific handling for some low level validations to show a more user friendly message
        if (errorMessage instanceof EnumHexStringErr) {
          EnumHexStringErr innerErrorCode = (EnumHexStringErr) errorMessage;
          switch (innerErrorCode) {
            case LENGTH_MUST_BE_LESS_OR_EQUAL_BYTECOUNT:
            case LENGTHS_DO_NOT_MATCH:
              log.debug("Resetting error code");
              errorMessage = EnumParameterErrorMessage.VALUE_OUT_OF_RANGE;
              break;
            default:
              break;
          }
        }

        parameterValue.setValid(false);
        parameterValue.setErrorMessage(errorMessage);
      } else {
        setterName = (setterMethod == null) ? "null" : setterMethod.getName();

        log.trace("Unknown exception thrown from setter method {} on parameter {} of class {}",
            setterName,
            parameterValue.getEnum().getUniqueId(), dmInstance.getClass().getName(), e);

        log.debug("Parameter {} was set to invalid with message {}", parameterValue.getEnum().getUniqueId(),
            getRootMessage(e));

        parameterValue.setValid(false);
        parameterValue.setErrorMessage(EnumParameterErrorMessage.UNKNOWN_ERROR);
      }

      return parameterValue;
    }
  }

  private ParameterValueSetter() {
  }

  /**
   * Shared one-argument dispatch used by validate, returning whatever the invoked method returns.
   * It requires a non-null value, because its class is read, and at least one declared parameter;
   * a type that no branch converts to ends in IllegalArgumentException listing the declared types.
   */
  private static Object invokeMatching(Method setterMethod, Object dmInstance, Object value)
      throws IllegalAccessException, InvocationTargetException {

    final Class<?>[] parameterTypes = setterMethod.getParameterTypes();
    final int numParameters = parameterTypes.length;
    final Class<?> pValueClass = parameterTypes[0];

    if (numParameters == 1) {
      if (pValueClass.equals(value.getClass()) || pValueClass.isInstance(value)) {
        // the model object expects exactly that type. One can call directly
        return setterMethod.invoke(dmInstance, value);
      } else if (pValueClass.equals(Float.class) && value instanceof Number) {
        // Conversions target the wrapper classes; e.g. a Long 3 for a Double parameter is passed
        // as 3.0.
        return setterMethod.invoke(dmInstance, ((Number) value).floatValue());
      } else if (pValueClass.equals(Double.class) && value instanceof Number) {
        return setterMethod.invoke(dmInstance, ((Number) value).doubleValue());
      } else if (pValueClass.equals(Long.class) && value instanceof Number) {
        return setterMethod.invoke(dmInstance, ((Number) value).longValue());
      } else if (pValueClass.equals(Integer.class) && value instanceof Number) {
        return setterMethod.invoke(dmInstance, ((Number) value).intValue());
      } else if (pValueClass.equals(Short.class) && value instanceof Number) {
        return setterMethod.invoke(dmInstance, ((Number) value).shortValue());
      } else if (pValueClass.equals(DmNumber.class) && value instanceof Number) {
        if (value instanceof DmNumber) {
          return setterMethod.invoke(dmInstance, (DmNumber) value);
        } else if (value instanceof Long || value instanceof Short || value instanceof Integer) {
          return setterMethod.invoke(dmInstance, new DmNumber(((Number) value).intValue()));
        } else {
          // use double as a fallback
          return setterMethod.invoke(dmInstance, new DmNumber(Double.valueOf(((Number) value).doubleValue()), 8));
        }
      } else if (pValueClass.equals(Object.class)) {
        log.warn("Setter uses java.lang.Object as input. Please use the raw type");
        try {
          pValueClass.cast(value);
        } catch (ClassCastException ex) {
          throw new InvocationTargetException(ex);
        }
      } else {
        final StringBuilder patternError = new StringBuilder("Parameter types ");
        for (Class<?> currentClass : parameterTypes) {
          patternError.append(currentClass.getName());
          patternError.append(',');
        }
        patternError.append(" did not match any method pattern");
        throw new IllegalArgumentException(patternError.toString());
      }
    }

    // Signatures with other than one parameter end here with the same pattern message.
    final StringBuilder patternError = new StringBuilder("Parameter types ");
    for (Class<?> currentClass : parameterTypes) {
      patternError.append(currentClass.getName());
      patternError.append(',');
    }
    patternError.append(" did not match any method pattern");
    throw new IllegalArgumentException(patternError.toString());
  }
}
