/*
 * Converts between the device's RAM fields, held as HexString buffers in the injected IRamData,
 * and the typed values used for each EnumParameters entry. Raw getters decode a field, usually
 * through getTypeC(false), into a Long, a time, a date or a DmNumber. Validators return null when
 * a value is acceptable and an error code when it is not. Setters encode a value into a buffer
 * sized to fit the validator's range and store it back into RAM. SimpleParameterValues calls the
 * getters to fill parameter values, and the setters are what write changes back to the device.
 */
package com.evnevan.device.module.izar.rc.pulse.g4;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.TimePoint;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.evnevan.device.module.common.types.SelectableTimeInterval;

public final class SimpleRawValues {

    @Annotations.DeviceInject
    private IRamData ramData;

    @Annotations.RawGetter(EnumParameters.CURRENT_TIME)
    public final TimePoint getCurrentTime() {
        // The three time fields are separate RAM entries, each decoded on its own and then
        // combined as hours, minutes and seconds.
        int seconds = ramData.getSeconds().getTypeC(false).intValue();
        int minutes = ramData.getMinutes().getTypeC(false).intValue();
        int hours = ramData.getHours().getTypeC(false).intValue();
        return new TimePoint(hours, minutes, seconds);
    }

    @Annotations.RawGetter(EnumParameters.CURRENT_DATE)
    public final DatePoint getCurrentDate() {
        HexString hexString = ramData.getDate();
        // The byte order of the stored date is reversed before it is decoded as type G. The setter
        // below encodes with setTypeG(date, false) and performs no explicit reversal.
        hexString = HexString.getReverted(hexString);

        return hexString.getTypeG();
    }

    @Annotations.RawSetter(EnumParameters.CURRENT_TIME)
    public final void setCurrentTime(final TimePoint time) {
        // The existing RAM buffers are modified in place and then written back. The three fields
        // are updated one after another, so they are not written as a single unit.
        HexString seconds = ramData.getSeconds();
        HexString minutes = ramData.getMinutes();
        HexString hours = ramData.getHours();

        seconds.setTypeC(Long.valueOf(time.getSecond()));
        minutes.setTypeC(Long.valueOf(time.getMinute()));
        hours.setTypeC(Long.valueOf(time.getHour()));

        ramData.setSeconds(seconds);
        ramData.setMinutes(minutes);
        ramData.setHours(hours);
    }

    @Annotations.RawSetter(EnumParameters.CURRENT_DATE)
    public final void setCurrentDate(final DatePoint date) {
        // A new buffer is created with the second constructor argument set to 2, then filled from
        // the date.
        final HexString hexString = new HexString("", 2);
        hexString.setTypeG(date, false);
        ramData.setDate(hexString);
    }

    @Annotations.RawGetter(EnumParameters.LEAK_RATE)
    public final Long getLeakRate() {
        return ramData.getLeakageThresholdMinutes().getTypeC(false).longValue();
    }

    @Annotations.RawGetter(EnumParameters.LEAK_DURATION)
    public final Long getLeakDuration() {
        return ramData.getLeakageAnalysisDurationDays().getTypeC(false).longValue();
    }

    @Annotations.RawGetter(EnumParameters.BLOCKED_DURATION)
    public final Long getBlockedDuration() {
        return ramData.getStoppedMeterThresholdDays().getTypeC(false).longValue();
    }

    @Annotations.RawGetter(EnumParameters.UNDERFLOW_DURATION)
    public final Long getUnderflowDuration() {
        return ramData.getUnderflowrateDuration().getTypeC(false).longValue();
    }

    @Annotations.RawGetter(EnumParameters.OVERFLOW_DURATION)
    public final Long getOverflowDuration() {
        return ramData.getOverflowrateDurationMinutes().getTypeC(false).longValue();
    }

    @Annotations.RawGetter(EnumParameters.ALARM_HOLD_TIME)
    public final Long getAlarmHoldTime() {
        return ramData.getAlarmDurationDays().getTypeC(false).longValue();
    }

    @Annotations.RawGetter(EnumParameters.METER_COUNT)
    public final DmNumber getMeterCount() {
        return new DmNumber(ramData.getCounterIndex().getTypeC(false).longValue(), true,
                ramData.getPulseWeightVIF().getTypeC().intValue());
    }

    @Annotations.RawValidator(EnumParameters.LEAK_RATE)
    public final EnumParameterErrorMessage validateLeakRate(final Long rate) {
        // Null means accepted. The 0..255 range matches the one-byte buffer in setLeakRate. The
        // rate is unboxed directly, so the argument must not be null.
        if (rate >= 0 && rate <= 255) {
            return null;
        }
        return EnumParameterErrorMessage.VALUE_OUT_OF_RANGE;
    }

    @Annotations.RawValidator(EnumParameters.LEAK_DURATION)
    public final EnumParameterErrorMessage validateLeakDuration(final Long duration) {
        if (duration >= 0 && duration <= 255) {
            return null;
        }
        return EnumParameterErrorMessage.VALUE_OUT_OF_RANGE;
    }

