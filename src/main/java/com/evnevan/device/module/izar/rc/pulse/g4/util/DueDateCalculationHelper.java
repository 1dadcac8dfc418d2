/*
 * Supports due-date configuration of the device. It asks the user to confirm resets, derives a
 * due-date value from a start value and a list of factors, and compares device clock readings with
 * the last readout to detect an hour change or a drift beyond 45 minutes. It also rolls a past due
 * date forward to the next one after now and writes an enhanced-mode due date into RAM data. The
 * methods share no state except the 45-minute window used by isOutOfTimeDifference. The two time
 * checks read the DATE, HOURS, MINUTES and SECONDS RAM variables from both the last readout RAM
 * data and the prepared RAM data.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.util;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationHygroupIrda;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.TimePoint;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.EnumDeviceMessage;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.service.Availability;
import com.bridetra.metering.izar.module.internal.iface.device.common.IReadonlyRamData;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;
import com.bridetra.metering.izar.module.internal.utils.message.DeviceMessageHolder;
import com.evnevan.device.module.common.types.EnumDueDateReadingInterval;
import com.evnevan.device.module.common.types.SelectableTimeInterval;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumRamVariables;
import com.evnevan.device.module.izar.rc.pulse.g4.IRamData;
import com.evnevan.device.module.izar.rc.pulse.g4.context.ContextEnhancedDueDateFrameMode;

import java.io.IOException;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Helper class for calculation of due date values and confirmation dialogs. */
public final class DueDateCalculationHelper {
    /**
     * Measured in minutes, because isOutOfTimeDifference converts every timestamp to whole minutes
     * before comparing.
     */
    private static final int DEFAULT_LOG_RESET_TIME_WINDOW = 45;
    private static final Logger LOG = LoggerFactory.getLogger(DueDateCalculationHelper.class);

    /**
     * Returns true when no dialog was needed or every dialog shown was accepted; the caller's
     * flags mark which actions are pending, not that they were already confirmed.
     */
    public final boolean askUserConfirmation(final IApplicationHygroupIrda irdaComService,
            final Availability availableCallback, final boolean userConfirmedIdealVarianceSetting,
            final boolean userConfirmedResetSingleDueDates, final boolean userConfirmedResetEnhToDueDate,
            final boolean userConfirmedResetLog) throws IOException {
        // The IrDA service is released while dialogs are open and reserved again further down, but
        // only when at least one action is pending.
        if (userConfirmedIdealVarianceSetting || userConfirmedResetSingleDueDates || userConfirmedResetEnhToDueDate
                || userConfirmedResetLog) {
            irdaComService.release();
        }

        boolean userConfirmedAllSettings = true;

        // With a null callback no dialog is shown and the result stays true.
        if (availableCallback != null) {
            // Only one of the three reset dialogs is shown: the combined due-date-and-log question
            // takes priority over the single ones.
            if ((userConfirmedResetSingleDueDates || userConfirmedResetEnhToDueDate) && userConfirmedResetLog) {
                DeviceMessageHolder.INSTANCE.setMessage("/i18n/mobile/configuration/configuration",
                        EnumDeviceMessage.ASK_RESET_DUE_DATES_AND_LOGS);
                userConfirmedAllSettings = availableCallback.isAvailable();
            } else if (userConfirmedResetSingleDueDates || userConfirmedResetEnhToDueDate) {
                DeviceMessageHolder.INSTANCE.setMessage("/i18n/mobile/configuration/configuration",
                        EnumDeviceMessage.ASK_RESET_DUE_DATES);
                userConfirmedAllSettings = availableCallback.isAvailable();
            } else if (userConfirmedResetLog) {
                DeviceMessageHolder.INSTANCE.setMessage("/i18n/mobile/configuration/configuration",
                        EnumDeviceMessage.ASK_RESET_LOGS);
                userConfirmedAllSettings = availableCallback.isAvailable();
            }

            // Asked in addition to any reset dialog, and isAvailable is called even if the reset
            // question was already declined. The &= means a "no" to either question yields false.
            if (userConfirmedIdealVarianceSetting) {
                DeviceMessageHolder.INSTANCE.setMessage("/i18n/mobile/configuration/configuration",
                        EnumDeviceMessage.ASK_LOOSE_OMS_CERTIFICATION);
                userConfirmedAllSettings &= availableCallback.isAvailable();
            }

        }

        // The reservation is only restored on the confirmed path.
        if (userConfirmedAllSettings) {
            if (userConfirmedResetEnhToDueDate || userConfirmedResetSingleDueDates) {
                LOG.info("User aggreed to reset due date values.");
            }
            if (userConfirmedResetLog) {
                LOG.info("User aggreed to reset log memory.");
            }
            if (userConfirmedIdealVarianceSetting) {
                LOG.info("User aggreed to change radio configuration to non OMS compliant");
            }
            if (!userConfirmedResetSingleDueDates && !userConfirmedResetEnhToDueDate && !userConfirmedResetLog) {
                LOG.info("No reset of due dates or log memory needed");
            }
            if (userConfirmedIdealVarianceSetting || userConfirmedResetSingleDueDates || userConfirmedResetEnhToDueDate
                    || userConfirmedResetLog) {
                irdaComService.reserve(irdaComService.getParams());
            }
        }

        return userConfirmedAllSettings;
    }

