/*
 * Builds one registry of injectable objects and one of parameter values from a device model's
 * object cache, runtime UI screen and additional object cache, then fills annotated fields of the
 * model's components by reflection. buildContext collects the data, and injectAll or
 * injectOperation pass it to injectFields for each target. Fields carrying the device-inject
 * annotation receive the object registered under their exact declared type. Fields carrying the
 * parameter-inject annotation receive the parameter value selected by the enum in the annotation's
 * value(). When injectAll handles a parameter's context object, each injected parameter is also
 * added to that parameter's listens-on list.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation;

import com.bridetra.metering.izar.mobile.core.services.impl.device.model.DeviceServiceUtilImpl;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.IDeviceModelInternal;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.annotations.IDeviceAnnotations;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.iface.IDeviceServiceUtil;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.EnumDeviceDefaultOperation;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ISubGroup;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ITab;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Value;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Injects device objects and parameter values into the annotated fields of the components of a device model.
 */
@SuppressWarnings("null")
public final class BarcodeLauncherFactory {

    private static final Logger logger = LoggerFactory.getLogger(BarcodeLauncherFactory.class);

    /**
     * Wrap the objects to inject in a single return value. Use @lombok in order to save some lines.
     */
    @Value
    public static class InjectionContext {
        /**
         * Keyed by class. Most entries use an object's runtime class, so a field only matches when
         * its declared type equals that class or one of the explicitly registered interfaces.
         */
        private final Map<Class<?>, Object> objects;
        /**
         * Parameter values keyed by their enum. If two values share an enum, the one registered
         * later replaces the earlier one.
         */
        private final Map<IEnumParameters, IParameterValue> parameterValues;
        /**
         * Every non-null device operation found on the screen, its tabs and its subgroups, in
         * discovery order. The list keeps operations whose classes collide in the objects map.
         */
        private final List<IDeviceOperation> operations;
    }

    public static final BarcodeLauncherFactory INSTANCE = new BarcodeLauncherFactory();

    /**
     * Registers a parameter under its enum and, if it has one, registers its context object under
     * the context object's runtime class. A later context object of the same class overwrites the
     * earlier entry.
     */
    private static void registerValue(final Map<Class<?>, Object> objects,
            final Map<IEnumParameters, IParameterValue> parameterValues, final IParameterValue value) {
        final Object contextObject = value.getContextObject();
        if (null != contextObject) {
            objects.put(contextObject.getClass(), contextObject);
        }
        parameterValues.put(value.getEnum(), value);
    }

    /**
     * Injects into the data model implementation and the DCA derived version implementation first,
     * then into every default operation and every registered operation. Parameter context objects
     * come last, because only they get the extra listens-on bookkeeping.
     */
    public void injectAll(final IDeviceModelInternal dma) {
        final IDeviceAnnotations annotations = dma.getAnnotations();

        final Object deviceDataModelImpl = dma.getObjectCache().getDeviceDataModelImpl();
        final Object dcaDerivedVersionImpl = dma.getObjectCache().getDcaDerivedVersionImpl();
        final Map<EnumDeviceDefaultOperation, IDeviceOperation> defaultOperations =
                dma.getRuntimeUiScreen().getDefaultOperations();

        final InjectionContext context = buildContext(dma);
        final Map<Class<?>, Object> objects = context.getObjects();
        final Map<IEnumParameters, IParameterValue> parameterValues = context.getParameterValues();
        final List<IDeviceOperation> operations = context.getOperations();

        // injection into objects
        injectInto(deviceDataModelImpl, objects, annotations, parameterValues);
        injectInto(dcaDerivedVersionImpl, objects, annotations, parameterValues);

        for (IDeviceOperation deviceDefaultOperation : defaultOperations.values()) {
            injectInto(deviceDefaultOperation, objects, annotations, parameterValues);
        }
        for (IDeviceOperation operation : operations) {
            injectInto(operation, objects, annotations, parameterValues);
        }

        // process parameter values
        for (final IParameterValue parameterValue : dma.getRuntimeUiScreen().getParameters()) {
            // Parameters without a context object have no target to inject into, so they are
            // skipped after a trace log.
            final Object contextObject = parameterValue.getContextObject();
            if (contextObject == null) {
                logger.trace("Parameter {} does not have a context object.", parameterValue.getEnum().getUniqueId());
                continue;
            }
            logger.trace("Parameter {} has a context object.", parameterValue.getEnum().getUniqueId());
            injectFields(contextObject, objects, annotations, parameterValues, parameterValue);
        }

    }

