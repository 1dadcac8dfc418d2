/*
 * Connects the pulse weight parameter to the shared logic in AbstractContextPulseweight. The RAM
 * data, the VtCalculator, the pulse-weight VIF variable and the pulse-weight unit parameter are
 * handed to the base class through getters. The annotated getters and setter for PULSEWEIGHT only
 * forward to super.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.context;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.evnevan.device.module.common.rc.pulse.VtCalculator;
import com.evnevan.device.module.common.rc.pulse.context.AbstractContextPulseweight;
import com.evnevan.device.module.common.types.SelectableDimensionUnit;
import com.evnevan.device.module.izar.rc.pulse.g4.Annotations;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumRamVariables;
import com.evnevan.device.module.izar.rc.pulse.g4.IRamData;

public final class ContextPulseweight extends AbstractContextPulseweight<EnumRamVariables> {

    @Annotations.DeviceInject
    private IRamData ramData;

    @Annotations.DeviceInject
    private VtCalculator<EnumRamVariables> vtCalculator;

    /**
     * Injected PULSEWEIGHT_UNIT parameter, returned unchanged by getParamPulseweightUnit; it is
     * null until injection has run.
     */
    @Annotations.ParamInject(EnumParameters.PULSEWEIGHT_UNIT)
    private ISingleSelectionParameterValue<SelectableDimensionUnit> paramPulseweightUnit;

    @Override
    public EnumRamVariables getPulseweightVifVariable() {
        // The same VIF variable that the overflow and backflow rate contexts return.
        return EnumRamVariables.PULSE_WEIGHT_VIF;
    }

    @Override
    public ISingleSelectionParameterValue<SelectableDimensionUnit> getParamPulseweightUnit() {
        return this.paramPulseweightUnit;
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
    @Annotations.ParameterGetter(EnumParameters.PULSEWEIGHT)
    public ISingleSelectionParameterValue<DmNumber> getValue(ISingleSelectionParameterValue<DmNumber> value) {
        return super.getValue(value);
    }

    @Override
    @Annotations.RawGetter(EnumParameters.PULSEWEIGHT)
    public DmNumber getRawValue() {
        return super.getRawValue();
    }

    @Override
    @Annotations.RawSetter(EnumParameters.PULSEWEIGHT)
    public void setRawValue(DmNumber value) {
        super.setRawValue(value);
    }

}
