/*
 * Reports the third due-date count, passing DueDateCalculationHelper the volume, the electronic
 * counter multiplier and three profile increment values. It follows the same pattern as the first
 * and second counts. It is hidden while enhanced daily or weekly framing is in force, and hidden
 * for good once onChange has marked a dependency change.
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

public final class ContextDueDateCount3 {

    @Annotations.DeviceInject
    private IRamData ramData;

    @Annotations.DeviceInject
    private DueDateCalculationHelper dueDateHelper;

    @Annotations.ParamInject(EnumParameters.ENHANCED_DUE_DATE_FRAME_MODE)
    private ISingleSelectionParameterValue<SelectableTimeInterval<Integer>> paramEnhancedDueDate;

    /**
     * Once onChange sets this, nothing in the class clears it, so the parameter stays inactive
     * until a new instance is made.
     */
    private boolean dependencyChanged = false;

    @Annotations.RawGetter(EnumParameters.DUE_DATE_COUNT_3)
    public Long getRawValue() {
        return null;
    }

    @Annotations.ParameterGetter(EnumParameters.DUE_DATE_COUNT_3)
    public IPrimitiveParameterValue getValue(IPrimitiveParameterValue parameterValue) {
        // A null or inactive frame-mode parameter counts as no framing, so only an active
        // selection other than OFF hides the value.
        boolean hasActiveDailyWeeklyDFM =
                paramEnhancedDueDate != null && paramEnhancedDueDate.isActive()
                        && paramEnhancedDueDate.getSelection() != ContextEnhancedDueDateFrameMode.OFF;
        if (dependencyChanged || hasActiveDailyWeeklyDFM) {
            parameterValue.setActive(false);
        } else {
            // Three entries, newest first: latest increment, increment value 1, increment value 2.
            HexString[] profileIncrementValues = new HexString[] {
                    ramData.getLatestProfileIncrementValue(),
                    ramData.getProfileIncrementValue1(),
                    ramData.getProfileIncrementValue2() };
            HexString volume = ramData.getVolume();
            HexString electronicCounterMultiplier = ramData.getECMultiplier();
            dueDateHelper.calculateDueDateValue(parameterValue, volume, electronicCounterMultiplier,
                    profileIncrementValues);
        }
        return parameterValue;
    }

    @Annotations.ParameterChange(EnumParameters.DUE_DATE_COUNT_3)
    public void onChange() {
        dependencyChanged = true;
    }

}