    /**
     * special injection for a {@link IDeviceOperation} which does not have been created
     * 
     * @param dma
     * @param operation
     */
    public void injectOperation(final IDeviceModelInternal dma, final IDeviceOperation operation) {
        // A new context is built on every call. The given operation therefore receives the current
        // objects and parameter values, but it is not added to the operations list and no
        // listens-on dependencies are recorded.
        final IDeviceAnnotations annotations = dma.getAnnotations();

        final InjectionContext context = buildContext(dma);

        injectInto(operation, context.getObjects(), annotations, context.getParameterValues());
    }

    private static void registerOperations(final Map<Class<?>, Object> objects, List<IDeviceOperation> operations,
            final Map<IEnumParameters, IParameterValue> parameterValue, final List<IOperation> ops) {

        // An operation whose getOperation() is null is logged and skipped, along with its
        // parameters. Otherwise it is registered under its class, appended to the list, and each
        // of its parameter values is registered.
        for (IOperation iOperation : ops) {
            final IDeviceOperation deviceOperation = iOperation.getOperation();
            if (null != deviceOperation) {
                objects.put(deviceOperation.getClass(), deviceOperation);
                operations.add(deviceOperation);
                for (final IParameterValue value : iOperation.getParameters()) {
                    registerValue(objects, parameterValue, value);
                }
            } else {
                logger.error("No device operation implemented for {}", iOperation.getID().getName());
            }

        }
    }

    /**
     * @param component
     *            The object to be injected.
     * @param objects
     *            The map of all classes that can be injected.
     * @param annotations
     *            The annotations to use for injection, e.g. for parameter injection.
     * @param parameterValues
     *            The values of all parameters. The enum key has to be equal to the used parameter enum in the UI.
     */
    private void injectInto(Object component, Map<Class<?>, Object> objects, IDeviceAnnotations annotations,
            Map<IEnumParameters, IParameterValue> parameterValues) {
        // A null container means injectFields injects without recording any listens-on dependency.
        injectFields(component, objects, annotations, parameterValues, null);
    }

