/*
 * Connects the meter medium parameter to the shared logic in AbstractContextMeterMedium. The
 * injected RAM data and VtCalculator reach the base class through getters, and
 * getMeterMediumVariable names the RAM variable it works on. The raw getter, raw setter and
 * parameter getter only forward to super, which lets them carry annotations naming METER_MEDIUM.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.context;

import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.evnevan.device.module.common.rc.pulse.VtCalculator;
import com.evnevan.device.module.common.rc.pulse.context.AbstractContextMeterMedium;
import com.evnevan.device.module.common.types.SelectableDeviceType;
import com.evnevan.device.module.izar.rc.pulse.g4.Annotations;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumRamVariables;
import com.evnevan.device.module.izar.rc.pulse.g4.IRamData;

public final class ContextMeterMedium extends AbstractContextMeterMedium<EnumRamVariables> {

    /**
     * Assigned only by DeviceInject; getRamData returns it as is, so it is null until injection
     * has run.
     */
    @Annotations.DeviceInject
    private IRamData ramData;

    @Annotations.DeviceInject
    private VtCalculator<EnumRamVariables> vtCalculator;

    @Annotations.DeviceInject
    private IDeviceModel deviceModel;

    @Override
    public EnumRamVariables getMeterMediumVariable() {
        // Names the RAM variable the base class gets for the medium, which is METER_MEDIUM.
        return EnumRamVariables.METER_MEDIUM;
    }

    @Override
    public IGenericRamData<EnumRamVariables> getRamData() {
        return this.ramData;
    }

    @Override
    public VtCalculator<EnumRamVariables> getVtCalculator() {
        return this.vtCalculator;
    }

    @Override
    @Annotations.RawSetter(EnumParameters.METER_MEDIUM)
    public void setRawValue(SelectableDeviceType value) {
        super.setRawValue(value);
    }

    @Override
    @Annotations.RawGetter(EnumParameters.METER_MEDIUM)
    public SelectableDeviceType getRawValue() {
        return super.getRawValue();
    }

    @Override
    @Annotations.ParameterGetter(EnumParameters.METER_MEDIUM)
    public ISingleSelectionParameterValue<SelectableDeviceType> getValue(ISingleSelectionParameterValue<SelectableDeviceType> paramValue) {
        return super.getValue(paramValue);
    }

}
