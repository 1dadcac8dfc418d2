/*
 * Locates device-module classes by reflection and stores instances of them in the device model's
 * object cache, its runtime UI screen maps or its parameter values. Each class name is the static
 * device model's package name plus a fixed suffix. Lookups go through loadClassOrNull or
 * loadSubclassOrNull, and creation goes through instantiate; both log and return null instead of
 * throwing, so a missing class leaves its slot unset. Only loadAnnotations turns a failed lookup
 * into an exception. For non-context parameters, bindContexts reads the secondary and tertiary
 * contexts, which are the objects loadSimpleValues stores. Any created object implementing
 * IDeviceProfileListener is added to the device model as a profile listener.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDefaultParameterGroup;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDeviceService;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IOperation;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IOperationParameter;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IParameter;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IService;
import com.bridetra.metering.izar.device.module.framework.devicemodel.impl.DeviceModelPackageImpl;
import com.bridetra.metering.izar.device.module.framework.utils.DeviceModelNameParser;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.DeviceModelImpl;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.IDeviceModelInternal;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.operations.RamProxyHandler;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.annotations.IDeviceAnnotations;
import com.bridetra.metering.izar.module.internal.iface.device.common.AbstractDeviceCommonOperation;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceCommonOperation;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceProfileListener;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.exception.DeviceServiceInitialisationException;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.EnumDeviceDefaultOperation;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IScreen;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ISubGroup;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ITab;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * Binds dynamic functions to the parameters and operations.
 *
 */
public final class DeviceModelBinder {
	private static final Logger log = LoggerFactory.getLogger(DeviceModelBinder.class);

	/**
	 * The private constructor prevents other instances, and this one is needed to call the
	 * non-static registerDefaultOperations and loadSpecialOperations.
	 */
	public static final DeviceModelBinder INSTANCE = new DeviceModelBinder();

	/**
	 * Loads the Annotations class of the device module package, instantiates it and registers it in the object cache.
	 *
	 * @param deviceModel
	 * @throws DeviceServiceInitialisationException
	 */
	public static void loadAnnotations(IDeviceModelInternal deviceModel) throws DeviceServiceInitialisationException {
		final String packageName = deviceModel.getStaticDeviceModel().getPackageName();
		// For a package "a.b" this looks up "a.b.Annotations". The class needs an accessible
		// no-argument constructor for newInstance to succeed.
		final String classname = packageName + ".Annotations";
		try {
			Class<?> annotationsClass = Class.forName(classname);
			// If the loaded class does not implement IDeviceAnnotations, the cast throws
			// ClassCastException, which the catch below does not handle.
			IDeviceAnnotations annotations = IDeviceAnnotations.class.cast(annotationsClass.newInstance());
			deviceModel.getObjectCache().setAnnotations(annotations);
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
			throw new DeviceServiceInitialisationException(EnumDeviceErrorMessage.SERVICE_CREATION_FAILED, e);
		}
	}