    /**
     * Returns null and deactivates resetImpact when any factor decodes to -32768. Otherwise it
     * subtracts every scaled factor from the start value. Example: start 5000, stepSize 0x85,
     * factors 3 and 2 gives scale 100, so 5000 - 300 - 200 = 4500.
     */
    public final Long calculateDueDateValue(final IPrimitiveParameterValue resetImpact, final HexString startValue,
            final HexString stepSize, final HexString... factors) {
        long[] factorSet = new long[factors.length];

        // Stays Long.MAX_VALUE unless a -32768 factor is seen, so the check below trips exactly
        // when such a factor exists. With no factors at all, last is 0 and the method proceeds.
        long firstNullFactorIndex = Long.MAX_VALUE;
        long last = 0;
        for (int i = 0; i < factors.length; i++) {
            factorSet[i] = factors[i].getTypeB(false).longValue();

            if (factorSet[i] == -32768L && firstNullFactorIndex == Long.MAX_VALUE) {
                firstNullFactorIndex = i;
            }
            last = i;
        }
        if (firstNullFactorIndex <= last) {
            resetImpact.setActive(false);
            return null;
        }

        long currentDueValue = startValue.getTypeC(false).longValue();
        // Only bits 6 and 7 of the step size pick the scale; 0x85 & 0xC0 = 0x80, which becomes 2
        // after the shift.
        int mask = stepSize.getTypeC(false).intValue() & 0xC0;
        int factor = 1;

        switch (mask >>> 6) {
            case 1:
                factor = 10;
                break;
            case 2:
                factor = 100;
                break;
            case 3:
                factor = 1000;
                break;
            case 0:
            default:
                break;
        }

        // The null path above only clears the active flag; valid is set only on this path.
        resetImpact.setActive(true);
        resetImpact.setValid(true);

        for (int i = 0; i < factorSet.length; i++) {
            currentDueValue -= factorSet[i] * factor;
        }

        resetImpact.setValue(currentDueValue);
        return currentDueValue;
    }

