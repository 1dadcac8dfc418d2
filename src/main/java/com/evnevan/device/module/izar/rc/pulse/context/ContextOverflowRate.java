/*
 * Connects the OVERFLOW_RATE parameter to the shared flow-rate logic in AbstractContextFlowRate.
 * It supplies the overflow calculator, the VIF RAM variable and the current underflow rate, so the
 * base class can work with both limits. It mirrors ContextUnderflowRate, with the two parameters
 * and calculators swapped. Change, getter, setter and validator only delegate to the base class
 * under OVERFLOW_RATE annotations.
 */
package com.evnevan.device.module.izar.rc.pulse.context;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;
import com.evnevan.device.module.common.rc.pulse.VtCalculator;
import com.evnevan.device.module.common.rc.pulse.context.AbstractContextFlowRate;
import com.evnevan.device.module.izar.rc.pulse.Annotations;
import com.evnevan.device.module.izar.rc.pulse.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.EnumRamVariables;
import com.evnevan.device.module.izar.rc.pulse.IRamData;

public final class ContextOverflowRate extends AbstractContextFlowRate<EnumRamVariables> {
    /**
     * Injected with the opposite limit, UNDERFLOW_RATE, which getOtherFlowRate reads.
     */
    @Annotations.ParamInject(value = EnumParameters.UNDERFLOW_RATE)
    private IPrimitiveParameterValue parameterValueUnderflowRate;

    @Annotations.DeviceInject
    private IRamData ramdata;

    @Annotations.DeviceInject
    private VtCalculator<EnumRamVariables> vtCalculator;

    @Override
    public final EnumRamVariables getVifVariable() {
        return EnumRamVariables.VIF;
    }

    @Override
    @Annotations.ParameterChange(EnumParameters.OVERFLOW_RATE)
    public final void change() {
        super.change();
    }

    /**
     * Picks the overflow calculator from the shared VtCalculator; ContextUnderflowRate picks the
     * underflow one.
     */
    @Override
    public final VtCalculator.IFlowCalculator getFlowCalculator() {
        return this.vtCalculator.getCalculatorOverflow();
    }

    /**
     * The cast has no type check, so a value that is not a DmNumber throws ClassCastException
     * here, while a null value passes through as null.
     */
    @Override
    public final DmNumber getOtherFlowRate() {
        return (DmNumber) this.parameterValueUnderflowRate.getValue();
    }

    @Override
    public final IGenericRamData<EnumRamVariables> getRamData() {
        return this.ramdata;
    }

    @Override
    @Annotations.ParameterGetter(EnumParameters.OVERFLOW_RATE)
    public final IPrimitiveParameterValue getValue(final IPrimitiveParameterValue parameterValue) {
        return super.getValue(parameterValue);
    }

    @Override
    public final VtCalculator<EnumRamVariables> getVtCalculator() {
        return this.vtCalculator;
    }

    @Override
    @Annotations.RawSetter(EnumParameters.OVERFLOW_RATE)
    public final void setRawValue(final DmNumber flowrate) {
        super.setRawValue(flowrate);
    }

    /**
     * Returns the base class's result as-is; any check against the other rate happens there
     * through getOtherFlowRate.
     */
    @Override
    @Annotations.RawValidator(EnumParameters.OVERFLOW_RATE)
    public final EnumParameterErrorMessage validate(final DmNumber number) {
        return super.validate(number);
    }
}