	/**
	 * Registers all default operations in the {@link DeviceModelImpl}.
	 *
	 * @param deviceModel
	 */
	public final void registerDefaultOperations(DeviceModelImpl deviceModel) {
		final String packageName = deviceModel.getStaticDeviceModel().getPackageName();
		final String classnameBase = packageName + ".action.";
		// Generic fallback implementations are looked up in this fixed package, and
		// module-specific ones under the module's own ".action." package.
		final String defaultClassPath = "com.evnevan.device.module.action.";
		for (EnumDeviceDefaultOperation currentOper : EnumDeviceDefaultOperation.values()) {
			final String defaultClassname = defaultClassPath + currentOper.getLiteral() + "Operation";
			final Class<? extends AbstractDeviceCommonOperation> defaultClass;
			defaultClass = loadSubclassOrNull(defaultClassname, false, AbstractDeviceCommonOperation.class);
			if (defaultClass == null) {
				if (log.isDebugEnabled())
					log.debug("Default operation class {} not found.", defaultClassname);
			}
			final String classname = classnameBase + currentOper.getLiteral() + "Operation";
			final Class<? extends IDeviceOperation> commonClass = loadSubclassOrNull(classname, false, IDeviceOperation.class);
			if (commonClass == null) {
				if (log.isDebugEnabled())
					log.debug("Operation class {} not found.", classname);
			}
			IDeviceCommonOperation oper = null;
			IDeviceOperation commonOper = null;

			// Both candidates are instantiated when both exist, but only one is registered.
			if (defaultClass != null) {
				oper = instantiate(defaultClass);
			}
			if (commonClass != null) {
				commonOper = instantiate(commonClass);
			}
			// A module-specific operation takes precedence over the generic one. If neither could
			// be created, the enum value gets no entry in the default-operations map.
			if (commonOper == null) {
				if (oper != null) {
					oper.setDeviceModel(deviceModel);
					deviceModel.getRuntimeUiScreen().getDefaultOperations().put(currentOper, oper);
				} else {
					log.info("No default operation available for name {}", currentOper.getLiteral());
				}
			} else {
				// Module-specific classes only need IDeviceOperation, so they are given the device
				// model only if they also implement IDeviceCommonOperation.
				if (commonOper instanceof IDeviceCommonOperation) {
					final IDeviceCommonOperation helper = (IDeviceCommonOperation) commonOper;
					helper.setDeviceModel(deviceModel);
				}
				deviceModel.getRuntimeUiScreen().getDefaultOperations().put(currentOper, commonOper);
			}
		}
	}

	/**
	 * Attaches context objects from the module's ".context" package to runtime parameter values.
	 * Parameters in default parameter groups are handled first, then the top-level services. Each
	 * lookup goes through a map keyed by the enum unique id, so each match costs a single map
	 * lookup.
	 */
	public static void bindContexts(DeviceModelImpl deviceModel) {
		final IDeviceService deviceService = deviceModel.getStaticDeviceModel().getDeviceService();
		final String packageName = deviceModel.getStaticDeviceModel().getPackageName() + ".context";

		final Map<String, IParameterValue> nameCache = new HashMap<>();
		// create a cache of names so that we do not have to search for loops
		for (IParameterValue pv : deviceModel.getRuntimeUiScreen().getParameters()) {
			// A parameter whose unique id is the text "null" is left out of the cache, so no
			// context can ever be attached to it.
			if (StringUtils.equals("null", pv.getEnum().getUniqueId())) {
				// contexts are not be available then
				log.warn("Found parameter which does not have well defined default group and name");
				continue;
			}
			// If two values share a unique id, the later one overwrites the earlier one and only
			// it can receive a context.
			nameCache.put(pv.getEnum().getUniqueId(), pv);
		}

		for (IDefaultParameterGroup group : deviceService.getDefaultParameters()) {
			bindParameterContexts(packageName, nameCache, deviceModel, group.getParameters());
		}
		bindParameterContexts(packageName, nameCache, deviceModel, deviceService.getService());
	}

