/*
 * Binds the METER_MEDIUM selection parameter to the METERMEDIUM RAM variable for the pulse module.
 * AbstractContextMeterMedium does the reading and writing, using the RAM data and calculator that
 * this class exposes through its overrides. The annotated overrides only call super.
 */
package com.evnevan.device.module.izar.rc.pulse.context;

import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.evnevan.device.module.common.rc.pulse.VtCalculator;
import com.evnevan.device.module.common.rc.pulse.context.AbstractContextMeterMedium;
import com.evnevan.device.module.common.types.SelectableDeviceType;
import com.evnevan.device.module.izar.rc.pulse.Annotations;
import com.evnevan.device.module.izar.rc.pulse.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.EnumRamVariables;
import com.evnevan.device.module.izar.rc.pulse.IRamData;

public final class ContextMeterMedium extends AbstractContextMeterMedium<EnumRamVariables> {
    /**
     * Filled by DeviceInject and not by this class; getRamData returns it as-is, including null
     * before injection.
     */
    @Annotations.DeviceInject
    private IRamData ramData;

    @Annotations.DeviceInject
    private IDeviceModel deviceModel;

    @Annotations.DeviceInject
    private VtCalculator<EnumRamVariables> vtCalculator;

    @Override
    public final EnumRamVariables getMeterMediumVariable() {
        return EnumRamVariables.METERMEDIUM;
    }

    @Override
    public final IGenericRamData<EnumRamVariables> getRamData() {
        return this.ramData;
    }

    /**
     * The raw value is a SelectableDeviceType chosen by the base class from RAM; the annotation
     * marks this as the raw getter for METER_MEDIUM.
     */
    @Override
    @Annotations.RawGetter(EnumParameters.METER_MEDIUM)
    public final SelectableDeviceType getRawValue() {
        return super.getRawValue();
    }

    @Override
    @Annotations.ParameterGetter(EnumParameters.METER_MEDIUM)
    public final ISingleSelectionParameterValue<SelectableDeviceType> getValue(
            final ISingleSelectionParameterValue<SelectableDeviceType> parameterValue) {
        return super.getValue(parameterValue);
    }

    @Override
    public final VtCalculator<EnumRamVariables> getVtCalculator() {
        return this.vtCalculator;
    }

    /**
     * Delegates the write of the chosen medium to the base class under the METER_MEDIUM raw-setter
     * annotation.
     */
    @Override
    @Annotations.RawSetter(EnumParameters.METER_MEDIUM)
    public final void setRawValue(final SelectableDeviceType value) {
        super.setRawValue(value);
    }
}
