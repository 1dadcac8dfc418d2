/*
 * Exposes the device's RAM settings as typed parameter values, filling in a framework-supplied
 * value object for each EnumParameters entry. Each getter reads the converted raw value from the
 * injected SimpleRawValues. It also sets flags on that object: read-only for the clock, active or
 * inactive for the leak and flow alarms, and valid plus a unit for the meter count. Several
 * getters share one condition: the alarm-related ones only report a value while the VT calculator
 * is in volume measurement. The logging-period getter builds its selection list from the shared
 * interval constants and picks the entry that matches the stored period.
 */
package com.evnevan.device.module.izar.rc.pulse.g4;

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

    public static final SelectableTimeInterval<Integer> INTERVAL_OFF;
    public static final SelectableTimeInterval<Integer> INTERVAL_5_MINUTES;
    public static final SelectableTimeInterval<Integer> INTERVAL_10_MINUTES;
    public static final SelectableTimeInterval<Integer> INTERVAL_15_MINUTES;
    public static final SelectableTimeInterval<Integer> INTERVAL_20_MINUTES;
    public static final SelectableTimeInterval<Integer> INTERVAL_25_MINUTES;
    public static final SelectableTimeInterval<Integer> INTERVAL_30_MINUTES;
    public static final SelectableTimeInterval<Integer> INTERVAL_35_MINUTES;
    public static final SelectableTimeInterval<Integer> INTERVAL_40_MINUTES;

    static {
        // These constants are assigned in a different order than the list built in
        // getLoggingPeriod; that list alone sets the order of the offered choices. For each timed
        // interval the third argument repeats the minute count, and getLoggingPeriod compares that
        // value with the raw logging period.
        INTERVAL_10_MINUTES = new SelectableTimeInterval<Integer>(10, Units.MINUTE, 10);
        INTERVAL_15_MINUTES = new SelectableTimeInterval<Integer>(15, Units.MINUTE, 15);
        INTERVAL_20_MINUTES = new SelectableTimeInterval<Integer>(20, Units.MINUTE, 20);
        INTERVAL_25_MINUTES = new SelectableTimeInterval<Integer>(25, Units.MINUTE, 25);
        INTERVAL_30_MINUTES = new SelectableTimeInterval<Integer>(30, Units.MINUTE, 30);
        INTERVAL_35_MINUTES = new SelectableTimeInterval<Integer>(35, Units.MINUTE, 35);
        INTERVAL_40_MINUTES = new SelectableTimeInterval<Integer>(40, Units.MINUTE, 40);
        INTERVAL_5_MINUTES = new SelectableTimeInterval<Integer>(5, Units.MINUTE, 5);
        // OFF uses a separate constructor with a label instead of a unit and carries 0 as its
        // first argument.
        INTERVAL_OFF = new SelectableTimeInterval<Integer>(0, "OFF");
    }

    /**
     * These fields are not set anywhere shown here and carry the injection annotation, so every
     * getter depends on them being filled before it is called.
     */
    @Annotations.DeviceInject
    private IDeviceModel deviceModel;
    @Annotations.DeviceInject
    private IRamData ramData;
    @Annotations.DeviceInject
    private SimpleRawValues simpleRawValues;
    @Annotations.DeviceInject
    private VtCalculator<EnumRamVariables> vtCalculator;

    @Annotations.ParameterGetter(EnumParameters.CURRENT_TIME)
    public final IPrimitiveParameterValue getCurrentTime(IPrimitiveParameterValue bv) {
        // The time cannot be edited while the runtime data reports date and time synchronisation.
        // The date getter below applies the same rule.
        bv.setReadOnly(deviceModel.getDeviceRuntimeData().isSyncDateTime());
        bv.setValue(simpleRawValues.getCurrentTime());
        return bv;
    }

    @Annotations.ParameterGetter(EnumParameters.CURRENT_DATE)
    public final IPrimitiveParameterValue getCurrentDate(IPrimitiveParameterValue bv) {
        bv.setReadOnly(deviceModel.getDeviceRuntimeData().isSyncDateTime());
        bv.setValue(simpleRawValues.getCurrentDate());
        return bv;
    }

    @Annotations.ParameterGetter(EnumParameters.LEAK_RATE)
    public final IPrimitiveParameterValue getLeakRate(IPrimitiveParameterValue bv) {

        // Outside volume measurement the parameter is marked inactive and no value is written, so
        // the object keeps whatever value it held before. The five getters that follow use the
        // same pattern.
        if (vtCalculator.isVolumeMeasurement()) {
            bv.setActive(true);
            bv.setValue(simpleRawValues.getLeakRate());
        } else {
            bv.setActive(false);
        }
        return bv;
    }

    @Annotations.ParameterGetter(EnumParameters.LEAK_DURATION)
    public final IPrimitiveParameterValue getLeakDuration(IPrimitiveParameterValue bv) {

        if (vtCalculator.isVolumeMeasurement()) {
            bv.setActive(true);
            bv.setValue(simpleRawValues.getLeakDuration());
        } else {
            bv.setActive(false);
        }
        return bv;
    }

    @Annotations.ParameterGetter(EnumParameters.METER_COUNT)
    public final IPrimitiveParameterValue getMeterCount(IPrimitiveParameterValue bv) {

        // Always marked valid, with no volume-measurement condition. The unit is taken from the
        // same pulse-weight VIF byte that SimpleRawValues.getMeterCount uses to build the number.
        bv.setValid(true);
        bv.setValue(simpleRawValues.getMeterCount());
        bv.setUnit(vtCalculator.getUnit(ramData.getPulseWeightVIF(), false));
        return bv;
    }

    @Annotations.ParameterGetter(EnumParameters.BLOCKED_DURATION)
    public final IPrimitiveParameterValue getBlockedDuration(IPrimitiveParameterValue bv) {

        if (vtCalculator.isVolumeMeasurement()) {
            bv.setActive(true);
            bv.setValue(simpleRawValues.getBlockedDuration());
        } else {
            bv.setActive(false);
        }
        return bv;
    }

    @Annotations.ParameterGetter(EnumParameters.UNDERFLOW_DURATION)
    public final IPrimitiveParameterValue getUnderflowDuration(IPrimitiveParameterValue bv) {

        if (vtCalculator.isVolumeMeasurement()) {
            bv.setActive(true);
            bv.setValue(simpleRawValues.getUnderflowDuration());
        } else {
            bv.setActive(false);
        }
        return bv;
    }

    @Annotations.ParameterGetter(EnumParameters.OVERFLOW_DURATION)
    public final IPrimitiveParameterValue getOverflowDuration(IPrimitiveParameterValue bv) {

        if (vtCalculator.isVolumeMeasurement()) {
            bv.setActive(true);
            bv.setValue(simpleRawValues.getOverflowDuration());
        } else {
            bv.setActive(false);
        }
        return bv;
    }

    @Annotations.ParameterGetter(EnumParameters.ALARM_HOLD_TIME)
    public final IPrimitiveParameterValue getAlarmHoldTime(IPrimitiveParameterValue bv) {

        if (vtCalculator.isVolumeMeasurement()) {
            bv.setActive(true);
            bv.setValue(simpleRawValues.getAlarmHoldTime());
        } else {
            bv.setActive(false);
        }
        return bv;
    }

    @Annotations.ParameterGetter(EnumParameters.DATALOGGING_PERIOD)
    public final ISingleSelectionParameterValue<SelectableTimeInterval<Integer>> getLoggingPeriod(
            ISingleSelectionParameterValue<SelectableTimeInterval<Integer>> ssv) {
        // Nine fixed choices: OFF, then every 5 minutes from 5 to 40.
        List<SelectableTimeInterval<Integer>> possibleSelectionValues = new ArrayList<>();
        possibleSelectionValues.add(INTERVAL_OFF);
        possibleSelectionValues.add(INTERVAL_5_MINUTES);
        possibleSelectionValues.add(INTERVAL_10_MINUTES);
        possibleSelectionValues.add(INTERVAL_15_MINUTES);
        possibleSelectionValues.add(INTERVAL_20_MINUTES);
        possibleSelectionValues.add(INTERVAL_25_MINUTES);
        possibleSelectionValues.add(INTERVAL_30_MINUTES);
        possibleSelectionValues.add(INTERVAL_35_MINUTES);
        possibleSelectionValues.add(INTERVAL_40_MINUTES);
        // The choices are appended to the object's existing list rather than replacing it, and the
        // search below walks that whole list.
        ssv.getPossibleValues().addAll(possibleSelectionValues);

        int dataloggingPeriod = ramData.getDataloggingPeriod().getTypeC(false).intValue();
        SelectableTimeInterval<Integer> dataLoggingTimeInterval = null;

        // The first entry whose byte value equals the raw period wins. For example, a raw 15
        // selects INTERVAL_15_MINUTES.
        for (SelectableTimeInterval<Integer> time : ssv.getPossibleValues()) {
            if (time.getByteValue() == dataloggingPeriod) {
                dataLoggingTimeInterval = time;
                break;
            }
        }

        // periods not in the predefined list are accepted up to 40 minutes
        if (dataLoggingTimeInterval == null) {
            // A raw 12 matches no fixed entry, so a 12-minute interval is created and added, and
            // the user sees it as an extra choice. A raw 45 is outside 0..40 and throws
            // ParameterUnknownValueException, leaving no selection set.
            if (dataloggingPeriod >= 0 && dataloggingPeriod <= 40) {
                dataLoggingTimeInterval = new SelectableTimeInterval<Integer>(dataloggingPeriod, Units.MINUTE,
                        dataloggingPeriod);
                ssv.getPossibleValues().add(dataLoggingTimeInterval);
            } else {
                throw new ParameterUnknownValueException(dataloggingPeriod);
            }
        }

        // By this point dataLoggingTimeInterval is never null, because the branch above either
        // assigns it or throws.
        ssv.setSelection(dataLoggingTimeInterval);
        return ssv;

    }
}