    /**
     * Returns false unless the spacing unit value is 2. Otherwise it compares two device clock
     * readings and reports true when they differ in date or hour.
     */
    public final boolean isHourOverlap(final IDeviceRuntimeData<?, ?, ?> devData, final IRamData preparedRamData,
            final DateTimePoint nowOverride) {
        if (preparedRamData.getICPDueDateSCSpacingUnit().getTypeC().intValue() != Byte.decode("0x2").byteValue()) {
            return false;
        } else {
            IReadonlyRamData lastReadRam = devData.getLastReadoutRamData();
            Calendar lastReadCal = Calendar.getInstance();
            // The host-side time of the last readout; it is used only when nowOverride is given.
            lastReadCal.setTimeInMillis(devData.getLastReadoutTimestamp());
            DateTimePoint lastDatePoint = new DateTimePoint(lastReadCal);

            // The device's own clock as captured in the last readout RAM data.
            DatePoint newLastDate = lastReadRam.getRamVariableValue(EnumRamVariables.DATE).getTypeG(false);

            int newLastHours = lastReadRam.getRamVariableValue(EnumRamVariables.HOURS).getTypeC(false).intValue();
            int newLastMinutes = lastReadRam.getRamVariableValue(EnumRamVariables.MINUTES).getTypeC(false).intValue();
            int newLastSeconds = lastReadRam.getRamVariableValue(EnumRamVariables.SECONDS).getTypeC(false).intValue();
            Calendar newLastCal = Calendar.getInstance();
            newLastCal.set(newLastDate.getYear(), newLastDate.getMonth() - 1, newLastDate.getDay(), newLastHours,
                    newLastMinutes, newLastSeconds);
            DateTimePoint newLastPoint = new DateTimePoint(newLastCal);

            // The device's current clock from the prepared RAM data.
            DatePoint nowDate = preparedRamData.getRamVariableValue(EnumRamVariables.DATE).getTypeG(false);

            int nowHours = preparedRamData.getRamVariableValue(EnumRamVariables.HOURS).getTypeC(false).intValue();
            int nowMinutes = preparedRamData.getRamVariableValue(EnumRamVariables.MINUTES).getTypeC(false).intValue();
            int nowSeconds = preparedRamData.getRamVariableValue(EnumRamVariables.SECONDS).getTypeC(false).intValue();
            Calendar nowCal = Calendar.getInstance();
            nowCal.set(nowDate.getYear(), nowDate.getMonth() - 1, nowDate.getDay(), nowHours, nowMinutes, nowSeconds);
            DateTimePoint nowPoint = new DateTimePoint(nowCal);

            // With an override, the last device time is shifted by the host time elapsed since the
            // last readout. Example: last readout at host 10:00 with device time 10:58, override
            // 10:30, so the device time becomes 11:28; hour 11 differs from 10, giving true.
            if (nowOverride != null) {
                long nowOverrideDelta = nowOverride.getTimeInMillis() - lastDatePoint.getTimeInMillis();
                long simNewLastTimeMillis = newLastPoint.getTimeInMillis() + nowOverrideDelta;
                newLastPoint = new DateTimePoint(simNewLastTimeMillis, Calendar.getInstance().getTimeZone());
                nowPoint = nowOverride;
            }

            return (newLastPoint.getDate().getYear() != nowPoint.getDate().getYear()
                    || newLastPoint.getDate().getMonth() != nowPoint.getDate().getMonth()
                    || newLastPoint.getDate().getDay() != nowPoint.getDate().getDay()
                    || newLastPoint.getTime().getHour() != nowPoint.getTime().getHour());
        }
    }

