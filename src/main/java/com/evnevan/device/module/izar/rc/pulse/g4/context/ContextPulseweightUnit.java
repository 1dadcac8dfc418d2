/*
 * Binds the shared pulse-weight-unit context logic to RC-G4. The overriding getters hand the base
 * class its device model, RAM data and VT calculator, plus the meter-count, pulse-weight and
 * pulse-weight-unit parameter values. The raw setter, raw getter, parameter getter and
 * medium-change overrides only delegate to super, so that they can carry annotations tying them to
 * PULSEWEIGHT_UNIT. No field is assigned in this class, so the injection annotated on them must
 * have run before any getter is used; otherwise the base class receives null.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.context;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.evnevan.device.module.common.rc.pulse.VtCalculator;
import com.evnevan.device.module.common.rc.pulse.context.AbstractContextPulseweightUnit;
import com.evnevan.device.module.common.types.SelectableDimensionUnit;
import com.evnevan.device.module.izar.rc.pulse.g4.Annotations;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumRamVariables;
import com.evnevan.device.module.izar.rc.pulse.g4.IRamData;

/** {@link AbstractContextPulseweightUnit} adopted for RC-G4. */
public final class ContextPulseweightUnit extends AbstractContextPulseweightUnit<EnumRamVariables> {

    @Annotations.DeviceInject
    private IDeviceModel deviceModel;
    @Annotations.DeviceInject
    private VtCalculator<EnumRamVariables> vtCalculator;
    @Annotations.DeviceInject
    private IRamData ramData;
    /**
     * The parameter this context stands for, exposed to the base class through
     * getParamPulseweightUnit.
     */
    @Annotations.ParamInject(EnumParameters.PULSEWEIGHT_UNIT)
    private ISingleSelectionParameterValue<SelectableDimensionUnit> paramThis;
    @Annotations.ParamInject(EnumParameters.PULSEWEIGHT)
    private ISingleSelectionParameterValue<DmNumber> paramPulseweight;
    /**
     * Holds the METER_COUNT parameter despite its name, and is returned by getParamMeterCount.
     */
    @Annotations.ParamInject(EnumParameters.METER_COUNT)
    private IPrimitiveParameterValue paramValue;


    @Override
    public IDeviceModel getDeviceModel() {
        return deviceModel;
    }


    @Override
    public IGenericRamData<EnumRamVariables> getRamData() {
        return ramData;
    }


    @Override
    public EnumRamVariables getMeterMediumRamVariable() {
        // Names the RAM variable the base class treats as the meter medium. Keep it equal to the
        // ramVariables entry of the RamChange annotation on changeMedium.
        return EnumRamVariables.METER_MEDIUM;
    }


    @Annotations.RawSetter(EnumParameters.PULSEWEIGHT_UNIT)
    @Override
    public void setRawValue(final SelectableDimensionUnit value) {
        super.setRawValue(value);
    }


    @Annotations.RawGetter(EnumParameters.PULSEWEIGHT_UNIT)
    @Override
    public SelectableDimensionUnit getRawValue() {
        return super.getRawValue();
    }


    @Annotations.ParameterGetter(EnumParameters.PULSEWEIGHT_UNIT)
    @Override
    public ISingleSelectionParameterValue<SelectableDimensionUnit> getValue(
            final ISingleSelectionParameterValue<SelectableDimensionUnit> value) {
        return super.getValue(value);
    }


    /**
     * Runs the inherited medium handling when METER_MEDIUM changes, with PULSEWEIGHT_UNIT as the
     * affected parameter.
     */
    @Annotations.RamChange(ramVariables = EnumRamVariables.METER_MEDIUM, value = EnumParameters.PULSEWEIGHT_UNIT)
    @Override
    public void changeMedium() {
        super.changeMedium();
    }


    @Override
    public VtCalculator<EnumRamVariables> getVtCalculator() {
        return vtCalculator;
    }


    @Override
    public IPrimitiveParameterValue getParamMeterCount() {
        return paramValue;
    }

    @Override
    public ISingleSelectionParameterValue<DmNumber> getParamPulseweight() {
        return paramPulseweight;
    }

    @Override
    public ISingleSelectionParameterValue<SelectableDimensionUnit> getParamPulseweightUnit() {
        return paramThis;
    }
}
