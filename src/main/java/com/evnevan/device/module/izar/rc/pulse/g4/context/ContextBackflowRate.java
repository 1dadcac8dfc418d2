/*
 * Binds the backflow-rate device parameter to the shared backflow logic in
 * AbstractContextBackflowRate for this device family. The injected RAM data and VtCalculator reach
 * the base class through getters. Each override only forwards to super, which lets the annotations
 * naming BACKFLOW_RATE sit on it.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.context;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;
import com.evnevan.device.module.common.rc.pulse.VtCalculator;
import com.evnevan.device.module.common.rc.pulse.context.AbstractContextBackflowRate;
import com.evnevan.device.module.izar.rc.pulse.g4.Annotations;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumRamVariables;
import com.evnevan.device.module.izar.rc.pulse.g4.IRamData;

public final class ContextBackflowRate extends AbstractContextBackflowRate<EnumRamVariables> {

    /**
     * Filled in only through DeviceInject and never assigned by the class, so getRamData returns
     * null until injection has run.
     */
    @Annotations.DeviceInject
    private IRamData ramdata;

    @Annotations.DeviceInject
    private VtCalculator<EnumRamVariables> vtCalculator;

    @Override
    @Annotations.ParameterChange(EnumParameters.BACKFLOW_RATE)
    public void change() {
        super.change();
    }

    @Override
    public EnumRamVariables getVifVariable() {
        // The rate reuses the pulse-weight VIF variable, the same one ContextOverflowRate and
        // ContextPulseweight return, rather than a variable of its own.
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
    @Annotations.ParameterGetter(EnumParameters.BACKFLOW_RATE)
    public IPrimitiveParameterValue getValue(IPrimitiveParameterValue value) {
        return super.getValue(value);
    }

    @Override
    @Annotations.RawSetter(EnumParameters.BACKFLOW_RATE)
    public void setRawValue(DmNumber value) {
        super.setRawValue(value);
    }

    @Override
    @Annotations.RawValidator(EnumParameters.BACKFLOW_RATE)
    public EnumParameterErrorMessage validate(DmNumber value) {
        return super.validate(value);
    }

}
