/*
 * Manages the PULSEWEIGHT_UNIT selection parameter through AbstractContextPulseweightUnit. It
 * gives the base class the pulse weight, unit and meter count parameters, the device model, the
 * RAM data and the calculator. Two RamChange handlers re-run the base logic when given RAM
 * variables change. Unlike the other overrides, the raw getter reads the unit straight from the
 * calculator.
 */
package com.evnevan.device.module.izar.rc.pulse.context;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.evnevan.device.module.common.rc.pulse.VtCalculator;
import com.evnevan.device.module.common.rc.pulse.context.AbstractContextPulseweightUnit;
import com.evnevan.device.module.common.types.SelectableDimensionUnit;
import com.evnevan.device.module.izar.rc.pulse.Annotations;
import com.evnevan.device.module.izar.rc.pulse.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.EnumRamVariables;
import com.evnevan.device.module.izar.rc.pulse.IRamData;

public final class ContextPulseweightUnit extends AbstractContextPulseweightUnit<EnumRamVariables> {
    /**
     * Injected parameters let the base class read the pulse weight and meter count when it works
     * out the unit; the fields are null until injected.
     */
    @Annotations.ParamInject(EnumParameters.PULSEWEIGHT)
    private ISingleSelectionParameterValue<DmNumber> paramPulseweight;

    @Annotations.ParamInject(EnumParameters.PULSEWEIGHT_UNIT)
    private ISingleSelectionParameterValue<SelectableDimensionUnit> paramPulseweightUnit;

    @Annotations.ParamInject(EnumParameters.METER_COUNT)
    private IPrimitiveParameterValue paramMeterCount;

    @Annotations.DeviceInject
    private IRamData ramData;

    @Annotations.DeviceInject
    private IDeviceModel deviceModel;

    @Annotations.DeviceInject
    private VtCalculator<EnumRamVariables> vtCalculator;

    @Override
    public final EnumRamVariables getMeterMediumRamVariable() {
        return EnumRamVariables.METERMEDIUM;
    }

    /**
     * Annotated to run when the METERMEDIUM RAM variable changes, for the PULSEWEIGHT_UNIT
     * parameter; the work is done in the base class.
     */
    @Override
    @Annotations.RamChange(ramVariables = EnumRamVariables.METERMEDIUM, value = EnumParameters.PULSEWEIGHT_UNIT)
    public final void changeMedium() {
        super.changeMedium();
    }

    /**
     * Annotated with the METERMANUFACTURER RAM variable, not a pulse-weight variable, so that is
     * the change that triggers it.
     */
    @Override
    @Annotations.RamChange(ramVariables = EnumRamVariables.METERMANUFACTURER, value = EnumParameters.PULSEWEIGHT_UNIT)
    public final void changePulseweight() {
        super.changePulseweight();
    }

    @Override
    public final IDeviceModel getDeviceModel() {
        return this.deviceModel;
    }

    @Override
    public final IPrimitiveParameterValue getParamMeterCount() {
        return this.paramMeterCount;
    }

    @Override
    public final ISingleSelectionParameterValue<DmNumber> getParamPulseweight() {
        return this.paramPulseweight;
    }

    @Override
    public final ISingleSelectionParameterValue<SelectableDimensionUnit> getParamPulseweightUnit() {
        return this.paramPulseweightUnit;
    }

    @Override
    public final IGenericRamData<EnumRamVariables> getRamData() {
        return this.ramData;
    }

    /**
     * Reads the pulse weight from RAM through the calculator and returns only its getElt2 part;
     * this does not go through the base class's raw getter.
     */
    @Override
    @Annotations.RawGetter(EnumParameters.PULSEWEIGHT_UNIT)
    public final SelectableDimensionUnit getRawValue() {
        return this.vtCalculator.getPulseweightFromRam().getElt2();
    }

    @Override
    @Annotations.ParameterGetter(EnumParameters.PULSEWEIGHT_UNIT)
    public final ISingleSelectionParameterValue<SelectableDimensionUnit> getValue(
            final ISingleSelectionParameterValue<SelectableDimensionUnit> parameterValue) {
        return super.getValue(parameterValue);
    }

    @Override
    public final VtCalculator<EnumRamVariables> getVtCalculator() {
        return this.vtCalculator;
    }

    /**
     * Stores the selected unit through the base class under the PULSEWEIGHT_UNIT raw-setter
     * annotation.
     */
    @Override
    @Annotations.RawSetter(EnumParameters.PULSEWEIGHT_UNIT)
    public final void setRawValue(final SelectableDimensionUnit value) {
        super.setRawValue(value);
    }
}