	/**
	 * Handles two service kinds. Operations get one context class per operation parameter.
	 * Parameters are split into context parameters, which get a context class, and plain
	 * parameters, which are pointed at the shared secondary and tertiary objects. A missing class,
	 * a failed instantiation or an unknown cache name skips the entry without error.
	 */
	private static void bindParameterContexts(final String packageName, final Map<String, IParameterValue> nameCache, final DeviceModelImpl deviceModel, final List<? extends IService> services) {
		final DeviceModelPackageImpl modelPackage = DeviceModelPackageImpl.eINSTANCE;
		for (IService s : services) {
			if (modelPackage.getOperation().isInstance(s)) {
				final IOperation oper = (IOperation) s;
				for (IOperationParameter operParam : oper.getParameters()) {
					// operation parameter names are separated by a dot '.'
					final String paramInstanceName = DeviceModelNameParser.getStaticName("", operParam.getName(), "");
					final String shortName = DeviceModelNameParser.getClassnameDefault("Context",
							oper.getDefaultOperation().getName(), paramInstanceName, "");
					final String classname = packageName + "." + shortName;
					final Class<?> cls = loadClassOrNull(classname, false);
					if (cls == null) {
						continue;
					}
					final Object context = instantiate(cls);
					if (context == null) {
						continue;
					}
					final String operName = DeviceModelNameParser.getStaticName("", oper.getDefaultOperation().getName(), "");
					final String name = operName + "." + DeviceModelNameParser.getStaticName("", operParam.getName(), "");
					final IParameterValue value = nameCache.get(name);
					if (value == null) {
						log.debug("No parameter found for name {}", name);
						continue;
					} else {
						// The context object fills all three slots, so context, invocation and raw
						// invocation calls reach the same instance. Operation contexts are not
						// registered as profile listeners here.
						value.setContextObject(context);
						value.setInvocationObject(context);
						value.setRawInvocationObject(context);
					}
				}
			} else if (modelPackage.getParameter().isInstance(s)) {
				final IParameter param = (IParameter) s;
				// Without a default group name and default parameter name, no cache key can be
				// built, so such parameters never get a context.
				if (param.getDefaultGroup() == null
						|| StringUtils.isAnyBlank(param.getDefaultGroup().getName(),
								param.getDefaultParameter())) {
					log.warn("Found parameter with old name {} which does not have defined default group and name. Skipping it.", param.getName());
				} else {
					if (modelPackage.getContextParameter().isInstance(s)) {
						// check if there is a help class available
						final String classname;
						// With the role concept enabled, the class name comes from the default
						// group and default parameter. Without it, the name comes from the
						// parameter's own name.
						if (deviceModel.getStaticDeviceModel().isRoleConceptEnabled()) {
							final String shortName = DeviceModelNameParser.getClassnameDefault("Context",
									param.getDefaultGroup().getName(), param.getDefaultParameter(), "");
							classname = packageName + "." + shortName;
						} else {
							String shortName = DeviceModelNameParser.getClassname("Context", param.getName(), "");
							classname = packageName + "." + shortName;
						}
						Class<?> cls = null;
						cls = loadClassOrNull(classname, false);
						if (cls != null) {
							final Object context = instantiate(cls);
							if (context != null) {
								final String name = param.getDefaultGroup().getName() + "." + param.getDefaultParameter();
								final IParameterValue pv = nameCache.get(name);
								if (pv == null) {
									log.debug("No parameter found for name {}", name);
								} else {
									pv.setContextObject(context);
									pv.setInvocationObject(context);
									pv.setRawInvocationObject(context);
								}
							}
							// the context object may also be a profile listener
							registerProfileListener(deviceModel, context);
						}
					} else {
						// this is NOT a context parameter
						final String name = param.getDefaultGroup().getName() + "." + param.getDefaultParameter();
						final IParameterValue pv = nameCache.get(name);
						if (pv == null) {
							log.debug("No parameter found for name {}", name);
						} else {
							// Plain parameters get no context object. Invocations go to the
							// tertiary object (SimpleParameterValues) and raw invocations go to
							// the secondary object (SimpleRawValues), so these are null unless
							// loadSimpleValues ran first.
							pv.setContextObject(null);
							pv.setInvocationObject(deviceModel.getObjectCache().getTertiaryContext());
							pv.setRawInvocationObject(deviceModel.getObjectCache().getSecondaryContext());
						}
					}
				}
			}
		}
	}

	/**
	 * Returns null if the class is abstract or its no-argument constructor is inaccessible, after
	 * logging the error. Callers check for null.
	 */
	private static <T> T instantiate(Class<T> cls) {
		T menuEntry;
		try {
			menuEntry = cls.newInstance();
		} catch (InstantiationException | IllegalAccessException e) {
			log.error("Instance creation failed", e);
			menuEntry = null;
		}
		return menuEntry;
	}

