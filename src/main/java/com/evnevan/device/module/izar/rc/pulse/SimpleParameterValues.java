/*
 * Fills in the parameter value objects passed to the annotated getters, one getter per
 * EnumParameters entry. Each getter sets flags such as active, read-only, visible or valid on the
 * parameter, puts in a value and returns the same object. Most values come from the injected
 * SimpleRawValues, which decodes the RAM registers, while the history flag and the logging period
 * are read from IRamData directly. VtCalculator decides whether the volume-related alarm and leak
 * values apply and supplies the meter unit. Device runtime data drives the clock and history
 * flags.
 */
package com.evnevan.device.module.izar.rc.pulse;

import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.evnevan.device.module.common.rc.pulse.VtCalculator;
import com.evnevan.device.module.common.types.SelectableTimeInterval;

import java.util.ArrayList;
import java.util.List;

import tec.uom.se.unit.Units;

public final class SimpleParameterValues {

  /**
   * Selectable logging periods from 0 to 40 minutes in steps of five; each constant passes the
   * same number as both its amount and its last argument.
   */
  public static final SelectableTimeInterval<Integer> INTERVAL_0_MINUTES  = new SelectableTimeInterval<>(0,
                                                                                                         Units.MINUTE,
                                                                                                         0);
  public static final SelectableTimeInterval<Integer>                 INTERVAL_10_MINUTES = new SelectableTimeInterval<>(10,
                                                                                                                            Units.MINUTE,
                                                                                                                            10);
  public static final SelectableTimeInterval<Integer>                 INTERVAL_15_MINUTES = new SelectableTimeInterval<>(15,
                                                                                                                            Units.MINUTE,
                                                                                                                            15);
  public static final SelectableTimeInterval<Integer>                 INTERVAL_20_MINUTES = new SelectableTimeInterval<>(20,
                                                                                                                            Units.MINUTE,
                                                                                                                            20);
  public static final SelectableTimeInterval<Integer>                 INTERVAL_25_MINUTES = new SelectableTimeInterval<>(25,
                                                                                                                            Units.MINUTE,
                                                                                                                            25);
  public static final SelectableTimeInterval<Integer>                 INTERVAL_30_MINUTES = new SelectableTimeInterval<>(30,
                                                                                                                            Units.MINUTE,
                                                                                                                            30);
  public static final SelectableTimeInterval<Integer>                 INTERVAL_35_MINUTES = new SelectableTimeInterval<>(35,
                                                                                                                            Units.MINUTE,
                                                                                                                            35);
  public static final SelectableTimeInterval<Integer>                 INTERVAL_40_MINUTES = new SelectableTimeInterval<>(40,
                                                                                                                            Units.MINUTE,
                                                                                                                            40);
  /**
   * INTERVAL_5_MINUTES is declared last, but getLoggingPeriod adds it second, so the order of
   * choices comes from that method, not from declaration order.
   */
  public static final SelectableTimeInterval<Integer>                 INTERVAL_5_MINUTES  = new SelectableTimeInterval<>(5,
                                                                                                                            Units.MINUTE,
                                                                                                                            5);

  /**
   * Injected collaborators: deviceModel's runtime data drives the clock and history flags, ramData
   * is read directly for history and logging period, simpleRawValues decodes the other registers,
   * and vtCalculator gates the volume values and picks the meter unit.
   */
  @Annotations.DeviceInject
  private IDeviceModel                     deviceModel;

  @Annotations.DeviceInject
  private IRamData                         ramData;

  @Annotations.DeviceInject
  private SimpleRawValues                  simpleRawValues;

  @Annotations.DeviceInject
  private VtCalculator<EnumRamVariables>   vtCalculator;

  // //
  // ALARM
  // //

