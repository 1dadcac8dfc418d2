/*
 * On model load, creates the helper objects this device module shares and registers each under a
 * class key so that contexts can receive them by injection. The variant built from runtime data is
 * created first because the write-telegram creator and the lifetime helper take it, and it is also
 * registered itself. The VtCalculator is tied to the typed RAM data and given the RAM variables
 * for pulse weight, numerator, denominator, backflow duration, overflow rate, underflow rate and
 * medium, with one slot passed as null.
 */
package com.evnevan.device.module.izar.rc.pulse.g4;

import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.DeviceModelImpl;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.common.EnumConfigUiPrefix;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.service.Availability;
import com.bridetra.metering.izar.module.internal.iface.device.DeviceServicesImpl;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.AbstractBootstrap;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.evnevan.device.module.common.g4.FullErrorStateMapper;
import com.evnevan.device.module.common.g4.IRciG4Variant;
import com.evnevan.device.module.common.rc.pulse.VtCalculator;
import com.evnevan.device.module.common.utils.AsciiHelper;
import com.evnevan.device.module.izar.rc.pulse.g4.util.DueDateCalculationHelper;
import com.evnevan.device.module.izar.rc.pulse.g4.util.LifetimeUtil;
import com.evnevan.device.module.izar.rc.pulse.g4.util.RciG4VariantUtil;
import com.evnevan.device.module.izar.rc.pulse.g4.util.ReadLogTelegramCreator;
import com.evnevan.device.module.izar.rc.pulse.g4.util.ReadOperationTelegramCreator;
import com.evnevan.device.module.izar.rc.pulse.g4.util.ReadOperationTelegramParser;
import com.evnevan.device.module.izar.rc.pulse.g4.util.WriteOperationChangeDetector;
import com.evnevan.device.module.izar.rc.pulse.g4.util.WriteOperationTelegramCreator;

public final class Bootstrap extends AbstractBootstrap {

  @Override
  public void onModelLoaded(final IDeviceModel model) {
	final RciG4VariantUtil variantUtil = new  RciG4VariantUtil();
	final IRciG4Variant iRciG4Variant = variantUtil.createVariant(model.getDeviceRuntimeData());  
    // True only when the runtime UI prefix is ADVANCED; this flag is passed on to VtCalculator.
    final boolean isAdvancedParameterSet = model.getDeviceRuntimeData().getRuntimeUiPrefix() == EnumConfigUiPrefix.ADVANCED;
    // Both casts assume the model is a DeviceModelImpl whose RAM data uses EnumRamVariables keys.
    // Any other model class fails with ClassCastException, and the generic key type is not checked
    // at runtime.
    final IGenericRamData<EnumRamVariables> ramData = (IGenericRamData<EnumRamVariables>) ((DeviceModelImpl) model).getRamData();
    final VtCalculator<EnumRamVariables> vtCalc = new VtCalculator<EnumRamVariables>(isAdvancedParameterSet, ramData, EnumRamVariables.PULSE_WEIGHT_VIF, EnumRamVariables.NUMERATOR,
        EnumRamVariables.DENOMINATOR, EnumRamVariables.BACKFLOW_DURATION_PULSES, EnumRamVariables.OVERFLOWRATE, EnumRamVariables.UNDERFLOWRATE, null, EnumRamVariables.METER_MEDIUM);

    // Availability is served by the shared configuration pop-up service instead of a newly created
    // object.
    registerInjectionObjects(Availability.class, DeviceServicesImpl.INSTANCE.getDeviceConfigurationPopUpService());
    registerInjectionObjects(WriteOperationChangeDetector.class, new WriteOperationChangeDetector());
    registerInjectionObjects(WriteOperationTelegramCreator.class, new WriteOperationTelegramCreator(iRciG4Variant));
    registerInjectionObjects(ReadOperationTelegramCreator.class, new ReadOperationTelegramCreator());
    registerInjectionObjects(ReadOperationTelegramParser.class, new ReadOperationTelegramParser());
    registerInjectionObjects(ReadLogTelegramCreator.class, new ReadLogTelegramCreator());
    registerInjectionObjects(VtCalculator.class, vtCalc);
    registerInjectionObjects(FullErrorStateMapper.class, new FullErrorStateMapper());
    registerInjectionObjects(AsciiHelper.class, new AsciiHelper());
    // The same variant instance is registered here, so injected consumers see the object already
    // passed to the write-telegram creator and the lifetime helper.
    registerInjectionObjects(IRciG4Variant.class, iRciG4Variant);
    registerInjectionObjects(LifetimeUtil.class,new LifetimeUtil(iRciG4Variant));
    registerInjectionObjects(DueDateCalculationHelper.class, new DueDateCalculationHelper());
  }

}
