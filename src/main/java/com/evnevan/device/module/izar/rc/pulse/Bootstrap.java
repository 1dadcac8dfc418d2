/*
 * When a model loads, registers the objects that device code gets injected by class. These are a
 * calculator over RAM variables, a lifetime calculator, the popup availability service, a write
 * change detector and a shared due-date utility.
 */
package com.evnevan.device.module.izar.rc.pulse;

import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.DeviceModelImpl;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.common.EnumConfigUiPrefix;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.service.Availability;
import com.bridetra.metering.izar.module.internal.iface.device.DeviceServicesImpl;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.AbstractBootstrap;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.evnevan.device.module.common.rc.pulse.RcLifetimeCalculator;
import com.evnevan.device.module.common.rc.pulse.VtCalculator;
import com.evnevan.device.module.izar.rc.pulse.util.DueDateUtil;
import com.evnevan.device.module.izar.rc.pulse.util.WriteOperationChangeDetector;

public final class Bootstrap extends AbstractBootstrap {

    @Override
    public final void onModelLoaded(IDeviceModel model) {
        // This is true only for the ADVANCED UI prefix, and it becomes the calculator's first
        // argument.
        final boolean adv = model.getDeviceRuntimeData().getRuntimeUiPrefix() == EnumConfigUiPrefix.ADVANCED;
        // This needs a DeviceModelImpl to reach its RAM data. The eight RAM variable constants are
        // positional arguments, so their order must match the constructor's parameters.
        registerInjectionObjects(VtCalculator.class, new VtCalculator<>(adv,
                (IGenericRamData) ((DeviceModelImpl) model).getRamData(), EnumRamVariables.VIF, EnumRamVariables.NUMERATORPI,
                EnumRamVariables.DENOMINATORPI, EnumRamVariables.BACKFLOW,
                EnumRamVariables.OVERFLOWRATE, EnumRamVariables.UNDERFLOWRATE,
                EnumRamVariables.METERMANUFACTURER, EnumRamVariables.METERMEDIUM));
        registerInjectionObjects(RcLifetimeCalculator.class, new RcLifetimeCalculator());
        // The popup service is fetched from the DeviceServicesImpl singleton on each load and
        // registered under the Availability class.
        registerInjectionObjects(Availability.class, 
                DeviceServicesImpl.INSTANCE.getDeviceConfigurationPopUpService());
        // Like the two calculators, a new instance is created for each loaded model.
        registerInjectionObjects(WriteOperationChangeDetector.class, new WriteOperationChangeDetector());
        // Unlike the others, the same INSTANCE is registered for every loaded model.
        registerInjectionObjects(DueDateUtil.class, DueDateUtil.INSTANCE);
    }

}
