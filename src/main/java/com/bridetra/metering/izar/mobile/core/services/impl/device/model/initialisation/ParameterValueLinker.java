/*
 * Links the runtime parameter values to one another and to runtime RAM values, following the
 * relations in the static device model. linkParameterValues builds a map keyed by getName() and
 * then runs three passes over it: context-parameter listeners, RAM reads and writes, and
 * operation-parameter listeners. Keys have the form "group.parameter" or
 * "operationName.parameter", so only values whose getName() has that form are found. The passes
 * add to the lists returned by getListenedBy, getReadsRam and getWritesRam. Listener passes skip
 * entries that are already present, while the RAM pass adds them again on a repeated run. The RAM
 * cache's name map must already be filled for RAM links to be made.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IByteDefinition;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IContext;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IContextParameter;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDefaultParameterGroup;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDeviceService;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IOperation;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IOperationParameter;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IParameter;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IRAMPosition;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IService;
import com.bridetra.metering.izar.device.module.framework.devicemodel.impl.DeviceModelPackageImpl;
import com.bridetra.metering.izar.device.module.framework.utils.DeviceModelNameParser;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.DeviceModelImpl;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.IDeviceModelInternal;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRamCache;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IScreen;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

public class ParameterValueLinker {

	public static final ParameterValueLinker INSTANCE = new ParameterValueLinker();

	private ParameterValueLinker() {
		// avoid instance creation
	}

	/**
	 * Use this linker to fill more complex data structures in RuntimeParameterValue objects.
	 * 
	 * @param deviceModel
	 */
	public static void linkParameterValues(DeviceModelImpl deviceModel) {
		final IScreen uiScreen = deviceModel.getRuntimeUiScreen();
		// Keyed by getName(). If two values share a name, the later one wins.
		final Map<String, IParameterValue> nameCache = new HashMap<String, IParameterValue>();
		// create a cache of names so that we do not have to search for loops
		for (IParameterValue pv : uiScreen.getParameters()) {
			nameCache.put(pv.getName(), pv);
		}

		// The passes touch different lists, so their order does not affect the result.
		linkParameterListeners(deviceModel, nameCache);
		linkRamValues(deviceModel, nameCache);

		linkOperationParameterListeners(deviceModel, nameCache);
	}

	private static void linkOperationParameterListeners(final IDeviceModelInternal deviceModel, final Map<String, IParameterValue> nameCache) {
		// Only top-level services are scanned, because operations are not listed in the default
		// parameter groups.
		for (IService service : deviceModel.getStaticDeviceModel().getDeviceService().getService()) {
			if (DeviceModelPackageImpl.eINSTANCE.getOperation().isInstance(service)) {
				// since the operation parameters are copied in the RuntimeOperation objects,
				// we have to copy the listeners, too
				final IOperation oper = (IOperation) service;
				for (IOperationParameter param : oper.getParameters()) {
					final List<IOperationParameter> listenedToParams = param.getListensOnOperationParameter();
					if (!listenedToParams.isEmpty()) {
						// this is a listening parameter, so set it's listeners accordingly
						final IParameterValue listening = findOperationParameterValue(nameCache, oper, param);
						if (listening != null) {
							for (IOperationParameter listenedParam : listenedToParams) {
								final IParameterValue listenedPv = findOperationParameterValue(nameCache, oper, listenedParam);
								if (listenedPv != null) {
									final List<IParameterValue> listeners = listenedPv.getListenedBy();
									// A repeated link is logged as a warning and skipped, so each
									// listener appears at most once per listened parameter.
									if (listeners.contains(listening)) {
										log.warn(
												"Parameter {} already listens on parameter {}. Cannot add it twice.",
												listening.getName(), listenedParam.getName());
									} else {
										listeners.add(listening);
									}
								} else {
									log.error("Parameter of operation {} not found in parameter cache.", oper);
								}
							}
						} else {
							log.error("No parameter value found for operation {} parameter {}",
									oper.getDefaultOperation(), param.getName());
						}
					}
				}
			}
		}
	}

	private static void linkParameterListeners(final IDeviceModelInternal deviceModel, final Map<String, IParameterValue> nameCache) {
		final IDeviceService deviceService = deviceModel.getStaticDeviceModel().getDeviceService();
		for (IService service : deviceService.getService()) {
			linkParameterListener(nameCache, service);
		}
		for (IDefaultParameterGroup group : deviceService.getDefaultParameters()) {
			for (IParameter param : group.getParameters()) {
				linkParameterListener(nameCache, param);
			}
		}
	}

	private static void linkParameterListener(final Map<String, IParameterValue> nameCache, final IService service) {
		if (service instanceof IParameter) { // the static device model may contain services which are not parameter
			// this is a parameter listened by another parameter
			final IParameter currentParam = (IParameter) service;
			if (currentParam.getDefaultGroup() == null
					|| StringUtils.isAnyBlank(currentParam.getDefaultGroup().getName(),
							currentParam.getDefaultParameter())) {
				log.error("Skipping parameter {} which has either no default group or default name", currentParam.getName());
			} else {
				final IParameterValue currentPV = findParameterValue(nameCache, service);
				if (currentPV != null) {
					// Only listeners that are context parameters are linked. Other IContext kinds
					// in listenedBy are ignored.
					for (IContext staticContext : currentParam.getListenedBy()) {
						if (DeviceModelPackageImpl.eINSTANCE.getContextParameter().isInstance(staticContext)) {
							final IContextParameter contextParam = (IContextParameter) staticContext;
							// this is a parameter listened by a context
							final IParameterValue listenerPV = findParameterValue(nameCache, staticContext);
							if (listenerPV != null) {
								final List<IParameterValue> listeners = currentPV.getListenedBy();
								if (!listeners.contains(listenerPV)) {
									listeners.add(listenerPV);
								}
							} else {
								log.debug("Listener {} on parameter {} is unknown", contextParam, currentParam);
							}
						}
					}
				} else {
					log.debug("Parameter {} is unknown.", currentParam);
				}
			}
		}
	}

	/**
	 * Builds the key from the default group name and the default parameter, for example group "G"
	 * and parameter "P" give "G.P". It returns null for null input, for non-parameters and for
	 * missing or blank names, each with an error log, and also when nothing in the cache has that
	 * name.
	 */
	private static IParameterValue findParameterValue(final Map<String, IParameterValue> nameCache, IService service) {
		if (service == null) {
			log.error("Static service is null");
			return null;
		}
		if (!DeviceModelPackageImpl.eINSTANCE.getParameter().isInstance(service)) {
			log.error("Service {} is not an IParameter", service);
			return null;
		}
		final IParameter currentParam = (IParameter) service;
		if (currentParam.getDefaultGroup() == null) {
			log.error("Service {} does not have a default group", service);
			return null;
		}
		if (StringUtils.isAnyBlank(currentParam.getDefaultGroup().getName(), currentParam.getDefaultParameter())) {
			log.error("Skipping parameter {} which has either no default group or default name", currentParam);
			return null;
		}
		final String name = currentParam.getDefaultGroup().getName() + "."
				+ currentParam.getDefaultParameter();
		return nameCache.get(name);
	}

	private static void linkRamValues(final DeviceModelImpl deviceModel, final Map<String, IParameterValue> nameCache) {
		final IDeviceService deviceService = deviceModel.getStaticDeviceModel().getDeviceService();
		final IRamCache ramCache = deviceModel.getRamCache();

		for (IService service : deviceService.getService()) {
			linkRamValue(ramCache, service, nameCache);
		}
		for (IDefaultParameterGroup group : deviceService.getDefaultParameters()) {
			for (IParameter param : group.getParameters()) {
				linkRamValue(ramCache, param, nameCache);
			}
		}
	}

	/**
	 * Only parameters that have a runtime value are processed. Their RAM positions are resolved by
	 * name through the RAM cache and appended in model order.
	 */
	private static void linkRamValue(final IRamCache ramCache,
			final IService service, final Map<String, IParameterValue> nameCache) {
		if (DeviceModelPackageImpl.eINSTANCE.getParameter().isInstance(service)) {
			final IParameterValue currentPV = findParameterValue(nameCache, service);
			if (currentPV != null) {
				final IParameter currentParam = (IParameter) service;

				final List<IRAMPosition> depRam = currentParam.getReadsRam();
				final List<IRAMPosition> writesRam = currentParam.getWritesRam();

				for (IByteDefinition ram : depRam) {
					// get the dynamic runtime value for the defined RAM object
					final IRAMValue ramValue = ramCache.getNameCache().get(ram.getName());
					if (ramValue != null) {
						currentPV.getReadsRam().add(ramValue);
					}
				}

				for (IByteDefinition ram : writesRam) {
					// get the dynamic runtime value for the defined RAM object
					final IRAMValue ramValue = ramCache.getNameCache().get(ram.getName());
					if (ramValue == null) {
						log.error(
								"Dependency RAM value not found. Parameter {} writes {}, but is not in ram cache.",
								currentPV.getEnum().getUniqueId(), ram.getName());
					} else {
						log.debug("Paramter {} writes RAM value {}", currentPV.getEnum().getUniqueId(),
								ramValue.getName());
						currentPV.getWritesRam().add(ramValue);
					}
				}
			}
		}
	}

	private static IParameterValue findOperationParameterValue(final Map<String, IParameterValue> nameCache,
			final IOperation operation, IOperationParameter param) {
		if (operation == null) {
			log.error("Operation is null");
			return null;
		}
		if (param == null) {
			log.error("Operation {} has parameter which is null", operation);
			return null;
		}
		if (operation.getDefaultOperation() == null) {
			log.error("Operation does not have ID set.");
			return null;
		}
		if (StringUtils.isBlank(param.getName())) {
			log.error("Operation {} has parameter which has empty name", operation);
			return null;
		}
		// Uses the default operation's name as it is, plus the static form of the parameter name,
		// giving "operationName.parameterName".
		final String name = operation.getDefaultOperation().getName() + "."
				+ DeviceModelNameParser.getStaticName("", param.getName(), "");
		return nameCache.get(name);
	}

	/**
	 * Declared after INSTANCE. The private constructor does not log, so creating INSTANCE before
	 * this field is initialised never reads it.
	 */
	private static final Logger log = LoggerFactory.getLogger(ParameterValueLinker.class);
}
