/*
 * Supplies, checks and stores the due date parameter, keeping the date in the RAM due-date field
 * in type G form. Reads go through getRawValue, which on its first call rolls a past due date
 * forward with DueDateCalculationHelper according to the reading interval. getValue wraps that
 * result and hides it while daily or weekly framing is in force. When the interval or current date
 * changes, onIntervalChange rolls the date again and writes it back through setRawValue. Every
 * comparison uses the clock held in SimpleRawValues via getCurrentDateTime.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.context;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.TimePoint;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.evnevan.device.module.common.types.EnumDueDateReadingInterval;
import com.evnevan.device.module.common.types.SelectableTimeInterval;
import com.evnevan.device.module.izar.rc.pulse.g4.Annotations;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumRamVariables;
import com.evnevan.device.module.izar.rc.pulse.g4.IRamData;
import com.evnevan.device.module.izar.rc.pulse.g4.SimpleRawValues;
import com.evnevan.device.module.izar.rc.pulse.g4.util.DueDateCalculationHelper;

import lombok.Setter;

public final class ContextDueDate {

    @Setter
    @Annotations.DeviceInject
    private IRamData ramData;

    @Annotations.DeviceInject
    private DueDateCalculationHelper dueDateHelper;

    @Setter
    @Annotations.ParamInject(EnumParameters.DUEDATEREADINGINTERVAL)
    private ISingleSelectionParameterValue<EnumDueDateReadingInterval> paramDueDateReadingInterval;

    @Annotations.ParamInject(EnumParameters.ENHANCED_DUE_DATE_FRAME_MODE)
    private ISingleSelectionParameterValue<SelectableTimeInterval<Integer>> paramEnhancedDueDate;

    @Setter
    @Annotations.DeviceInject
    private SimpleRawValues simpleRawValues;

    /**
     * Only tested for null: it marks that the first roll-forward in getRawValue has happened, and
     * its stored date is never read back.
     */
    private DatePoint initialDueDate;

    @Annotations.RawGetter(EnumParameters.DUE_DATE)
    public DatePoint getRawValue() {
        DatePoint ramDueDate = ramData.getDueDate().getTypeG(false);
        // On the first call the RAM date, taken as the last second of that day, is rolled to the
        // next due date after now for the selected interval; a null result from the helper keeps
        // the RAM date.
        if (initialDueDate == null) {
            DateTimePoint dateTime = getCurrentDateTime();
            DateTimePoint nextDueDate =
                    dueDateHelper.rollOldDueDateToNext(new DateTimePoint(ramDueDate, new TimePoint(23, 59, 59)),
                            dateTime,
                            paramDueDateReadingInterval.getSelection());
            if (nextDueDate == null) {
                initialDueDate = ramDueDate;
                return ramDueDate;
            }
            initialDueDate = nextDueDate.getDate();
            return nextDueDate.getDate();
        } else {
            // Later calls skip the roll and return the RAM date as stored, so a date written by
            // setRawValue shows up directly.
            return ramDueDate;
        }
    }

    @Annotations.ParameterGetter(EnumParameters.DUE_DATE)
    public IPrimitiveParameterValue getValue(IPrimitiveParameterValue parameterValue) {
        // A missing or inactive frame-mode parameter counts as no daily or weekly framing; any
        // active selection other than OFF counts as framing.
        boolean hasActiveDailyWeeklyDFM =
                paramEnhancedDueDate != null && paramEnhancedDueDate.isActive()
                        && paramEnhancedDueDate.getSelection() != ContextEnhancedDueDateFrameMode.OFF;
        EnumDueDateReadingInterval interval = paramDueDateReadingInterval.getSelection();
        parameterValue.setValid(true);

        if (hasActiveDailyWeeklyDFM || interval == EnumDueDateReadingInterval.WEEK
                || interval == EnumDueDateReadingInterval.DAY) {
            parameterValue.setActive(false);
        } else {
            parameterValue.setActive(true);

            DatePoint dueDate = getRawValue();
            DateTimePoint currentDateTime = getCurrentDateTime();
            parameterValue.setValid(true);
            parameterValue.setValue(dueDate);

            // The past-date error is raised only when the DATE RAM variable has been modified; an
            // untouched date is reported as valid even if it lies at or before the current time.
            if (ramData.isModified(EnumRamVariables.DATE)
                    && dueDate.getTimeInMillis() <= currentDateTime.getTimeInMillis()) {
                parameterValue.setValid(false);
                parameterValue.setErrorMessage(EnumParameterErrorMessage.VALUE_DUE_DATE_BEFORE_CURRENT_DATE);
            }
        }

        return parameterValue;
    }

    @Annotations.ParameterChange(parameters = { EnumParameters.DUEDATEREADINGINTERVAL, EnumParameters.CURRENT_DATE }, value = EnumParameters.DUE_DATE)
    public void onIntervalChange() {
        // Runs only while the interval parameter is active; a null roll result leaves the RAM date
        // untouched.
        if (paramDueDateReadingInterval.isActive()) {
            DateTimePoint dateTime = getCurrentDateTime();
            DatePoint oldDueDate = getRawValue();
            EnumDueDateReadingInterval interval = paramDueDateReadingInterval.getSelection();
            DateTimePoint currentDueDate =
                    dueDateHelper.rollOldDueDateToNext(new DateTimePoint(oldDueDate, new TimePoint(23, 59, 59)),
                            dateTime, interval);

            if (currentDueDate != null) {
                setRawValue(currentDueDate.getDate());
            }
        }
    }

    @Annotations.RawSetter(EnumParameters.DUE_DATE)
    public void setRawValue(DatePoint dueDate) {
        // Updates the date inside the existing HexString, then hands it back with setDueDate, so
        // RAM is refreshed whether or not getDueDate returns a shared instance.
        HexString currentDueDate = ramData.getDueDate();

        currentDueDate.setTypeG(dueDate, false);
        ramData.setDueDate(currentDueDate);
    }

    @Annotations.RawValidator(EnumParameters.DUE_DATE)
    public EnumParameterErrorMessage validateValue(DatePoint dateTime) {
        DateTimePoint currentDateTime = getCurrentDateTime();
        // Equal times count as past, so a due date passes only if it lies strictly after the
        // current date and time; null means no error.
        if (dateTime.getTimeInMillis() <= currentDateTime.getTimeInMillis()) {
            return EnumParameterErrorMessage.VALUE_DUE_DATE_BEFORE_CURRENT_DATE;
        }
        return null;
    }

    public DateTimePoint getCurrentDateTime() {
        return new DateTimePoint(simpleRawValues.getCurrentDate(), simpleRawValues.getCurrentTime());
    }

}
