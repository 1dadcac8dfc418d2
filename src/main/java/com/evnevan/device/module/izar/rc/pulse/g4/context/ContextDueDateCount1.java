/*
 * Reports the first due-date count by passing the current volume, the electronic counter
 * multiplier and the latest profile increment value to DueDateCalculationHelper, which fills the
 * parameter value. The parameter is hidden while enhanced daily or weekly due-date framing is
 * active, and for good once onChange has run.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.context;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.evnevan.device.module.common.types.SelectableTimeInterval;
import com.evnevan.device.module.izar.rc.pulse.g4.Annotations;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.g4.IRamData;
import com.evnevan.device.module.izar.rc.pulse.g4.util.DueDateCalculationHelper;

public final class ContextDueDateCount1 {

    @Annotations.DeviceInject
    private IRamData ramData;

    @Annotations.DeviceInject
    private DueDateCalculationHelper dueDateHelper;

    @Annotations.ParamInject(EnumParameters.ENHANCED_DUE_DATE_FRAME_MODE)
    private ISingleSelectionParameterValue<SelectableTimeInterval<Integer>> paramEnhancedDueDate;

    /**
     * Set by onChange and never reset in this class, so after the first change notice getValue
     * keeps the parameter inactive for the life of the instance.
     */
    private boolean dependencyChanged = false;

    @Annotations.RawGetter(EnumParameters.DUE_DATE_COUNT_1)
    public Long getRawValue() {
        // Always null; the figure is produced only through getValue.
        return null;
    }

    @Annotations.ParameterGetter(EnumParameters.DUE_DATE_COUNT_1)
    public IPrimitiveParameterValue getValue(IPrimitiveParameterValue parameterValue) {
        boolean hasActiveDailyWeeklyDFM =
                paramEnhancedDueDate != null && paramEnhancedDueDate.isActive()
                        && paramEnhancedDueDate.getSelection() != ContextEnhancedDueDateFrameMode.OFF;
        if (dependencyChanged || hasActiveDailyWeeklyDFM) {
            parameterValue.setActive(false);
        } else {
            // A one-element array: only the latest profile increment goes into the calculation,
            // against two for the second count and three for the third.
            HexString[] profileIncrementValues = new HexString[] {
                    ramData.getLatestProfileIncrementValue() };
            HexString volume = ramData.getVolume();
            HexString electronicCounterMultiplier = ramData.getECMultiplier();
            dueDateHelper.calculateDueDateValue(parameterValue, volume, electronicCounterMultiplier,
                    profileIncrementValues);
        }
        return parameterValue;
    }

    @Annotations.ParameterChange(EnumParameters.DUE_DATE_COUNT_1)
    public void onChange() {
        dependencyChanged = true;
    }

}
