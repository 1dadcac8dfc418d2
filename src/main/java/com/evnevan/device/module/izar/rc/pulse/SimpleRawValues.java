/*
 * Converts between the device RAM registers held by IRamData and the plain Java values used by the
 * parameter layer, keyed by EnumParameters through the RawGetter, RawSetter and RawValidator
 * annotations. Getters decode a register's HexString with a TypeB, TypeC or TypeG reader. Setters
 * encode a value into a HexString, mostly a newly allocated buffer, and pass it to the matching
 * IRamData setter. Validators return an EnumParameterErrorMessage for a rejected value and null
 * for an accepted one. VtCalculator only affects how the meter count is wrapped.
 */
package com.evnevan.device.module.izar.rc.pulse;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.TimePoint;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.evnevan.device.module.common.rc.pulse.VtCalculator;
import com.evnevan.device.module.common.types.SelectableTimeInterval;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SimpleRawValues {

  private static final Logger LOG = LoggerFactory.getLogger(SimpleRawValues.class);

  @Annotations.DeviceInject
  private IRamData            ramData;

  @Annotations.DeviceInject
  private VtCalculator<EnumRamVariables>   vtCalculator;

  // ////////////////////////////////////////////////////////
  //                      Alarm
  // ////////////////////////////////////////////////////////

  @Annotations.RawGetter(EnumParameters.ALARM_HOLD_TIME)
  public final Long getAlarmHoldTime() {
    // Each duration and rate getter decodes its register with getTypeC(false) and widens it to
    // Long, the type the matching setter and validator take.
    return this.ramData.getAlarmHoldTime().getTypeC(false).longValue();
  }

  @Annotations.RawGetter(EnumParameters.BLOCKED_DURATION)
  public final Long getBlockedDuration() {
    return this.ramData.getBlockedDuration().getTypeC(false).longValue();
  }

  // ////////////////////////////////////////////////////////
  //                        Clock
  // ////////////////////////////////////////////////////////

  @Annotations.RawGetter(EnumParameters.CURRENT_DATE)
  public final DatePoint getCurrentDate() {
    return this.ramData.getCurrentDate().getTypeG(false);
  }

  @Annotations.RawGetter(EnumParameters.CURRENT_TIME)
  public final TimePoint getCurrentTime() {

    // The hour is taken from the getCurrentTimeHours register and the minute from the
    // getCurrentTimeMinutes register, each decoded as TypeB; for 14:05 that gives 14 and 5.
    final HexString currentTimeIn30SecondsMeter = this.ramData.getCurrentTimeMinutes();
    final HexString currentTimeInMinutes = this.ramData.getCurrentTimeHours();

    final Integer hoursInDay = currentTimeInMinutes.getTypeB(false).intValue();
    final Integer minutesInHour = currentTimeIn30SecondsMeter.getTypeB(false).intValue();

    return new TimePoint(hoursInDay.intValue(), minutesInHour.intValue());
  }

  @Annotations.RawGetter(EnumParameters.HISTORY)
  public final Boolean getHistory() {
    LOG.error("Getter for Parameter RADIO.HISTORY_TRANSMISSION not implemented");
    throw new UnsupportedOperationException();
  }

  @Annotations.RawGetter(EnumParameters.LEAK_DURATION)
  public final Long getLeakDuration() {
    return this.ramData.getLeakDuration().getTypeC(false).longValue();
  }

  @Annotations.RawGetter(EnumParameters.LEAK_RATE)
  public final Long getLeakRate() {
    return this.ramData.getLeakRate().getTypeC(false).longValue();
  }

  @Annotations.RawGetter(EnumParameters.METER_COUNT)
  public final DmNumber getMeterCount() {

    // With the advanced UI the counter is wrapped with false and 0x00 as the last two DmNumber
    // arguments. Otherwise it gets true and the VIF register's TypeC value, the same VIF that
    // SimpleParameterValues uses for the unit.
    if (this.vtCalculator.isAdvancedUi()) {
      return new DmNumber(this.ramData.getValueA().getTypeC(false).longValue(), false, 0x00);
    } else {
      return new DmNumber(this.ramData.getValueA().getTypeC(false).longValue(), true, this.ramData.getVIF().getTypeC().intValue());
    }
  }

  @Annotations.RawGetter(EnumParameters.OVERFLOW_DURATION)
  public final Long getOverflowDuration() {
    return this.ramData.getOverflowDuration().getTypeC(false).longValue();
  }

  @Annotations.RawGetter(EnumParameters.UNDERFLOW_DURATION)
  public final Long getUnderflowDuration() {
    return this.ramData.getUnderflowDuration().getTypeC(false).longValue();
  }

  // ////////////////////////////////////////////////////////
  //                      Alarm
  // ////////////////////////////////////////////////////////

  @Annotations.RawSetter(EnumParameters.ALARM_HOLD_TIME)
  public final void setAlarmHoldTime(final Long value) {
    // A fresh two-byte buffer; validateAlarmHoldTime allows at most 5475, which fits.
    final HexString currentAlarmRetentionTime = new HexString(new byte[2]);
    currentAlarmRetentionTime.setTypeC(value, false);
    this.ramData.setAlarmHoldTime(currentAlarmRetentionTime);
  }

  @Annotations.RawSetter(EnumParameters.BLOCKED_DURATION)
  public final void setBlockedDuration(final Long value) {
    final HexString currentQBlockThreshold = new HexString(new byte[2]);
    currentQBlockThreshold.setTypeC(value, false);
    this.ramData.setBlockedDuration(currentQBlockThreshold);
  }

  // ////////////////////////////////////////////////////////
  //                        Clock
  // ////////////////////////////////////////////////////////

  @Annotations.RawSetter(EnumParameters.CURRENT_DATE)
  public final void setCurrentDate(final DatePoint datePoint) {
    // Two-byte buffer for the TypeG date encoding that getCurrentDate decodes with the same type.
    final HexString date = new HexString(new byte[2]);
    date.setTypeG(datePoint, false);

    this.ramData.setCurrentDate(date);
  }

  @Annotations.RawSetter(EnumParameters.CURRENT_TIME)
  public final void setCurrentTime(final TimePoint time) {

    // Each part gets its own one-byte TypeB buffer. The hour goes to setCurrentTimeHours and the
    // minute to setCurrentTimeMinutes, the registers getCurrentTime reads them from.
    final HexString currentTimeIn30SecondsMeter = new HexString(new byte[1]);
    final HexString currentTimeInMinutes = new HexString(new byte[1]);
    currentTimeIn30SecondsMeter.setTypeB(Long.valueOf(time.getHour()));
    currentTimeInMinutes.setTypeB(Long.valueOf(time.getMinute()));

    this.ramData.setCurrentTimeHours(currentTimeIn30SecondsMeter);
    this.ramData.setCurrentTimeMinutes(currentTimeInMinutes);
  }

  // ////////////////////////////////////////////////////////
  //                         Misc
  // ////////////////////////////////////////////////////////

  @Annotations.RawSetter(EnumParameters.DATALOGGING_PERIOD)
  public final void setDataLoggingPeriod(final SelectableTimeInterval<Integer> newValue) {
    // Stores the selection's byte value as a single element, for example 15 for the 15-minute
    // choice; getLoggingPeriod reads this back and matches it against its choices.
    this.ramData.setDataloggingPeriod(new HexString(new int[] { newValue.getByteValue().intValue() }));

  }

  @Annotations.RawSetter(EnumParameters.HISTORY)
  public final void setHistory(final Boolean value) {
    // One zeroed byte with the TypeD flag set from the value. The same HexString instance goes to
    // both the options and the history options registers, and the latter is what
    // SimpleParameterValues.getHistory reads.
    final HexString historyHexString = new HexString(new int[] { 0x00 });
    historyHexString.setTypeD(value);
    this.ramData.setOptions(historyHexString);
    this.ramData.setOptionsHistory(historyHexString);
  }

  @Annotations.RawSetter(EnumParameters.LEAK_DURATION)
  public final void setLeakDuration(final Long value) {

    // The buffer is one byte long, seeded with the low byte of the value and then overwritten by
    // setTypeC. validateLeakDuration limits the value to 0..255, so it fits; the leak rate setter
    // below works the same way.
    final HexString currentQDetectionPeriod = new HexString(new byte[] { value.byteValue() });
    currentQDetectionPeriod.setTypeC(value, false);
    this.ramData.setLeakDuration(currentQDetectionPeriod);
  }

  @Annotations.RawSetter(EnumParameters.LEAK_RATE)
  public final void setLeakRate(final Long value) {
    final HexString currentQMinThreshold = new HexString(new byte[] { value.byteValue() });
    currentQMinThreshold.setTypeC(value, false);

    this.ramData.setLeakRate(currentQMinThreshold);
  }

  // ////////////////////////////////////////////////////////
  //                          Set
  // ////////////////////////////////////////////////////////

  @Annotations.RawSetter(EnumParameters.METER_COUNT)
  public final void setMeterCount(final DmNumber newValue) {
    // Unlike the other setters, this starts from the HexString returned by getValueA rather than a
    // new buffer. It writes the number into it with setTypeC and passes it back through setValueA.
    final HexString meterCounterHexStr = this.ramData.getValueA();
    meterCounterHexStr.setTypeC(newValue.longValue(), false);
    this.ramData.setValueA(meterCounterHexStr);
  }

  @Annotations.RawSetter(EnumParameters.OVERFLOW_DURATION)
  public final void setOverflowDuration(final Long value) {
    final HexString currentQOverloadPeriod = new HexString(new byte[1]);
    // One byte, written with the single-argument setTypeC; validateOverflowDuration caps the value
    // at 255.
    currentQOverloadPeriod.setTypeC(value);
    this.ramData.setOverflowDuration(currentQOverloadPeriod);
  }

  @Annotations.RawSetter(EnumParameters.UNDERFLOW_DURATION)
  public final void setUnderflowDuration(final Long value) {
    final HexString currentQminAbortPeriod = new HexString(new byte[2]);
    currentQminAbortPeriod.setTypeC(value, false);
    this.ramData.setUnderflowDuration(currentQminAbortPeriod);
  }

  @Annotations.RawValidator(EnumParameters.ALARM_HOLD_TIME)
  public final EnumParameterErrorMessage validateAlarmHoldTime(final Long value) {
    // Accepts 0..5475 inclusive; null means the value is accepted.
    if (value > 5475 || value < 0) {
      return EnumParameterErrorMessage.VALUE_OUT_OF_RANGE;
    } else {
      return null;
    }
  }

  @Annotations.RawValidator(EnumParameters.BLOCKED_DURATION)
  public final EnumParameterErrorMessage validateBlockedDuration(final Long value) {
    // 0..65535 is the full unsigned range of the two-byte buffer that setBlockedDuration writes.
    if (value < 0 || value > 65535) {
      return EnumParameterErrorMessage.VALUE_OUT_OF_RANGE;
    } else {
      return null;
    }
  }

  @Annotations.RawValidator(EnumParameters.LEAK_RATE)
  public final EnumParameterErrorMessage validateLeakRate(final Long value) {
    if (value < 0 || value > 255) {
      return EnumParameterErrorMessage.VALUE_OUT_OF_RANGE;
    } else {
      return null;
    }
  }

  @Annotations.RawValidator(EnumParameters.METER_COUNT)
  public final EnumParameterErrorMessage validateMeterCount(final Long value) {

    // Checked first because the range comparison below unboxes the Long, which throws
    // NullPointerException for null. An empty value is reported as VALUE_EMPTY instead.
    if (value == null) {
      return EnumParameterErrorMessage.VALUE_EMPTY;
    }

    // The upper bound 999999999 is the largest nine-digit number, so 1000000000 is rejected as out
    // of range.
    if (value < 0 || value > 999999999) {
      return EnumParameterErrorMessage.VALUE_OUT_OF_RANGE;
    } else {
      return null;
    }
  }

  // ////////////////////////////////////////////////////////
  //                     Validation
  // ////////////////////////////////////////////////////////

  @Annotations.RawValidator(EnumParameters.OVERFLOW_DURATION)
  public final EnumParameterErrorMessage validateOverflowDuration(final Long value) {

    if (value > 255 || value < 0) {
      return EnumParameterErrorMessage.VALUE_OUT_OF_RANGE;
    } else {
      return null;
    }

  }

  @Annotations.RawValidator(EnumParameters.LEAK_DURATION)
  public final EnumParameterErrorMessage validateLeakDuration(final Long value) {

    if (value < 0 || value > 255) {
      return EnumParameterErrorMessage.VALUE_OUT_OF_RANGE;
    } else {
      return null;
    }

  }

  @Annotations.RawValidator(EnumParameters.UNDERFLOW_DURATION)
  public final EnumParameterErrorMessage validateUnderflowDuration(final Long value) {

    // Same 0..65535 bound as the blocked duration, matching the two-byte buffer in
    // setUnderflowDuration.
    if (value > 65535 || value < 0) {
      return EnumParameterErrorMessage.VALUE_OUT_OF_RANGE;
    } else {
      return null;
    }
  }
}
