/*
 * Reports the second due-date count the same way as the first, but feeds DueDateCalculationHelper
 * the latest profile increment value and the one before it, together with the volume and
 * electronic counter multiplier. It is made inactive while enhanced daily or weekly framing is
 * selected, and permanently after a change notice.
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

public final class ContextDueDateCount2 {

    @Annotations.DeviceInject
    private IRamData ramData;

    @Annotations.DeviceInject
    private DueDateCalculationHelper dueDateHelper;

    @Annotations.ParamInject(EnumParameters.ENHANCED_DUE_DATE_FRAME_MODE)
    private ISingleSelectionParameterValue<SelectableTimeInterval<Integer>> paramEnhancedDueDate;

    /**
     * Latched to true by onChange with no reset here; from then on getValue only marks the
     * parameter inactive.
     */
    private boolean dependencyChanged = false;

    @Annotations.RawGetter(EnumParameters.DUE_DATE_COUNT_2)
    public Long getRawValue() {
        // Always null, so there is no raw value for this parameter; the value comes from getValue
        // alone.
        return null;
    }

    @Annotations.ParameterGetter(EnumParameters.DUE_DATE_COUNT_2)
    public IPrimitiveParameterValue getValue(IPrimitiveParameterValue parameterValue) {
        boolean hasActiveDailyWeeklyDFM =
                paramEnhancedDueDate != null && paramEnhancedDueDate.isActive()
                        && paramEnhancedDueDate.getSelection() != ContextEnhancedDueDateFrameMode.OFF;
        if (dependencyChanged || hasActiveDailyWeeklyDFM) {
            parameterValue.setActive(false);
        } else {
            // Order is newest first: the latest increment, then increment value 1, and the helper
            // receives both in that order.
            HexString[] profileIncrementValues = new HexString[] {
                    ramData.getLatestProfileIncrementValue(),
                    ramData.getProfileIncrementValue1() };
            HexString volume = ramData.getVolume();
            HexString electronicCounterMultiplier = ramData.getECMultiplier();
            dueDateHelper.calculateDueDateValue(parameterValue, volume, electronicCounterMultiplier,
                    profileIncrementValues);
        }
        return parameterValue;
    }

    @Annotations.ParameterChange(EnumParameters.DUE_DATE_COUNT_2)
    public void onChange() {
        dependencyChanged = true;
    }

}