    /**
     * Injection of a list of variables, class instances and constants
     * 
     * @param component
     *            the component to inject. Guaranteed to be not null
     * @param objects
     *            the given objects. Guaranteed to be not null
     * @param annotations
     *            the annotations for injection. Guaranteed to be not null
     * @param parameterValues
     *            all parameter values for injection of parameters. Guaranteed to be not null
     * @param container field which references to this parameter value
     */
    private static void injectFields(final Object component, final Map<Class<?>, Object> objects,
            final IDeviceAnnotations annotations, final Map<IEnumParameters, IParameterValue> parameterValues,
            final IParameterValue container) {
        // prevent injection in the same class (even in different fields) without using qualified injection
        Map<Class<?>, Field> classes = new HashMap<>();

        // Only fields declared directly on the runtime class are examined; inherited fields are
        // never injected.
        final Class<? extends Object> clazz = component.getClass();
        for (final Field field : clazz.getDeclaredFields()) {
            // The device-inject annotation is checked first, so a field carrying both annotations
            // only gets object injection.
            if (field.isAnnotationPresent(annotations.getDeviceInjectClass())) {
                final Class<?> type = field.getType();
                // Within one component, the first field of a given type (in getDeclaredFields
                // order) claims that type. Later fields of the same type are logged and left
                // untouched, even if their injection would have failed anyway.
                if (!classes.containsKey(type)) {
                    classes.put(type, field);
                    // The lookup uses the exact declared field type. For example, a field typed
                    // IDeviceServiceUtil matches the registered DeviceServiceUtilImpl.INSTANCE,
                    // but a field typed as an unregistered interface finds nothing and only logs
                    // an error.
                    final Object injected = objects.get(type);
                    if (injected != null) {
                        field.setAccessible(true);
                        try {
                            field.set(component, injected);
                        } catch (IllegalArgumentException | IllegalAccessException e) {
                            logger.error("Injection of object {} into field {} of class {} failed.",
                                    injected.getClass().getName(), field.getName(), component.getClass().getName(), e);
                        }
                    } else {
                        logger.error(
                                "Could not find any matching object to inject into field {} with type {} of class {}",
                                field.getName(), field.getType().getName(), component.getClass().getName());

                    }
                } else {
                    logger.error(
                            "Cannot inject a value into field {}. The field {} already has the same type in class {}",
                            field.getName(), classes.get(type).getName(), component.getClass().getName());
                }
            } else if (field.isAnnotationPresent(annotations.getParamInjectClass())) {
                // The annotation's value() method is called reflectively on the annotation
                // instance, so any parameter annotation class that exposes a value() returning an
                // IEnumParameters can be used.
                final Annotation paramAnnotation = field.getAnnotation(annotations.getParamInjectClass());
                try {
                    final Class<? extends Annotation> annotationClass =
                            (Class<? extends Annotation>) paramAnnotation.getClass();

                    final Method m = annotationClass.getMethod("value"); //$NON-NLS-1$

                    final IEnumParameters enumVal = IEnumParameters.class.cast(m.invoke(paramAnnotation));

                    if (enumVal != null) {
                        final IParameterValue parameterValue = parameterValues.get(enumVal);
                        if (parameterValue != null) {
                            // inject the value
                            field.setAccessible(true);

                            field.set(component, parameterValue);

                            // The value is only added to the container's listens-on list if it is
                            // not already there. Two fields referring to the same parameter
                            // therefore register the dependency once.
                            if (null != container) {
                                if (!container.getListensOn().contains(parameterValue)) {
                                    // register dependency
                                    container.getListensOn().add(parameterValue);
                                }
                            }

                        } else {
                            logger.error("No valid parameter value found for annotation {} on field {} of class {}", //$NON-NLS-1$
                                    paramAnnotation, field.getName(), component.getClass().getSimpleName());
                        }

                    } else {
                        logger.error("No valid enum value found for annotation {} on field {}", paramAnnotation, field //$NON-NLS-1$
                                .getName());
                    }
                } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException
                        | InvocationTargetException e) {
                    // Reflection failures are logged per field, and processing continues with the
                    // next field.
                    logger.error(e.getMessage(), e);
                }
            }
        }
    }

    private BarcodeLauncherFactory() {
    }

    private static InjectionContext buildContext(IDeviceModelInternal dma) {
        final Class<? extends Object> modelClass = dma.getObjectCache().getModelClass();
        final Object deviceDataModelImpl = dma.getObjectCache().getModelInstance();

        final Object deviceDataModelImpl2 = dma.getObjectCache().getDeviceDataModelImpl();
        final Object dcaDerivedVersionImpl = dma.getObjectCache().getDcaDerivedVersionImpl();

        final Map<EnumDeviceDefaultOperation, IDeviceOperation> defaultOperations =
                dma.getRuntimeUiScreen().getDefaultOperations();


        final Map<Class<?>, Object> additionalObjects = dma.getAdditionalObjectCache();

        // ConcurrentHashMap rejects null keys and values, so the model class, the model instance
        // and both cached implementations must be non-null; otherwise put throws a
        // NullPointerException.
        final Map<Class<?>, Object> objects = new ConcurrentHashMap<>();
        {
            objects.put(IDeviceModel.class, dma);
            // The model instance is keyed by the model class reported by the cache, which may
            // differ from its runtime class.
            objects.put(modelClass, deviceDataModelImpl);

            objects.put(deviceDataModelImpl2.getClass(), deviceDataModelImpl2);
            objects.put(dcaDerivedVersionImpl.getClass(), dcaDerivedVersionImpl);

            objects.put(IDeviceServiceUtil.class, DeviceServiceUtilImpl.INSTANCE);
        }
        final Map<IEnumParameters, IParameterValue> parameterValues = new HashMap<>();
        // Screen-level parameters are registered before operation parameters. Operation parameters
        // with the same enum therefore replace screen-level ones.
        for (final IParameterValue parameterValue : dma.getRuntimeUiScreen().getParameters()) {
            registerValue(objects, parameterValues, parameterValue);
        }

        for (Entry<EnumDeviceDefaultOperation, IDeviceOperation> deviceDefaultOperationEntry : defaultOperations
                .entrySet()) {
            // Default operations are keyed only by their class. Two default operations of the same
            // class leave just the last one injectable by type.
            objects.put(deviceDefaultOperationEntry.getValue().getClass(), deviceDefaultOperationEntry.getValue());
        }

        final List<IDeviceOperation> operations = new LinkedList<>();

        registerOperations(objects, operations, parameterValues, dma.getRuntimeUiScreen().getOperations());

        // Operations are collected from the screen, then from each tab, then from each subgroup of
        // that tab. A later operation of an already registered class replaces the earlier map
        // entry.
        for (ITab tab : dma.getRuntimeUiScreen().getTabs()) {
            registerOperations(objects, operations, parameterValues, tab.getOperations());

            for (ISubGroup subGroup : tab.getSubGroups()) {
                registerOperations(objects, operations, parameterValues, subGroup.getOperations());
            }
        }

        // Additional objects are copied last, so they override any earlier entry with the same
        // class key.
        for (Entry<Class<?>, Object> e : additionalObjects.entrySet()) {
            objects.put(e.getKey(), e.getValue());
        }



        return new InjectionContext(objects, parameterValues, operations);
    }

}
