package com.bridetra.metering.izar.mobile.core.services.impl.device.model;

import com.bridetra.metering.izar.mobile.core.services.impl.device.data.DeviceDataFactory;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.DeviceModelImpl;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.IDeviceModelInternal;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.command.CommandManager;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation.MethodCacheCreationUtil;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation.RamModelInitializationUtil;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation.DeviceModelLoader;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation.DeviceModelInjector;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation.DeviceModelAccessInitialiser;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation.UiScreenConfigurer;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation.ModelBasicInitializer;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation.ModelDefaultsInitializer;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation.ModelSetupHelper;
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

  public static final DeviceModelCreator INSTANCE = new DeviceModelCreator();

  private DeviceModelCreator() {
  }

  @Override
  public IDeviceModel createDeviceModel(final IDeviceRuntimeData<? extends IApplicationLayer, ?, ? extends Identifiable> deviceRuntimeData) throws DeviceServiceInitialisationException {
  	// The runtime data must carry static data, because it is read three times here without a null
  	// check.
  	final EnumDeviceModule enumDeviceModule = deviceRuntimeData.getStaticData().getEnumDeviceModule();
  	final List<String> ramModelProtocols = deviceRuntimeData.getStaticData().getRamDataNames();
  	final String defaultUiScreenPrefix = deviceRuntimeData.getStaticData().getUiScreenPrefix();
  	final EnumConfigUiPrefix runtimeUiPrefix = deviceRuntimeData.getRuntimeUiPrefix();
  	// The model path depends only on the device module.
  	final String modelPath = DeviceModelLoader.getModelPath(enumDeviceModule);

    final DeviceModelImpl deviceModel = new DeviceModelImpl();
    deviceModel.setDeviceModule(enumDeviceModule);
    deviceModel.setDeviceRuntimeData(deviceRuntimeData);
    deviceModel.setDeviceData(DeviceDataFactory.INSTANCE.createDeviceData(deviceRuntimeData));

    logger.info("Loading modelPath {}", modelPath);
    // apply the device model found at the model path
    DeviceModelLoader.applyDeviceModel(deviceModel, modelPath);

    ModelSetupHelper.setupModelStates(deviceModel);
    ModelSetupHelper.setupInternalModel((IDeviceModelInternal) deviceModel);
    ModelSetupHelper.setupUiStructure(deviceModel);
    ModelSetupHelper.setupUiElements(deviceModel);
    RamModelInitializationUtil.initRamModels(deviceModel, ramModelProtocols);
    
    UiScreenConfigurer.assignUiScreens(deviceModel, defaultUiScreenPrefix, runtimeUiPrefix);
    UiScreenConfigurer.INSTANCE.configureScreens(deviceModel);
    ModelBasicInitializer.initialise(deviceModel);

    ModelSetupHelper.INSTANCE.setupMethods(deviceModel);
    ModelSetupHelper.INSTANCE.setupMethodParameters(deviceModel);
    // The command manager is attached before finishSetup and the later initialisation steps.
    deviceModel.setCommandManager(new CommandManager(deviceModel, 200));

    ModelSetupHelper.finishSetup(deviceModel);
    RamModelInitializationUtil.initRamModelValues(deviceModel);
    MethodCacheCreationUtil.createMethodCache(deviceModel);

    // Default values are applied before default states.
    ModelDefaultsInitializer.applyDefaultValues(deviceModel);
    ModelDefaultsInitializer.applyDefaultStates(deviceModel);

    DeviceModelInjector.INSTANCE.injectMethods(deviceModel);

    // Runtime data is set again just before access initialisation, which uses its user group and
    // role.
    deviceModel.setDeviceRuntimeData(deviceRuntimeData);
    DeviceModelAccessInitialiser.INSTANCE.initialiseAccess(deviceModel, deviceRuntimeData.getAvailableUserGroup(), deviceRuntimeData.getUserRole());
    return deviceModel;
  }

  @Override
  public final void init(final EnumDeviceModule... modules) {
    DeviceModelLoader.INSTANCE.loadModels(modules);
  }

}