  @Annotations.ParameterGetter(EnumParameters.ALARM_HOLD_TIME)
  public final IPrimitiveParameterValue getAlarmHoldTime(final IPrimitiveParameterValue parameter) {
    // The value only applies when the calculator reports volume measurement; otherwise the
    // parameter is marked inactive, no value is set on it and the register is not read. Blocked,
    // leak, overflow and underflow durations and the leak rate follow the same pattern.
    if (this.vtCalculator.isVolumeMeasurement()) {
      parameter.setActive(true);
      parameter.setValue(this.simpleRawValues.getAlarmHoldTime());
    } else {
      parameter.setActive(false);
    }
    return parameter;
  }

  @Annotations.ParameterGetter(EnumParameters.BLOCKED_DURATION)
  public final IPrimitiveParameterValue getBlockedDuration(final IPrimitiveParameterValue parameter) {
    if (this.vtCalculator.isVolumeMeasurement()) {
      parameter.setActive(true);
      parameter.setValue(this.simpleRawValues.getBlockedDuration());
    } else {
      parameter.setActive(false);
    }
    return parameter;
  }

  // ////////////////////////////////////////////////////////
  //                        Clock
  // ////////////////////////////////////////////////////////

  @Annotations.ParameterGetter(EnumParameters.CURRENT_DATE)
  public final IPrimitiveParameterValue getCurrentDate(final IPrimitiveParameterValue parameter) {
    // The date becomes read-only while runtime data reports date and time synchronisation; the
    // value is filled in either way. Current time uses the same rule.
    parameter.setReadOnly(this.deviceModel.getDeviceRuntimeData().isSyncDateTime());
    parameter.setValue(this.simpleRawValues.getCurrentDate());
    return parameter;
  }

  @Annotations.ParameterGetter(EnumParameters.CURRENT_TIME)
  public final IPrimitiveParameterValue getCurrentTime(final IPrimitiveParameterValue parameter) {
    parameter.setReadOnly(this.deviceModel.getDeviceRuntimeData().isSyncDateTime());
    parameter.setValue(this.simpleRawValues.getCurrentTime());
    return parameter;
  }

  @Annotations.ParameterGetter(EnumParameters.HISTORY)
  public final IPrimitiveParameterValue getHistory(final IPrimitiveParameterValue parameter) {
    // Stays false when the option is hidden, so the parameter gets a value on both branches.
    boolean activated = false;
    final Integer deviceRadioModuleType = this.deviceModel.getDeviceRuntimeData().getDeviceRadioModuleType();
    final Integer deviceFirmwareVersionMain = this.deviceModel.getDeviceRuntimeData().getDeviceFirmwareVersionMain();
    // Radio module types 0x80 and 0x81 with main firmware below 19 hide the option and make it
    // read-only; the firmware is compared only when one of those two types matches. Example: type
    // 0x81 with firmware 18 is hidden with value false, while firmware 19 or any other type shows
    // it with the TypeD bit of the history options register.
    if ((deviceRadioModuleType == 0x80 || deviceRadioModuleType == 0x81) && deviceFirmwareVersionMain < 19) {
      parameter.setReadOnly(true);
      parameter.setVisible(false);
    } else {
      parameter.setReadOnly(false);
      parameter.setVisible(true);
      activated = this.ramData.getOptionsHistory().getTypeD();
    }

    parameter.setValue(activated);

    return parameter;
  }

  @Annotations.ParameterGetter(EnumParameters.LEAK_DURATION)
  public final IPrimitiveParameterValue getLeakDuration(final IPrimitiveParameterValue parameter) {
    if (this.vtCalculator.isVolumeMeasurement()) {
      parameter.setActive(true);
      parameter.setValue(this.simpleRawValues.getLeakDuration());
    } else {
      parameter.setActive(false);
    }
    return parameter;
  }

  @Annotations.ParameterGetter(EnumParameters.LEAK_RATE)
  public final IPrimitiveParameterValue getLeakRate(final IPrimitiveParameterValue parameter) {
    if (this.vtCalculator.isVolumeMeasurement()) {
      parameter.setActive(true);
      parameter.setValue(this.simpleRawValues.getLeakRate());
    } else {
      parameter.setActive(false);
    }
    return parameter;
  }

  // ////////////////////////////////////////////////////////
  //                     DATA LOGGING
  // ////////////////////////////////////////////////////////

