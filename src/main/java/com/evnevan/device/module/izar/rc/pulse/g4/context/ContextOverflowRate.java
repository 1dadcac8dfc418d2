/*
 * Binds the overflow-rate parameter to the shared flow-rate logic in AbstractContextFlowRate.
 * Besides the RAM data and VtCalculator, it supplies the overflow calculator taken from the
 * VtCalculator and the current underflow rate as the other rate. The base class obtains these
 * through getFlowCalculator and getOtherFlowRate, and the annotated overrides only forward to
 * super.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.context;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;
import com.evnevan.device.module.common.rc.pulse.VtCalculator;
import com.evnevan.device.module.common.rc.pulse.context.AbstractContextFlowRate;
import com.evnevan.device.module.izar.rc.pulse.g4.Annotations;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumRamVariables;
import com.evnevan.device.module.izar.rc.pulse.g4.IRamData;

public final class ContextOverflowRate extends AbstractContextFlowRate<EnumRamVariables> {

    @Annotations.DeviceInject
    private IRamData ramdata;

    @Annotations.DeviceInject
    private VtCalculator<EnumRamVariables> vtCalculator;

    /**
     * The underflow rate parameter, read only by getOtherFlowRate.
     */
    @Annotations.ParamInject(EnumParameters.UNDERFLOW_RATE)
    private IPrimitiveParameterValue parameterValueUnderflowRate;

    @Override
    @Annotations.ParameterChange(EnumParameters.OVERFLOW_RATE)
    public void change() {
        super.change();
    }

    @Override
    public EnumRamVariables getVifVariable() {
        // Shares the pulse-weight VIF variable with the backflow and pulse-weight contexts.
        return EnumRamVariables.PULSE_WEIGHT_VIF;
    }

    @Override
    public IGenericRamData<EnumRamVariables> getRamData() {
        return this.ramdata;
    }

    @Override
    public VtCalculator<EnumRamVariables> getVtCalculator() {
        return this.vtCalculator;
    }

    @Override
    @Annotations.ParameterGetter(EnumParameters.OVERFLOW_RATE)
    public IPrimitiveParameterValue getValue(IPrimitiveParameterValue value) {
        return super.getValue(value);
    }

    @Override
    @Annotations.RawSetter(EnumParameters.OVERFLOW_RATE)
    public void setRawValue(DmNumber value) {
        super.setRawValue(value);
    }

    @Override
    @Annotations.RawValidator(EnumParameters.OVERFLOW_RATE)
    public EnumParameterErrorMessage validate(DmNumber value) {
        return super.validate(value);
    }

    @Override
    public VtCalculator.IFlowCalculator getFlowCalculator() {
        // Picks the overflow calculator; the rest of the flow-rate handling is left to the base
        // class.
        return vtCalculator.getCalculatorOverflow();
    }

    @Override
    public DmNumber getOtherFlowRate() {
        // Casts the underflow parameter's value to DmNumber; a null value passes through the cast
        // as null, and any other type throws ClassCastException.
        return (DmNumber) parameterValueUnderflowRate.getValue();
    }
}
