/*
 * Uses reflection to build the method-dispatch tables of a device model's parameters. Methods
 * carrying the device annotations are collected first, from the secondary context class, from the
 * tertiary context class and from the class of each UI parameter's context object. They are
 * grouped into eight maps keyed by parameter enum: raw getter, raw setter, validator, parameter
 * getter, parameter setter, default getter, RAM change and context change. Each parameter then
 * gets its entries written into the matching EMF attributes. collectAnnotatedMethods does the
 * filtering by annotation mix, return type and arity. attachMethodsToParameter decides between a
 * single method and a list of methods.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation;

import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.DeviceModelImpl;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;
import com.bridetra.metering.izar.module.internal.iface.device.annotations.IDeviceAnnotations;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.ParameterPackageImpl;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MethodCacheCreationUtil {

	private static final Logger logger = LoggerFactory.getLogger(MethodCacheCreationUtil.class);
	public static final MethodCacheCreationUtil INSTANCE = new MethodCacheCreationUtil();

	/**
	 * All caches must be fully collected before any parameter is bound, because a parameter's
	 * methods may come from a class scanned after that parameter was reached.
	 */
	public static void buildMethodCaches(final DeviceModelImpl deviceModel) {
		final IDeviceAnnotations annotations = deviceModel.getAnnotations();

		final Map<IEnumParameters, List<Method>> getterCache = new HashMap<IEnumParameters, List<Method>>();
		final Map<IEnumParameters, List<Method>> setterCache = new HashMap<IEnumParameters, List<Method>>();
		final Map<IEnumParameters, List<Method>> parameterGetterCache = new HashMap<IEnumParameters, List<Method>>();
		final Map<IEnumParameters, List<Method>> parameterSetterCache = new HashMap<IEnumParameters, List<Method>>();
		final Map<IEnumParameters, List<Method>> parameterDefaultValueCache = new HashMap<IEnumParameters, List<Method>>();
		final Map<IEnumParameters, List<Method>> validatorCache = new HashMap<IEnumParameters, List<Method>>();
		final Map<IEnumParameters, List<Method>> ramChangeCache = new HashMap<IEnumParameters, List<Method>>();
		final Map<IEnumParameters, List<Method>> contextChangeCache = new HashMap<IEnumParameters, List<Method>>();

		// First step is to collect all methods that have MANDATORY annotations in the context objects stored in the
		// object cache of the impl.
		getterCache.putAll(collectAnnotatedMethods(MethodType.GETTER, annotations.getRawGetterClass(), deviceModel.getObjectCache().getSecondaryContext().getClass(), null));
		setterCache.putAll(collectAnnotatedMethods(MethodType.SETTER, annotations.getRawSetterClass(), deviceModel.getObjectCache().getSecondaryContext().getClass(), null));
		validatorCache.putAll(collectAnnotatedMethods(MethodType.VALIDATOR, annotations.getRawValidatorClass(), deviceModel.getObjectCache().getSecondaryContext().getClass(), null));
		// Parameter getters, parameter setters and default getters come from the tertiary context,
		// while raw accessors and validators come from the secondary context. Neither context is
		// scanned for change methods.
		parameterGetterCache.putAll(collectAnnotatedMethods(MethodType.GETTER, annotations.getParameterGetterClass(), deviceModel.getObjectCache().getTertiaryContext().getClass(), null));
		parameterSetterCache.putAll(collectAnnotatedMethods(MethodType.SETTER, annotations.getParameterSetterClass(), deviceModel.getObjectCache().getTertiaryContext().getClass(), null));
		parameterDefaultValueCache.putAll(collectAnnotatedMethods(MethodType.GETTER, annotations.getParameterDefaultGetterClass(), deviceModel.getObjectCache().getTertiaryContext().getClass(), null));

		// Now collect methods for the different context objects.
		for (final IParameterValue parameter : deviceModel.getRuntimeUiScreen().getParameters()) {
			final Object contextObject = parameter.getContextObject();
			// Parameters without a context object contribute no methods, but they are still bound
			// in the second loop. In that loop each attribute gets the methods found elsewhere, or
			// it is unset.
			if (contextObject != null) {
				// putAll replaces the whole list for an enum key, so if two scanned classes
				// annotate the same enum, the list from the class scanned later wins; lists from
				// different classes are never merged.
				getterCache.putAll(collectAnnotatedMethods(MethodType.GETTER, annotations.getRawGetterClass(), contextObject.getClass(), null));
				setterCache.putAll(collectAnnotatedMethods(MethodType.SETTER, annotations.getRawSetterClass(), contextObject.getClass(), null));
				validatorCache.putAll(collectAnnotatedMethods(MethodType.VALIDATOR, annotations.getRawValidatorClass(), contextObject.getClass(), null));
				parameterGetterCache.putAll(collectAnnotatedMethods(MethodType.GETTER, annotations.getParameterGetterClass(), contextObject.getClass(), null));
				parameterSetterCache.putAll(collectAnnotatedMethods(MethodType.SETTER, annotations.getParameterSetterClass(), contextObject.getClass(), null));
				parameterDefaultValueCache.putAll(collectAnnotatedMethods(MethodType.GETTER, annotations.getParameterDefaultGetterClass(), contextObject.getClass(), null));
				// A change method may carry both the RAM-change and the parameter-change
				// annotation, so each scan passes the other annotation as the allowed companion.
				// The same method can then land in both change caches.
				ramChangeCache.putAll(collectAnnotatedMethods(MethodType.CHANGE, annotations.getRamChangeClass(), contextObject.getClass(), annotations.getParameterChangeClass()));
				contextChangeCache.putAll(collectAnnotatedMethods(MethodType.CHANGE, annotations.getParameterChangeClass(), contextObject.getClass(), annotations.getRamChangeClass()));
			}
		}
		
		// Single-valued attributes get a limit of 1, and the change-method lists get no practical
		// limit.
		for (IParameterValue parameter : deviceModel.getRuntimeUiScreen().getParameters()) {
			attachMethodsToParameter(parameter, getterCache, 1, ParameterPackageImpl.eINSTANCE.getParameterValue_RawGetterMethod());
			attachMethodsToParameter(parameter, setterCache, 1, ParameterPackageImpl.eINSTANCE.getParameterValue_RawSetterMethod());
			attachMethodsToParameter(parameter, validatorCache, 1, ParameterPackageImpl.eINSTANCE.getParameterValue_RawValidatorMethod());
			attachMethodsToParameter(parameter, parameterGetterCache, 1, ParameterPackageImpl.eINSTANCE.getParameterValue_ParameterGetterMethod());
			attachMethodsToParameter(parameter, parameterSetterCache, 1, ParameterPackageImpl.eINSTANCE.getParameterValue_ParameterSetterMethod());
			attachMethodsToParameter(parameter, ramChangeCache, Integer.MAX_VALUE, ParameterPackageImpl.eINSTANCE.getParameterValue_RamChangeMethods());
			attachMethodsToParameter(parameter, contextChangeCache, Integer.MAX_VALUE, ParameterPackageImpl.eINSTANCE.getParameterValue_ContextChangeMethods());
			attachMethodsToParameter(parameter, parameterDefaultValueCache, 1, ParameterPackageImpl.eINSTANCE.getParameterValue_ParameterDefaultGetterMethod());
		}
	}

	/**
	 * Binds the methods collected for the parameter's enum to one attribute. A null or empty list
	 * unsets the attribute. A limit of 1 sets only the first method: three raw getters for one
	 * enum log an error and bind index 0. A larger limit appends to the list the attribute already
	 * holds, so a repeated call would add duplicates. A limit below 1 logs an error and unsets the
	 * attribute.
	 */
	private static void attachMethodsToParameter(final IParameterValue parameter, final Map<IEnumParameters, List<Method>> cache, final int maxCount, final EAttribute attributeToSet) {
		final List<Method> typedMethods = cache.get(parameter.getEnum());
		if (typedMethods != null && !typedMethods.isEmpty()) {
			if (maxCount > 1) {
				if (typedMethods.size() > maxCount) {
					logger.error("Parameter {} has more annotated methods as {} than supported. Using first ones.", parameter.getEnum().getUniqueId(), attributeToSet.getName());
					((List<Method>) parameter.eGet(attributeToSet)).addAll(typedMethods.subList(0, (maxCount - 1)));
				} else {
					((List<Method>) parameter.eGet(attributeToSet)).addAll(typedMethods);
				}
			} else if (maxCount == 1) {
				if (typedMethods.size() > maxCount) {
					logger.error("Parameter {} has more annotated methods as {} than supported. Using first ones.", parameter.getEnum().getUniqueId(), attributeToSet.getName());
					parameter.eSet(attributeToSet, typedMethods.get(0));
				} else {
					parameter.eSet(attributeToSet, typedMethods.get(0));
				}
			} else {
				logger.error("Invalid maxcount set.");
				parameter.eUnset(attributeToSet);
			}
		} else {
			logger.trace("No method found for attribute {} for parameter {}", attributeToSet.getName(), parameter.getEnum().getUniqueId());
			// unset
			parameter.eUnset(attributeToSet);
		}
	}

	/**
	 * Selects the checks in collectAnnotatedMethods. GETTER must return a value. SETTER must be
	 * void and take one or two arguments. VALIDATOR must return Boolean, boolean, String,
	 * IEnumErrorCode or any enum type. CHANGE has no return or arity check.
	 */
	public enum MethodType {
		GETTER, SETTER, VALIDATOR, CHANGE;
	}

	/**
	 * Returns a new map from parameter enum to every accepted method of checkClass carrying the
	 * mandatory annotation, in the order getDeclaredMethods yields them. Rejected methods are
	 * logged and skipped, never thrown.
	 */
	private static Map<IEnumParameters, List<Method>> collectAnnotatedMethods(final MethodType methodType, final Class<? extends Annotation> mandatoryAnnotationClass, final Class<?> checkClass,
			final Class<? extends Annotation> additionalMandatoryAnnotation) {
		// We have to put all annotated method into a cache.
		// Maybe we find multiple setter and getter methods for an parameter. Therefore we do have to find all methods.
		final Map<IEnumParameters, List<Method>> result = new HashMap<IEnumParameters, List<Method>>();

		// Only methods declared by the class itself are scanned, of any visibility. Inherited
		// annotated methods are not found. Only annotations retained at runtime are visible here.
		for (final Method method : checkClass.getDeclaredMethods()) {
			final Annotation[] methodAnnotations = method.getAnnotations();

			if (methodAnnotations.length > 0) {
				// ok, there are annotations, let's search
				final List<Annotation> annotationList = Arrays.asList(methodAnnotations);
				final Annotation mandatoryAnnotation = method.getAnnotation(mandatoryAnnotationClass);

				// A method with more than one annotation is kept only if every annotation is the
				// mandatory one or the allowed companion. For example, a getter that also carries
				// any unrelated annotation is rejected. A method with a single annotation skips
				// this check.
				if (annotationList.size() > 1 && mandatoryAnnotation != null && annotationList.contains(mandatoryAnnotation)) {
					boolean isValid = true;
					// we found more than one annotation.
					// The secondMandatoryAnnotation can be null.
					// We only support the given MANDATORY annotation and an SECOND annotation if given
					final List<Class<? extends Annotation>> validSecondAnnotations = new LinkedList<>();
					validSecondAnnotations.add(mandatoryAnnotationClass);
					if (additionalMandatoryAnnotation != null) {
						validSecondAnnotations.add(additionalMandatoryAnnotation);
					}
					for (final Annotation annotation : annotationList) {
						final String annotationName = annotation.annotationType().getName();
						boolean isValidAnnotation = false;
						for (final Class<? extends Annotation> cls : validSecondAnnotations) {
							if (annotationName.equals(cls.getName())) {
								isValidAnnotation = true;
								break;
							}
						}

						if (!isValidAnnotation) {
							isValid = false;
							break; // annotation not valid, break the search
						}
					}

					if (!isValid) {
						// ok, not allowed
						logger.error("{}: Method {} has an invalid annotation combination.", checkClass.getName(), method.getName());
						continue; // bye
					}
				}

				// A method whose annotations do not include the mandatory one falls through
				// without being recorded.
				if (mandatoryAnnotation != null) {
					// ok, we found the annotation, get now the parameter enum
					IEnumParameters enumParameter = null;
					try {
						// The enum is read by calling the annotation's value() member
						// reflectively, so any annotation used as mandatory must declare value()
						// returning an IEnumParameters.
						Method valueMethod = mandatoryAnnotation.getClass().getMethod("value");
						enumParameter = IEnumParameters.class.cast(valueMethod.invoke(mandatoryAnnotation));
					} catch (final NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
						logger.error("Annotation did not have a value() method", e);
						continue; // bye
					}

					if (method.getReturnType().equals(void.class) && MethodType.GETTER == methodType) {
						logger.error("Getter method {} of class {} does not return a value. This method will be ignored.", method.getName(), method.getDeclaringClass().getSimpleName());
						continue; // bye
					} else if (method.getReturnType().equals(void.class) && MethodType.VALIDATOR == methodType) {
						logger.error("Validator method {} of class {} does not return a value. This method will be ignored.", method.getName(), method.getDeclaringClass().getSimpleName());
						continue; // bye
					} else if (!method.getReturnType().equals(void.class) && MethodType.SETTER == methodType) {
						logger.error("Setter method {} of class {} does return a value. This method will be ignored.", method.getName(), method.getDeclaringClass().getSimpleName());
						continue; // bye
					} else if ((method.getParameterTypes().length <= 0 || method.getParameterTypes().length > 2) && MethodType.SETTER == methodType) {
						logger.error("Setter method {} of class {} has invalid number of arguments. Allowed are 1 argument for raw setters and 2 arguments for parameter setters. This method will be ignored.", method.getName(), method.getDeclaringClass().getSimpleName());
						continue; // bye
					}

					// The validator return-type check runs after the void check above, so a void
					// validator is reported only once.
					if (method.getReturnType() != Boolean.class && method.getReturnType() != boolean.class && method.getReturnType() != String.class && method.getReturnType() != IEnumErrorCode.class && !method.getReturnType().isEnum()
							&& MethodType.VALIDATOR == methodType) {
						logger.error("Validator method {} of class {} does not return boolean, String or Enum. This method will be ignored.", method.getName(), method.getDeclaringClass().getSimpleName());
						continue; // bye
					}

					// put enum -> list of method to map.
					if (enumParameter != null) {
						// Within one class, several methods for the same enum are all kept in
						// declaration-scan order. attachMethodsToParameter later decides how many
						// of them are used.
						if (!result.containsKey(enumParameter)) {
							result.put(enumParameter, new ArrayList<Method>());
						}
						result.get(enumParameter).add(method);
						logger.trace("Put method {} of class {} into cache for parameter {}", method.getName(), method.getDeclaringClass().getName(), enumParameter.getUniqueId());
					}
				}
			} else {
				logger.trace("{} Ignore method {} because it has no annotation", checkClass.getName(), method.getName());
			}
		}

		return result;
	}

	private MethodCacheCreationUtil() {
		super();
	}
}
