/*
 * Builds a device model for one detected device from its runtime data. The device module, the RAM
 * data names and the default UI screen prefix come from the runtime data's static data. The module
 * selects the model path, and the definition at that path is applied to a new DeviceModelImpl.
 * That one instance then passes through a fixed chain of static helpers and singletons: binding,
 * RAM data selection, UI, operations, a command manager, parameter links, method caches,
 * bootstrap, dependency injection and user rights. init preloads the model definitions of the
 * given modules through the loader.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model;

import com.bridetra.metering.izar.mobile.core.services.impl.device.interpreter.DeviceIdentificationFactory;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.DeviceModelImpl;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.IDeviceModelInternal;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.command.CommandManager;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation.MethodCacheCreationUtil;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation.RamModelInitializationUtil;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation.DeviceModelLoader;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation.DeviceModelInjector;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation.UserRightsInitializer;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation.DeviceModelUiInitialiser;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation.BootstrapInitializationUtil;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation.ParameterValueLinker;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation.DeviceModelBinder;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.common.EnumConfigUiPrefix;
import com.bridetra.metering.izar.module.internal.iface.device.EnumDeviceModule;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.exception.DeviceServiceInitialisationException;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;
import com.bridetra.metering.izar.module.internal.iface.device.iface.IDeviceModelCreationService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The DeviceModelCreator creates an {@link IDeviceModel} based on the input of an {@link IDeviceRuntimeData}.
 * <p>
 * The model is loaded from the model path of its device module and then initialised step by step.
 */
public class DeviceModelCreator implements IDeviceModelCreationService {

  private static final Logger logger = LoggerFactory.getLogger(DeviceModelCreator.class);

  /**
   * The shared instance; the constructor is private, so callers always go through INSTANCE.
   */
  public static final DeviceModelCreator INSTANCE = new DeviceModelCreator();

  private DeviceModelCreator() {
  }

  @Override
  public IDeviceModel createDeviceModel(final IDeviceRuntimeData<? extends IApplicationLayer, ?, ? extends Identifiable> deviceRuntimeData) throws DeviceServiceInitialisationException {
  	// getStaticData() is used without a null check. Runtime data without static data therefore
  	// fails here with a NullPointerException before any model exists.
  	final EnumDeviceModule enumDeviceModule = deviceRuntimeData.getStaticData().getEnumDeviceModule();
  	final List<String> ramModelProtocols = deviceRuntimeData.getStaticData().getRamDataNames();
  	final String defaultUiScreenPrefix = deviceRuntimeData.getStaticData().getUiScreenPrefix();
  	final EnumConfigUiPrefix runtimeUiPrefix = deviceRuntimeData.getRuntimeUiPrefix();
  	// The path depends only on the device module, so all devices of one module resolve to the same
  	// model path.
  	final String modelPath = DeviceModelLoader.getModelPath(enumDeviceModule);

    final DeviceModelImpl deviceModel = new DeviceModelImpl();
    deviceModel.setDeviceModule(enumDeviceModule);
    deviceModel.setDeviceRuntimeData(deviceRuntimeData);
    // The identification is derived from the same runtime data and is attached before the model
    // definition is applied.
    deviceModel.setDeviceIdentification(DeviceIdentificationFactory.INSTANCE.createDeviceData(deviceRuntimeData));

    logger.info("Loading modelPath {}", modelPath);
    // apply the device model found at the model path
    DeviceModelLoader.applyDeviceModel(deviceModel, modelPath);

    DeviceModelBinder.loadEnumClasses(deviceModel);
    DeviceModelBinder.loadAnnotations((IDeviceModelInternal) deviceModel);
    // The RAM data proxy is created before the RAM data selection below runs on the model.
    DeviceModelBinder.createRamDataProxy(deviceModel);
    DeviceModelBinder.loadSimpleValues(deviceModel);
    // Device data is selected by the RAM data names taken from the static data.
    RamModelInitializationUtil.selectDeviceData(deviceModel, ramModelProtocols);
    
    // The UI definition combines the static default screen prefix with the prefix chosen at
    // runtime; the screen is loaded only after that.
    DeviceModelUiInitialiser.applyUiDefinition(deviceModel, defaultUiScreenPrefix, runtimeUiPrefix);
    DeviceModelUiInitialiser.INSTANCE.loadScreen(deviceModel);
    DeviceModelBinder.bindContexts(deviceModel);

    DeviceModelBinder.INSTANCE.registerDefaultOperations(deviceModel);
    DeviceModelBinder.INSTANCE.loadSpecialOperations(deviceModel);
    // The command manager is attached before the parameter values are linked and the later steps.
    deviceModel.setCommandRegistry(new CommandManager(deviceModel, 200));

    ParameterValueLinker.linkParameterValues(deviceModel);
    RamModelInitializationUtil.registerCommandStackListener(deviceModel);
    MethodCacheCreationUtil.buildMethodCaches(deviceModel);

    // The bootstrap is loaded before it is applied (its injection objects and default values).
    BootstrapInitializationUtil.loadBootstrap(deviceModel);
    BootstrapInitializationUtil.applyBootstrap(deviceModel);

    DeviceModelInjector.INSTANCE.injectDependencies(deviceModel);

    // This sets again the same runtime data object that was set at construction, now after
    // injection and just before user rights are read from it.
    deviceModel.setDeviceRuntimeData(deviceRuntimeData);
    // Rights follow the available user group and user role held by the runtime data. The model is
    // returned only after this last step.
    UserRightsInitializer.INSTANCE.applyUserRights(deviceModel, deviceRuntimeData.getAvailableUserGroup(), deviceRuntimeData.getUserRole());
    return deviceModel;
  }

  @Override
  public final void init(final EnumDeviceModule... modules) {
    // Loads the model definitions for the given modules. With no arguments, an empty array is
    // passed.
    DeviceModelLoader.INSTANCE.loadModels(modules);
  }

}