    /**
     * Works in whole minutes and returns true when the device clock has moved by more than 45
     * minutes from the expected position.
     */
    public final boolean isOutOfTimeDifference(final IDeviceRuntimeData<?, ?, ?> devData, final IRamData preparedRamData,
            final DateTimePoint nowOverride) {
        IReadonlyRamData lastReadRam = devData.getLastReadoutRamData();
        // The host timestamp of the last readout, truncated to minutes.
        long lastReadDate = TimeUnit.MILLISECONDS.toMinutes(devData.getLastReadoutTimestamp());

        DatePoint newLastDate = lastReadRam.getRamVariableValue(EnumRamVariables.DATE).getTypeG(false);
        int newLastHours = lastReadRam.getRamVariableValue(EnumRamVariables.HOURS).getTypeC(false).intValue();
        int newLastMinutes = lastReadRam.getRamVariableValue(EnumRamVariables.MINUTES).getTypeC(false).intValue();
        int newLastSeconds = lastReadRam.getRamVariableValue(EnumRamVariables.SECONDS).getTypeC(false).intValue();

        Calendar newLastCal = Calendar.getInstance();
        newLastCal.set(newLastDate.getYear(), newLastDate.getMonth() - 1, newLastDate.getDay(), newLastHours,
                newLastMinutes, newLastSeconds);
        // The last readout's device clock, truncated to minutes.
        long lastRamDate = TimeUnit.MILLISECONDS.toMinutes(newLastCal.getTimeInMillis());

        DatePoint nowDate = preparedRamData.getRamVariableValue(EnumRamVariables.DATE).getTypeG(false);
        int nowHours = preparedRamData.getRamVariableValue(EnumRamVariables.HOURS).getTypeC(false).intValue();
        int nowMinutes = preparedRamData.getRamVariableValue(EnumRamVariables.MINUTES).getTypeC(false).intValue();
        int nowSeconds = preparedRamData.getRamVariableValue(EnumRamVariables.SECONDS).getTypeC(false).intValue();

        // With an override, the last device time is projected forward by the host time elapsed
        // since the last readout. Example: host 12:00 and device 12:10 at readout, override 13:00,
        // so the projection is 13:10; the gap of 10 is not above 45, giving false.
        if (nowOverride != null) {
            long nowOverrideTime = TimeUnit.MILLISECONDS.toMinutes(nowOverride.getTimeInMillis());
            long lastDifference = Math.abs(nowOverrideTime - lastReadDate);

            return (Math.abs(nowOverrideTime - (lastRamDate + lastDifference)) > DEFAULT_LOG_RESET_TIME_WINDOW);
        } else {
            // Without an override, the current device clock is compared directly with the last
            // device clock.
            Calendar nowCal = Calendar.getInstance();
            nowCal.set(nowDate.getYear(), nowDate.getMonth() - 1, nowDate.getDay(), nowHours, nowMinutes, nowSeconds);
            long nowTime = TimeUnit.MILLISECONDS.toMinutes(nowCal.getTimeInMillis());
            return (lastRamDate != nowTime
                    && Math.abs(nowTime - lastRamDate) > DEFAULT_LOG_RESET_TIME_WINDOW);
        }

    }

    /**
     * Returns the first due date after now by advancing whole intervals. Returns null when now is
     * not after the due date. Months count as 30 days and years as 365 days when estimating the
     * step count.
     */
    public final DateTimePoint rollOldDueDateToNext(final DateTimePoint oldDueDate, final DateTimePoint now,
            final EnumDueDateReadingInterval dueDateReadingInterval) {
        // For every interval except HOUR, the due time is set to 23:59:59.000 before the gap to
        // now is measured.
        if (dueDateReadingInterval != EnumDueDateReadingInterval.HOUR) {
            oldDueDate.getTime().setHour(23);
            oldDueDate.getTime().setMinute(59);
            oldDueDate.getTime().setSecond(59);
            oldDueDate.getTime().setMillis(0);
        }
        long nowMilis = now.getTimeInMillis();
        long oldDueDateMilis = oldDueDate.getTimeInMillis();
        long difference = nowMilis - oldDueDateMilis;
        int milisToHoursFactor = 3600000;
        int milisToDaysFactor = milisToHoursFactor * 24;
        Calendar newDueDate = oldDueDate.toCalendar();
        // Each case adds the whole intervals already passed plus one. WEEK example: 10 days late
        // gives 10 / 7 = 1, so (1 + 1) * 7 = 14 days are added.
        if (difference > 0L) {
            switch (dueDateReadingInterval) {
            case HOUR:
                // The +1 lands strictly after now. Example: DAY interval, due at day 1 23:59:59,
                // now at day 3 noon. That is 1.5 days, so 1 + 1 = 2 days are added, giving day 3
                // 23:59:59.
                newDueDate.add(Calendar.HOUR_OF_DAY, (int) (difference / milisToHoursFactor) + 1);
                break;
            case DAY:
                newDueDate.add(Calendar.DAY_OF_YEAR, (int) (difference / milisToDaysFactor) + 1);
                break;
            case WEEK:
                newDueDate.add(Calendar.DAY_OF_YEAR, ((int) (difference / milisToDaysFactor / 7) + 1) * 7);
                break;
            case MONTH:
                // Month lengths vary, so the 30-day estimate is handed to addStepsAfter, which
                // lowers it while one step fewer still lands after now.
                newDueDate = addStepsAfter(newDueDate, Calendar.MONTH, (int) (difference / milisToDaysFactor / 30) + 1, nowMilis);
                break;
            case YEAR:
                newDueDate = addStepsAfter(newDueDate, Calendar.YEAR, (int) (difference / milisToDaysFactor / 365) + 1, nowMilis);
                break;
            default:
                break;
            }
        }

        DateTimePoint fixDueDate = null;
        // The same test as above: a due date at or after now yields null instead of the unchanged
        // calendar.
        if (difference > 0L) {
            fixDueDate = new DateTimePoint(newDueDate);
        }

        return fixDueDate;
    }

