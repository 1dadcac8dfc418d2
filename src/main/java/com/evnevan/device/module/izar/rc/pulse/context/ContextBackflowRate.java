/*
 * Ties the BACKFLOW_RATE parameter to the pulse module's RAM data and flow calculator. Injected
 * fields are handed to AbstractContextBackflowRate through its getter hooks. Each annotated method
 * only delegates to the base class, so the logic for change, read, raw write and validation lives
 * there.
 */
package com.evnevan.device.module.izar.rc.pulse.context;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;
import com.evnevan.device.module.common.rc.pulse.VtCalculator;
import com.evnevan.device.module.common.rc.pulse.context.AbstractContextBackflowRate;
import com.evnevan.device.module.izar.rc.pulse.Annotations;
import com.evnevan.device.module.izar.rc.pulse.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.EnumRamVariables;
import com.evnevan.device.module.izar.rc.pulse.IRamData;

public final class ContextBackflowRate extends AbstractContextBackflowRate<EnumRamVariables> {
    /**
     * This class never assigns the field; it stays null until the DeviceInject mechanism fills it,
     * and the getters below return whatever it holds.
     */
    @Annotations.DeviceInject
    private IRamData ramdata;

    @Annotations.DeviceInject
    private VtCalculator<EnumRamVariables> vtCalculator;

    @Override
    public final EnumRamVariables getVifVariable() {
        return EnumRamVariables.VIF;
    }

    /**
     * The override adds only the annotation, binding the base class's change handling to
     * BACKFLOW_RATE.
     */
    @Override
    @Annotations.ParameterChange(EnumParameters.BACKFLOW_RATE)
    public final void change() {
        super.change();
    }

    @Override
    public final IGenericRamData<EnumRamVariables> getRamData() {
        return this.ramdata;
    }

    @Override
    @Annotations.ParameterGetter(EnumParameters.BACKFLOW_RATE)
    public final IPrimitiveParameterValue getValue(final IPrimitiveParameterValue parameterValue) {
        return super.getValue(parameterValue);
    }

    @Override
    public final VtCalculator<EnumRamVariables> getVtCalculator() {
        return this.vtCalculator;
    }

    @Override
    @Annotations.RawSetter(EnumParameters.BACKFLOW_RATE)
    public final void setRawValue(final DmNumber flowrate) {
        super.setRawValue(flowrate);
    }

    /**
     * Returns the base class's verdict unchanged, so validation rules for this parameter must be
     * changed there.
     */
    @Override
    @Annotations.RawValidator(EnumParameters.BACKFLOW_RATE)
    public final EnumParameterErrorMessage validate(final DmNumber number) {
        return super.validate(number);
    }
}
