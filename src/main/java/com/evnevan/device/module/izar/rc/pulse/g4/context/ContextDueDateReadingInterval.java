/*
 * Maps the device's due date reading interval between the RAM image and a single-selection
 * parameter. The raw getter and setter work on byte 0 of the due date SC unit field in the
 * injected RAM data. The parameter getter disables the choice while the injected enhanced due date
 * frame mode is active and not OFF. Setting an interval also leaves the SC value field at 1.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.context;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.evnevan.device.module.common.types.EnumDueDateReadingInterval;
import com.evnevan.device.module.common.types.SelectableTimeInterval;
import com.evnevan.device.module.izar.rc.pulse.g4.Annotations;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.g4.IRamData;

import java.util.Arrays;

public final class ContextDueDateReadingInterval {
    /**
     * May be null; getValue then treats enhanced mode as off.
     */
    @Annotations.ParamInject(EnumParameters.ENHANCED_DUE_DATE_FRAME_MODE)
    private ISingleSelectionParameterValue<SelectableTimeInterval<Integer>> paramEnhancedDueDate;
    
    @Annotations.DeviceInject
    private IRamData ramData;
    
    
    //--------------------------------
    //          GETTER
    //--------------------------------
    
    @Annotations.RawGetter(EnumParameters.DUEDATEREADINGINTERVAL)
    public final EnumDueDateReadingInterval getRawValue() {
        // Only byte 0 of the SC unit is decoded; the enum lookup turns that code back into an
        // interval.
        return EnumDueDateReadingInterval.find(ramData.getDueDateSCUnit().getByteArray()[0]);
    }
    
    @Annotations.ParameterGetter(EnumParameters.DUEDATEREADINGINTERVAL)
    public final ISingleSelectionParameterValue<EnumDueDateReadingInterval> getValue(final ISingleSelectionParameterValue<EnumDueDateReadingInterval> value) {
        final boolean isEnhancedMode = paramEnhancedDueDate != null && paramEnhancedDueDate.isActive() && paramEnhancedDueDate.getSelection() != ContextEnhancedDueDateFrameMode.OFF;
        
        if (isEnhancedMode){
            // enhanced mode is activated so the parameters must be disabled
            value.setActive(false);
            return value;
        } else {
            value.setActive(true);
            // Only these four intervals are offered, and the selection below is read back from RAM
            // on each call.
            value.getPossibleValues().addAll(Arrays.asList(
                    EnumDueDateReadingInterval.YEAR,
                    EnumDueDateReadingInterval.MONTH,
                    EnumDueDateReadingInterval.WEEK,
                    EnumDueDateReadingInterval.DAY
            ));
            value.setSelection(getRawValue());
        }
        return value;
    }
    
    //--------------------------------
    //          SETTER
    //--------------------------------
    
    @Annotations.RawSetter(EnumParameters.DUEDATEREADINGINTERVAL)
    public final void setRawValue(final EnumDueDateReadingInterval value) {
        // the due date repeats after a single unit of the chosen interval
        byte byteValue = (byte) value.getFlags();
        // The fetched HexString is overwritten with the single flags byte and handed back to
        // setDueDateSCUnit so the RAM image records it.
        final HexString dueDateSCUnit = ramData.getDueDateSCUnit();
        dueDateSCUnit.setByteArray(byteValue);
        ramData.setDueDateSCUnit(dueDateSCUnit);
        
        // RAM is written only when the stored count differs from 1, so a stored 3 is replaced and
        // the chosen unit repeats once per period.
        byte ddSCValue = ramData.getDueDateSCValue().getByteArray()[0];
        if (ddSCValue != 1) {
            ramData.setDueDateSCValue(new HexString(new byte[] {(byte)1}));
        }

    }
}