    /**
     * Starts from the estimated step count and only lowers it, never raises it. Each candidate is
     * recomputed from start rather than by subtracting from result, so Calendar end-of-month
     * clamping applies once. Example: Jan 31 plus an estimate of 2 months gives Mar 31; with now
     * at Mar 15, Jan 31 plus 1 month is Feb 28, which is not after now, so Mar 31 is kept.
     */
    private static Calendar addStepsAfter(final Calendar start, final int field, final int estimate,
            final long nowMilis) {
        int steps = estimate;
        Calendar result = (Calendar) start.clone();
        result.add(field, steps);
        // Stops at one step, so at least one interval is always added.
        while (steps > 1) {
            Calendar previous = (Calendar) start.clone();
            previous.add(field, steps - 1);
            if (previous.getTimeInMillis() <= nowMilis) {
                break;
            }
            steps--;
            result = previous;
        }
        return result;
    }

    /**
     * The variable day carries an hour value. The date and that hour are then written with minute
     * 59 into the RAM due-date and due-time fields.
     */
    public final void setDueDateEnhanced(final SelectableTimeInterval<Integer> enhancedDueDateFrameMode,
            final DatePoint dueDate, final TimePoint dueTime, final IRamData ramData) {
        DateTimePoint setModeDueDate = new DateTimePoint(dueDate, dueTime);

        int day;

        // 29-hour mode rounds a time of hh:59 up to the next hour, wrapping at midnight. Examples:
        // 13:59 gives 14 and 23:59 gives 0; any other minute keeps the hour.
        if (enhancedDueDateFrameMode == ContextEnhancedDueDateFrameMode.HOURS_29) {
            if (setModeDueDate.getTime().getMinute() == 59) {
                day = (setModeDueDate.getTime().getHour() + 1) % 24;
            } else {
                day = setModeDueDate.getTime().getHour();
            }
        } else if (enhancedDueDateFrameMode == ContextEnhancedDueDateFrameMode.DAYS_31) {
            // For 31-day mode, 23:59 moves the date one day forward;
            // the hour is always 23.
            if (setModeDueDate.getTime().getHour() == 23
                    && setModeDueDate.getTime().getMinute() == 59) {
                Calendar cOrig = setModeDueDate.toCalendar();
                cOrig.add(Calendar.DATE, 1);
                setModeDueDate = new DateTimePoint(cOrig);
            }
            day = 23;
        } else {
            // Any other mode passes -1 as the hour to TimePoint.
            day = -1;
        }

        setModeDueDate.setTime(new TimePoint(day, 59));

        // Four bytes are encoded with setTypeF. The slice starting at index 2 goes to the due date
        // and the slice starting at index 0 goes to the due time.
        HexString pastDueDateHex = new HexString(0, 0, 0, 0);
        pastDueDateHex.setTypeF(setModeDueDate, false);
        ramData.setICPDueDate(pastDueDateHex.getSlice(2, 4));
        ramData.setICPDueDateTime(pastDueDateHex.getSlice(0, 2));
    }
}