  @Annotations.ParameterGetter(EnumParameters.DATALOGGING_PERIOD)
  public final ISingleSelectionParameterValue<SelectableTimeInterval<Integer>> getLoggingPeriod(// @formatter:off
      final ISingleSelectionParameterValue<SelectableTimeInterval<Integer>> parameter) { // @formatter:on

    // Fixed choices, appended in this order to whatever the parameter's possible-values list
    // already holds.
    final List<SelectableTimeInterval<Integer>> possibleValues = new ArrayList<>();
    possibleValues.add(INTERVAL_0_MINUTES);
    possibleValues.add(INTERVAL_5_MINUTES);
    possibleValues.add(INTERVAL_10_MINUTES);
    possibleValues.add(INTERVAL_15_MINUTES);
    possibleValues.add(INTERVAL_20_MINUTES);
    possibleValues.add(INTERVAL_25_MINUTES);
    possibleValues.add(INTERVAL_30_MINUTES);
    possibleValues.add(INTERVAL_35_MINUTES);
    possibleValues.add(INTERVAL_40_MINUTES);
    parameter.getPossibleValues().addAll(possibleValues);

    // Reads the period register as a TypeC number and treats it as minutes.
    final int intervalInMinutes = this.ramData.getDataloggingPeriod().getTypeC(false).intValue();

    SelectableTimeInterval<Integer> currentSelection = null;
    // Searches the whole possible-values list, including entries present before this call, and
    // takes the first whose byte value equals the register value.
    for (final SelectableTimeInterval<Integer> possibleValue : parameter.getPossibleValues()) {

      if (possibleValue.getByteValue() == intervalInMinutes) {
        currentSelection = possibleValue;
        break;
      }
    }

    if (currentSelection == null) {

      // A register value with no matching choice but within 0..40, such as 12, gets an extra
      // 12-minute entry added to the list and selected. Anything outside that range, such as 45 or
      // a negative number, throws ParameterUnknownValueException before any selection is set.
      if (0 <= intervalInMinutes && intervalInMinutes <= 40) {
        currentSelection = new SelectableTimeInterval<>(intervalInMinutes, Units.MINUTE, intervalInMinutes);
        parameter.getPossibleValues().add(currentSelection);

      } else {
        throw new ParameterUnknownValueException(intervalInMinutes);
      }

    }
    parameter.setSelection(currentSelection);

    return parameter;
  }

  // ////////////////////////////////////////////////////////
  //                   Actual value
  // ////////////////////////////////////////////////////////

  @Annotations.ParameterGetter(EnumParameters.METER_COUNT)
  public final IPrimitiveParameterValue getMeterCount(final IPrimitiveParameterValue parameter) {

    // Always marked valid. The unit comes from the VIF register via the calculator, while the
    // number itself is built by SimpleRawValues.getMeterCount, which also uses the VIF unless the
    // advanced UI is on.
    parameter.setValid(true);
    parameter.setValue(this.simpleRawValues.getMeterCount());
    parameter.setUnit(this.vtCalculator.getUnit(this.ramData.getVIF(), false));

    return parameter;
  }

  @Annotations.ParameterGetter(EnumParameters.OVERFLOW_DURATION)
  public final IPrimitiveParameterValue getOverflowDuration(final IPrimitiveParameterValue parameter) {
    if (this.vtCalculator.isVolumeMeasurement()) {
      parameter.setActive(true);
      parameter.setValue(this.simpleRawValues.getOverflowDuration());
    } else {
      parameter.setActive(false);
    }
    return parameter;
  }

  @Annotations.ParameterGetter(EnumParameters.UNDERFLOW_DURATION)
  public final IPrimitiveParameterValue getUnderflowDuration(final IPrimitiveParameterValue parameter) {
    if (this.vtCalculator.isVolumeMeasurement()) {
      parameter.setActive(true);
      parameter.setValue(this.simpleRawValues.getUnderflowDuration());
    } else {
      parameter.setActive(false);
    }
    return parameter;
  }
}
