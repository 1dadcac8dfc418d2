/*
 * Maps the weekday of the device's due date between the RAM image and a single-selection
 * parameter. The raw getter takes the weekday of the stored type G due date. The setter writes the
 * first date on the requested weekday, counted from a reference date fixed at construction. The
 * parameter is offered only when the RAM interval byte decodes to WEEK and enhanced due date frame
 * mode is not in effect.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.context;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.evnevan.device.module.common.types.EnumDueDateReadingInterval;
import com.evnevan.device.module.common.types.EnumWeekDay;
import com.evnevan.device.module.common.types.SelectableTimeInterval;
import com.evnevan.device.module.izar.rc.pulse.g4.Annotations;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.g4.IRamData;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

public final class ContextDueDateWeekday {
    /**
     * Reference date from which the requested weekday is searched.
     */
    private final DatePoint calendar;

    @Annotations.ParamInject(EnumParameters.ENHANCED_DUE_DATE_FRAME_MODE)
    private ISingleSelectionParameterValue<SelectableTimeInterval<Integer>> paramEnhancedDueDate;
    
    @Annotations.DeviceInject
    private IRamData ramData;
    
    public ContextDueDateWeekday() {
        // Today's date in the JVM default time zone at construction, so an instance kept past
        // midnight still searches from the earlier day.
        this.calendar = DateTimePoint.now(TimeZone.getDefault()).getDate();
    }
    
    //--------------------------------
    //          GETTER
    //--------------------------------
    
    @Annotations.RawGetter(EnumParameters.DUE_DATE_WEEKDAY)
    public final EnumWeekDay getRawValue() {
        final DatePoint calendar = ramData.getDueDate().getTypeG(false);
        return EnumWeekDay.getWeekDayFromDate(calendar);
    }
    
    @Annotations.ParameterGetter(EnumParameters.DUE_DATE_WEEKDAY)
    public final ISingleSelectionParameterValue<EnumWeekDay> getValue(final ISingleSelectionParameterValue<EnumWeekDay> value) {
        final boolean isEnhancedMode = paramEnhancedDueDate != null && paramEnhancedDueDate.isActive() && paramEnhancedDueDate.getSelection() != ContextEnhancedDueDateFrameMode.OFF;
        final EnumDueDateReadingInterval dueDateUnit = EnumDueDateReadingInterval.find(ramData.getDueDateSCUnit().getByteArray()[0]);
        
        value.setValid(true);
        // The value stays marked valid even when inactive; it is hidden in enhanced mode and for
        // any unit other than WEEK.
        if (isEnhancedMode || dueDateUnit != EnumDueDateReadingInterval.WEEK) {
            value.setActive(false);
        } else {
            value.setActive(true);
            // Clearing first keeps repeated calls from piling up duplicate weekdays.
            value.getPossibleValues().clear();
            value.getPossibleValues().addAll(Arrays.asList(EnumWeekDay.values()));
            value.setSelection(getRawValue());
        }
        return value;
    }
    
    //--------------------------------
    //          SETTER
    //--------------------------------
    
    @Annotations.RawSetter(EnumParameters.DUE_DATE_WEEKDAY)
    public final void setRawValue(final EnumWeekDay value) {
        final Calendar calendar = this.calendar.toCalendar();
        final int expectedDay = value.getCalendarDay();
        
        // The reference date itself counts as a match; e.g. a Monday reference with WEDNESDAY
        // takes two steps, while MONDAY keeps the reference date.
        while (expectedDay != calendar.get(Calendar.DAY_OF_WEEK)) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        
        final DatePoint date = new DatePoint(calendar);
        final HexString dueDate = ramData.getDueDate();
        // The new date is set inside the fetched HexString, which is then written back through
        // setDueDate.
        dueDate.setTypeG(date, false);
        ramData.setDueDate(dueDate);
    }
}