    @Annotations.RawValidator(EnumParameters.BLOCKED_DURATION)
    public final EnumParameterErrorMessage validateBlockedDuration(final Long duration) {
        // 65535 is the largest value that two bytes can hold, which matches the two-byte buffer in
        // setBlockedDuration.
        if (duration >= 0 && duration <= 65535) {
            return null;
        }
        return EnumParameterErrorMessage.VALUE_OUT_OF_RANGE;
    }

    @Annotations.RawValidator(EnumParameters.UNDERFLOW_DURATION)
    public final EnumParameterErrorMessage validateUnderflowDuration(final Long duration) {

        // Same two-byte limit as the blocked duration, matching setUnderflowDuration.
        if (duration <= 65535 && duration >= 0) {
            return null;
        }
        return EnumParameterErrorMessage.VALUE_OUT_OF_RANGE;
    }

    @Annotations.RawValidator(EnumParameters.OVERFLOW_DURATION)
    public final EnumParameterErrorMessage validateOverflowDuration(final Long duration) {

        // One-byte range, matching setOverflowDuration's single-byte buffer.
        if (duration <= 255 && duration >= 0) {
            return null;
        }
        return EnumParameterErrorMessage.VALUE_OUT_OF_RANGE;
    }

    @Annotations.RawValidator(EnumParameters.ALARM_HOLD_TIME)
    public final EnumParameterErrorMessage validateAlarmHoldTime(final Long duration) {

        // The upper bound is below 65535, so every accepted value fits the two-byte buffer in
        // setAlarmHoldTime.
        if (duration <= 5475 && duration >= 0) {
            return null;
        }

        return EnumParameterErrorMessage.VALUE_OUT_OF_RANGE;
    }

    @Annotations.RawValidator(EnumParameters.METER_COUNT)
    public final EnumParameterErrorMessage validateMeterCount(final Long index) {
        // This is the only validator that checks for null, and it reports an empty value rather
        // than an out-of-range one.
        if (index == null) {
            return EnumParameterErrorMessage.VALUE_EMPTY;
        }
        if (index >= 0 && index <= 999999999) {
            return null;
        }
        return EnumParameterErrorMessage.VALUE_OUT_OF_RANGE;
    }

    @Annotations.RawSetter(EnumParameters.LEAK_RATE)
    public final void setLeakRate(final Long rate) {
        // The one-byte buffer is seeded with the value's low byte and then encoded with setTypeC,
        // which relies on the validator's 0..255 range.
        final HexString hexString = new HexString(new byte[] { rate.byteValue() });
        hexString.setTypeC(rate, false);
        ramData.setLeakageThresholdMinutes(hexString);
    }

    @Annotations.RawSetter(EnumParameters.LEAK_DURATION)
    public final void setLeakDuration(final Long duration) {
        final HexString hexString = new HexString(new byte[] { duration.byteValue() });
        hexString.setTypeC(duration, false);
        ramData.setLeakageAnalysisDurationDays(hexString);
    }

    @Annotations.RawSetter(EnumParameters.BLOCKED_DURATION)
    public final void setBlockedDuration(final Long duration) {
        // A fresh two-byte zeroed buffer is created, so the RAM field's width stays fixed at two
        // bytes whatever value is written.
        final HexString hexString = new HexString(new byte[2]);
        hexString.setTypeC(duration, false);
        ramData.setStoppedMeterThresholdDays(hexString);
    }

    @Annotations.RawSetter(EnumParameters.UNDERFLOW_DURATION)
    public final void setUnderflowDuration(final Long duration) {
        final HexString hexString = new HexString(new byte[2]);
        hexString.setTypeC(duration, false);
        ramData.setUnderflowrateDuration(hexString);
    }

    @Annotations.RawSetter(EnumParameters.OVERFLOW_DURATION)
    public final void setOverflowDuration(final Long duration) {
        final HexString hexString = new HexString(new byte[1]);
        // Unlike the other setters, this calls setTypeC without the false argument.
        hexString.setTypeC(duration);
        ramData.setOverflowrateDurationMinutes(hexString);
    }

    @Annotations.RawSetter(EnumParameters.ALARM_HOLD_TIME)
    public final void setAlarmHoldTime(final Long duration) {
        final HexString hexString = new HexString(new byte[2]);
        hexString.setTypeC(duration, false);
        ramData.setAlarmDurationDays(hexString);
    }

    @Annotations.RawSetter(EnumParameters.DATALOGGING_PERIOD)
    public final void setDataLoggingPeriod(final SelectableTimeInterval<Integer> timeInterval) {
        // The stored value is the interval's byte value, the same value getLoggingPeriod compares
        // against. A 0..40 interval created there round-trips as its minute count.
        final HexString hexString = new HexString(new int[] { timeInterval.getByteValue() });
        ramData.setDataloggingPeriod(hexString);
    }

    @Annotations.RawSetter(EnumParameters.METER_COUNT)
    public final void setMeterCount(final DmNumber index) {
        // This reuses the counter-index buffer already in RAM rather than allocating a new one, so
        // the field keeps its existing width. The pulse-weight VIF used when reading the count
        // back is left unchanged.
        final HexString hexString = ramData.getCounterIndex();
        hexString.setTypeC(index.longValue(), false);
        ramData.setCounterIndex(hexString);
    }

}