	private DeviceModelBinder() {
		// avoid instance creation
	}

	public static void loadEnumClasses(DeviceModelImpl deviceModel) {
		// Takes the package from getDeviceModule(), not from getStaticDeviceModel() like the other
		// loaders.
		final String packageName = deviceModel.getDeviceModule().getPackageName();
		final Class ramVars = loadEnumClass(packageName, "EnumRamVariables", true);
		final Class<? extends IEnumParameters> parameters = loadEnumClass(packageName, "EnumParameters", true);

		// set Enum instances
		deviceModel.getObjectCache().setEnumParametersClass(ramVars);
		deviceModel.getObjectCache().setOtherEnumParametersClass(parameters);
	}

	/**
	 * Returns null when the class is missing or is not an enum. A class that exists but does not
	 * implement IEnumParameters makes asSubclass throw ClassCastException, which is not caught.
	 */
	private static Class<? extends IEnumParameters> loadEnumClass(String packageName, String name, boolean requiered) {
		final String classname = packageName + "." + name;
		try {
			Class<?> cls = Class.forName(classname);
			Class<? extends IEnumParameters> enumCls = cls.asSubclass(IEnumParameters.class);
			if (enumCls.isEnum()) {
				return enumCls;
			}
		} catch (ClassNotFoundException e) {
			log.error("Required enum class {} not found.", classname, e);
		}
		return null;
	}

	/**
	 * Scans the constants in declaration order and returns the first one whose unique id equals
	 * uniqueID, or null if none does. A null uniqueID matches nothing.
	 */
	public static <T extends IEnumParameters> T findEnumByUniqueId(String uniqueID, Class<T> enumCls) {
		final T[] enums = enumCls.getEnumConstants();
		for (IEnumParameters pr : enums) {
			if (pr.getUniqueId().equals(uniqueID)) {
				return (T) pr;
			}
		}
		return null;
	}

	/**
	 * Stores the module's IRamData interface and a dynamic proxy for it. Every call on the proxy
	 * is routed to RamProxyHandler with this device model.
	 */
	public static void createRamDataProxy(DeviceModelImpl deviceModel) {
		final String packageName = deviceModel.getStaticDeviceModel().getPackageName();
		final String ramDataClassString = packageName + ".IRamData";
		final Class<?> ramDataClass = loadClassOrNull(ramDataClassString, true);
		final Object ramData;
		if (ramDataClass == null) {
			log.error("No IRamData interface available");
			ramData = null;
		} else {
			final Class<?>[] interfaces = new Class[] { ramDataClass };
			final InvocationHandler handler = new RamProxyHandler(deviceModel);
			ramData = Proxy.newProxyInstance(ramDataClass.getClassLoader(), interfaces, handler);
		}
		// Runs even when the interface is missing, so both the model class and the primary context
		// are then set to null.
		deviceModel.getObjectCache().setModelClass(ramDataClass);
		deviceModel.getObjectCache().setPrimaryContext(ramData);
	}

	public static void loadSimpleValues(DeviceModelImpl deviceModel) {
		final String packageName = deviceModel.getStaticDeviceModel().getPackageName();
		final String rawValueClassname = packageName + ".SimpleRawValues";
		final String paramaterValueClassname = packageName + ".SimpleParameterValues";
		final Class<?> rawValueCls = loadClassOrNull(rawValueClassname, true);
		if (rawValueCls != null) {
			final Object rawValue = instantiate(rawValueCls);
			if (rawValue == null) {
				log.error("No SimpleRawValues object available");
			} else {
				// The raw values become the secondary context and the parameter values the
				// tertiary context. bindContexts later hands these to non-context parameters.
				deviceModel.getObjectCache().setSecondaryContext(rawValue);
				registerProfileListener(deviceModel, rawValue);
			}
		}
		final Class<?> parameterValueCls = loadClassOrNull(paramaterValueClassname, false);
		if (parameterValueCls != null) {
			final Object parameterValues = instantiate(parameterValueCls);
			if (parameterValues == null) {
				log.debug("No SimpleParameterValues object available");
			} else {
				deviceModel.getObjectCache().setTertiaryContext(parameterValues);
				registerProfileListener(deviceModel, parameterValues);
			}
		}
	}

