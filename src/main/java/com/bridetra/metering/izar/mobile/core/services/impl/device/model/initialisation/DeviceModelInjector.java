/*
 * Builds one lookup of injectable objects keyed by class and one of parameter values keyed by
 * parameter enum. It fills them from the device model's object cache, its runtime UI screen
 * (parameters, default operations, and the operations of the screen, its tabs and subgroups) and
 * its additional object cache. It then sets annotated fields on the model, event controller,
 * operations and parameter context objects through reflection. Device-inject fields are matched by
 * declared type, and parameter-inject fields by the enum their annotation returns. A missing
 * object, a repeated field type or a reflection failure is logged and leaves that field unchanged
 * instead of stopping the run.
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
import java.util.concurrent.ConcurrentHashMap;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DeviceModelInjector {
    private static final Logger log = LoggerFactory.getLogger(DeviceModelInjector.class);

    /**
     * The device dependency injector instance
     */
    public static final DeviceModelInjector INSTANCE = new DeviceModelInjector();

    private DeviceModelInjector() {
    }

    /**
     * The context object is keyed by its runtime class, so a later object of the same class
     * replaces an earlier one; likewise a later parameter with the same enum replaces the earlier
     * entry. A null context object records only the parameter.
     */
    private static void registerParameter(final Map<Class<?>, Object> objects, final Map<IEnumParameters, IParameterValue> parameters, final IParameterValue parameter) {
        final Object lContextObj = parameter.getContextObject();
        if (lContextObj != null) {
            objects.put(lContextObj.getClass(), lContextObj);
        }
        parameters.put(parameter.getEnum(), parameter);
    }

    /**
     * Puts overwrite by key, so the order decides the winner: core objects, then screen parameter
     * contexts, default operations, collected operations, and finally the additional object cache,
     * which overrides anything with the same class key. The maps are rebuilt on every call, so
     * nothing carries over between devices.
     */
    private static InjectionContext buildContext(final IDeviceModelInternal deviceModel) {
        final Class<?> lFVTCClass = deviceModel.getObjectCache().getModelClass();
        final Object lFVTCObject = deviceModel.getObjectCache().getPrimaryContext();
        final Object lModel = deviceModel.getObjectCache().getSecondaryContext();
        final Object lEventController = deviceModel.getObjectCache().getTertiaryContext();
        final Map<EnumDeviceDefaultOperation, IDeviceOperation> defaultOps = deviceModel.getRuntimeUiScreen().getDefaultOperations();
        final Map<Class<?>, Object> lAdditionalObjectCache = deviceModel.getAdditionalObjectCache();

        // collect all objects and parameters
        final Map<Class<?>, Object> objects = new ConcurrentHashMap<>();
        // Registered under the interface so fields declared as IDeviceModel match; most other
        // entries are keyed by runtime class and match only fields declared with that exact class.
        objects.put(IDeviceModel.class, deviceModel);
        // Keyed by the cached model class rather than the object's runtime class, so a field
        // declared with that class matches even if the object is a subclass.
        objects.put(lFVTCClass, lFVTCObject);
        objects.put(lModel.getClass(), lModel);
        objects.put(lEventController.getClass(), lEventController);
        objects.put(IDeviceServiceUtil.class, DeviceServiceUtilImpl.INSTANCE);

        final Map<IEnumParameters, IParameterValue> parameters = new HashMap<>();

        for (final IParameterValue param : deviceModel.getRuntimeUiScreen().getParameters()) {
            registerParameter(objects, parameters, param);
        }

        // Only the operation object matters here; the default-operation enum key is not used for
        // lookup.
        for (final Map.Entry<EnumDeviceDefaultOperation, IDeviceOperation> e : defaultOps.entrySet()) {
            objects.put(e.getValue().getClass(), e.getValue());
        }

        // Holds every non-null screen, tab and subgroup operation in visiting order, for injection
        // later; default operations are not added to it.
        final List<IDeviceOperation> operations = new LinkedList<>();
        collectOperations(objects, operations, parameters, deviceModel.getRuntimeUiScreen().getOperations());

        for (final ITab tab : deviceModel.getRuntimeUiScreen().getTabs()) {
            collectOperations(objects, operations, parameters, tab.getOperations());

            for (final ISubGroup subgroup : tab.getSubGroups()) {
                collectOperations(objects, operations, parameters, subgroup.getOperations());
            }
        }

        // Applied last on purpose so that explicitly supplied objects take precedence over any
        // collected object of the same class.
        for (final Map.Entry<Class<?>, Object> sObject : lAdditionalObjectCache.entrySet()) {
            objects.put(sObject.getKey(), sObject.getValue());
        }

        return new InjectionContext(objects, parameters, operations);
    }

    @Getter
    @RequiredArgsConstructor
    public static final class InjectionContext {
        private final Map<Class<?>, Object> objects;
        private final Map<IEnumParameters, IParameterValue> parameters;
        private final List<IDeviceOperation> operations;
    }

    /**
     * Injects all the necessary dependencies into the given device.
     *
     * @param deviceModel
     */
    public final void injectDependencies(final IDeviceModelInternal deviceModel) {
        final IDeviceAnnotations annotations = deviceModel.getAnnotations();
        final Object lModel = deviceModel.getObjectCache().getSecondaryContext();
        final Object lEventController = deviceModel.getObjectCache().getTertiaryContext();
        final Map<EnumDeviceDefaultOperation, IDeviceOperation> defaultOps = deviceModel.getRuntimeUiScreen().getDefaultOperations();
        // The maps are complete before any field is set, so the injection order below does not
        // change which values are injected.
        final InjectionContext ctx = buildContext(deviceModel);
        final Map<Class<?>, Object> objects = ctx.getObjects();
        final Map<IEnumParameters, IParameterValue> parameters = ctx.getParameters();
        final List<IDeviceOperation> operations = ctx.getOperations();

        // inject everything into each object
        injectInto(lModel, objects, annotations, parameters);
        injectInto(lEventController, objects, annotations, parameters);

        for (final IDeviceOperation defaultOp : defaultOps.values()) {
            injectInto(defaultOp, objects, annotations, parameters);
        }

        for (final IDeviceOperation operation : operations) {
            injectInto(operation, objects, annotations, parameters);
        }

        // Walks the screen-level parameters only; parameters attached to operations had their
        // context objects registered as injectable but are not visited by this loop.
        for (final IParameterValue param : deviceModel.getRuntimeUiScreen().getParameters()) {
            final Object contextObj = param.getContextObject();
            if (contextObj == null) {
                log.trace("Parameter {} does not have a context object.", param.getEnum().getUniqueId());
            } else {
                log.trace("Parameter {} has a context object.", param.getEnum().getUniqueId());
                // Passing the parameter as context makes every parameter injected into its context
                // object get added to that parameter's listensOn list.
                injectFields(contextObj, objects, annotations, parameters, param);
            }
        }
    }

    /**
     * Rebuilds the whole context from the device model and injects a single operation; the
     * operation itself does not need to appear in the screen for its fields to be filled.
     */
    public final void injectOperation(final IDeviceModelInternal deviceModel, final IDeviceOperation operation) {
        final IDeviceAnnotations annotations = deviceModel.getAnnotations();
        final InjectionContext ctx = buildContext(deviceModel);
        injectInto(operation, ctx.getObjects(), annotations, ctx.getParameters());
    }

    /**
     * Collects the operations of a group and their parameters. Used while
     * building the injection context.
     *
     * @param objects    objects map
     * @param operations the list of operations to fill
     * @param groupOps   the operations of the group
     */
    private static void collectOperations(final Map<Class<?>, Object> objects, final List<IDeviceOperation> operations, final Map<IEnumParameters, IParameterValue> parameters, final List<IOperation> groupOps) {
        for (final IOperation op : groupOps) {
            final IDeviceOperation lOperation = op.getOperation();
            // An entry without an implementation is logged and skipped, so its parameters are not
            // registered either.
            if (lOperation == null) {
                log.error("No device operation implemented for {}", op.getID().getName());
            } else {
                // Two operations of the same class both stay in the list, but only the later one
                // is reachable through the objects map.
                objects.put(lOperation.getClass(), lOperation);
                operations.add(lOperation);

                for (final IParameterValue param : op.getParameters()) {
                    registerParameter(objects, parameters, param);
                }
            }
        }
    }

    /**
     * Collects all injection dependencies for a single object and injects them.
     *
     * @param object     the object in question
     * @param objects    the injectable objects map
     * @param annotations
     * @param parameters
     */
    private void injectInto(final Object object, final Map<Class<?>, Object> objects, final IDeviceAnnotations annotations, final Map<IEnumParameters, IParameterValue> parameters) {
        // A null context means injected parameters are not recorded as listened-to values.
        injectFields(object, objects, annotations, parameters, null);
    }

    /**
     * Only fields declared directly on the object's class are visited; fields inherited from
     * superclasses are not injected. Device injection is checked first, so a field carrying both
     * annotations only receives an object.
     */
    private static void injectFields(final Object object, final Map<Class<?>, Object> objects, final IDeviceAnnotations annotations, final Map<IEnumParameters, IParameterValue> parameters, final IParameterValue context) {
        // Created per call, so the one-field-per-type rule applies within a single object and not
        // across objects.
        final Map<Class<?>, Field> classSet = new HashMap<>(); // field types already handled, mapped to their field

        // iterate through all fields of the object
        final Class<?> cls = object.getClass();
        for (final Field field : cls.getDeclaredFields()) {
            if (field.isAnnotationPresent(annotations.getDeviceInjectClass())) {
                final Class<?> type = field.getType();

                // check if another field of the same type was already handled
                if (classSet.containsKey(type)) {
                    log.error("Cannot inject a value into field {}. The field {} already has the same type in class {}", field.getName(), classSet.get(type).getName(), object.getClass().getName());
                } else {
                    classSet.put(type, field);
                    // Exact key lookup with no subtype search: a field declared as an interface
                    // finds nothing unless the map has that interface as a key.
                    final Object obj = objects.get(type);

                    if (obj == null) {
                        log.error("Could not find any matching object to inject into field {} with type {} of class {}", field.getName(), field.getType().getName(), object.getClass().getName());
                        continue;
                    }

                    // injects the object
                    field.setAccessible(true);
                    try {
                        field.set(object, obj);
                    } catch (IllegalArgumentException | IllegalAccessException ex) {
                        log.error("Injection of object {} into field {} of class {} failed.", obj.getClass().getName(), field.getName(), object.getClass().getName(), ex);
                    }
                }
            } else if (field.isAnnotationPresent(annotations.getParamInjectClass())) {
                final Annotation annotation = field.getAnnotation(annotations.getParamInjectClass());
                try {
                    // The annotation type is only known at runtime, so its value() member is read
                    // reflectively from the annotation instance.
                    final Method enumMethod = annotation.getClass().getMethod("value");
                    // If value() returns something other than IEnumParameters, the cast throws
                    // ClassCastException, which is not among the caught exceptions below.
                    final IEnumParameters anEnum = IEnumParameters.class.cast(enumMethod.invoke(annotation));
                    if (anEnum == null) {
                        log.error("No valid enum value found for annotation {} on field {}", annotation, field.getName());
                        continue;
                    }
                    // The map merges screen and operation parameters, so a field can reference a
                    // parameter declared on any operation of the device.
                    final IParameterValue parameterValue = parameters.get(anEnum);
                    if (parameterValue == null) {
                        log.error("No valid parameter value found for annotation {} on field {} of class {}", annotation, field.getName(), object.getClass().getSimpleName());
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(object, parameterValue);
                    // Parameter fields are not tracked in classSet, so two fields naming the same
                    // enum are both set; the contains check keeps listensOn free of duplicates.
                    if (context != null && !context.getListensOn().contains(parameterValue)) {
                        context.getListensOn().add(parameterValue);
                    }
                } catch (final NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
                    log.error(ex.getMessage(), ex);
                }
            }
        }
    }

}
