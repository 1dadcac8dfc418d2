/*
 * Maps the PULSEWEIGHT selection parameter onto the pulse module's RAM through
 * AbstractContextPulseweight. It gives the base class the VIF RAM variable, the RAM data, the
 * calculator and the injected PULSEWEIGHT_UNIT parameter, so weight and unit can be handled
 * together. Its annotated raw getter, parameter getter and raw setter only delegate to the base
 * class.
 */
package com.evnevan.device.module.izar.rc.pulse.context;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.evnevan.device.module.common.rc.pulse.VtCalculator;
import com.evnevan.device.module.common.rc.pulse.context.AbstractContextPulseweight;
import com.evnevan.device.module.common.types.SelectableDimensionUnit;
import com.evnevan.device.module.izar.rc.pulse.Annotations;
import com.evnevan.device.module.izar.rc.pulse.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.EnumRamVariables;
import com.evnevan.device.module.izar.rc.pulse.IRamData;

public final class ContextPulseweight extends AbstractContextPulseweight<EnumRamVariables> {
    /**
     * The unit parameter is injected so the base class can read the currently selected unit
     * alongside the weight.
     */
    @Annotations.ParamInject(EnumParameters.PULSEWEIGHT_UNIT)
    private ISingleSelectionParameterValue<SelectableDimensionUnit> paramPulseweightUnit;

    @Annotations.DeviceInject
    private IRamData ramData;

    @Annotations.DeviceInject
    private VtCalculator<EnumRamVariables> vtCalculator;

    /**
     * The pulse weight uses the same VIF variable that the flow-rate contexts use.
     */
    @Override
    public final EnumRamVariables getPulseweightVifVariable() {
        return EnumRamVariables.VIF;
    }

    @Override
    public final ISingleSelectionParameterValue<SelectableDimensionUnit> getParamPulseweightUnit() {
        return this.paramPulseweightUnit;
    }

    @Override
    public final IGenericRamData<EnumRamVariables> getRamData() {
        return this.ramData;
    }

    @Override
    @Annotations.RawGetter(EnumParameters.PULSEWEIGHT)
    public final DmNumber getRawValue() {
        return super.getRawValue();
    }

    @Override
    @Annotations.ParameterGetter(EnumParameters.PULSEWEIGHT)
    public final ISingleSelectionParameterValue<DmNumber> getValue(
            final ISingleSelectionParameterValue<DmNumber> parameterValue) {
        return super.getValue(parameterValue);
    }

    @Override
    public final VtCalculator<EnumRamVariables> getVtCalculator() {
        return this.vtCalculator;
    }

    /**
     * Writes the weight through the base class under the PULSEWEIGHT raw-setter annotation.
     */
    @Override
    @Annotations.RawSetter(EnumParameters.PULSEWEIGHT)
    public final void setRawValue(final DmNumber value) {
        super.setRawValue(value);
    }
}