	/**
	 * Loads the special operations as objects. Registers them afterwards.
	 *
	 * @param deviceModel
	 */
	public final void loadSpecialOperations(DeviceModelImpl deviceModel) {
		final IScreen screen = deviceModel.getRuntimeUiScreen();
		// Operations from the screen, from each tab and from each tab's subgroups all go into one
		// special-operations map keyed by operation ID. A duplicate ID keeps only the last one
		// registered.
		registerSpecialOperations(deviceModel, screen.getOperations());
		// register all tab operations
		for (ITab tab : screen.getTabs()) {
			registerSpecialOperations(deviceModel, tab.getOperations());
			for (ISubGroup subGroup : tab.getSubGroups()) {
				registerSpecialOperations(deviceModel, subGroup.getOperations());
			}
		}
	}

	private void registerSpecialOperations(DeviceModelImpl deviceModel,
			final List<com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation> operations) {
		final String packageName = deviceModel.getStaticDeviceModel().getPackageName() + ".action.";
		for (com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation oper : operations) {
			// The operation's class name is resolved relative to the module's ".action." package.
			final String className = packageName + oper.getClassName();
			final Class<?> cls = loadClassOrNull(className, false);
			if (cls == null) {
				log.error("Operation class not available or not loadable: {}", className);
			} else {
				final IDeviceOperation iOper = createOperation((Class<? extends IDeviceOperation>) cls);
				// If instantiation failed, createOperation returns null, and that null is stored
				// both on the UI operation and in the map.
				oper.setOperation(iOper);
				deviceModel.getRuntimeUiScreen().getSpecialOperations().put(oper.getID(), iOper);
			}
		}
	}

	/**
	 * Use this method when new operation objects have to be created.
	 *
	 * @param operClass
	 * @return
	 */
	public static IDeviceOperation createOperation(final Class<? extends IDeviceOperation> operClass) {
		IDeviceOperation operation = instantiate(operClass);
		if (operation == null) {
			log.error("Could not instantiate operation class {}", operClass.getName());
		}
		return operation;
	}

	/**
	 * The required flag only changes the log level. The result is null on a missing class either
	 * way.
	 */
	private static Class<?> loadClassOrNull(final String classname, boolean requiered) {
		Class<?> cls;
		try {
			cls = Class.forName(classname);
		} catch (ClassNotFoundException e) {
			if (requiered) {
				log.error("Could not load required class for classname {}", classname, e);
			} else if (log.isDebugEnabled()) {
				log.debug("Could not load class for classname {}", classname);
			}
			cls = null;
		}
		return cls;
	}

	private static <T> Class<? extends T> loadSubclassOrNull(final String classname, boolean requiered, Class<T> superCls) {
		final Class<? extends T> cls;
		try {
			// A class that exists but is not a subtype of superCls throws ClassCastException from
			// asSubclass, which is not caught here.
			cls = Class.forName(classname).asSubclass(superCls);
		} catch (ClassNotFoundException e) {
			if (log.isDebugEnabled()) {
				log.debug("Could not load class for classname {}", classname);
			}
			return null;
		}
		return cls;
	}

	private static void registerProfileListener(DeviceModelImpl deviceModel, Object obj) {
		// Objects that are not IDeviceProfileListener, including null, are ignored.
		if (obj instanceof IDeviceProfileListener) {
			deviceModel.addProfileListener((IDeviceProfileListener) obj);
		}
	}

}
