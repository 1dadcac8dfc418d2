/*
 * Offers the max value reset interval as a single selection of time intervals, backed by one QMIN
 * period byte in RAM. The constructor builds a fixed table: byte 0 is a named SYNC/PERIODICAL/LOG
 * entry, byte 1 is one day, bytes 7 to 28 are one to four weeks, and bytes 30, 60 and 90 are one
 * to three months. When the low five bits of the flLogMode type C value equal 0x07, getValue
 * offers the list without byte 0, and setRawValue writes the one-day entry in place of 0. Reading
 * a byte that is not in the table throws.
 */
package com.evnevan.device.module.common.hydrus;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;
import com.evnevan.device.module.common.types.SelectableTimeInterval;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.measure.Unit;
import javax.measure.quantity.Time;

import tec.uom.se.unit.Units;

/**
 * Abstracts handling of max value reset intervals for different hydrus types
 */
public abstract class AbstractContextMaxValueResetIntervall<E extends IEnumParameters> {

    /**
     * RAM key of the byte that holds the selected interval.
     */
    private final E qminPeriod;

    /**
     * RAM key whose type C value decides, through its low five bits, which list is offered.
     */
    private final E flLogMode;

    /**
     * values have a byte value.
     */
    private final Map<Integer, SelectableTimeInterval<Integer>> possibleValuesMap;

    /**
     * Both lists keep the order in which entries were added; possibleValuesListNoSync lacks only
     * the byte 0 entry.
     */
    private final List<SelectableTimeInterval<Integer>> possibleValuesListAll;
    private final List<SelectableTimeInterval<Integer>> possibleValuesListNoSync;

    // byte value of this timeintervals is the QMIN PERIOD
    private void addToCollections(final int value, final Unit<Time> unit, final int byteValue) {

        // The same instance goes into all three collections, so getRawValue returns an object that
        // is also in the possible values.
        final SelectableTimeInterval<Integer> toAdd = new SelectableTimeInterval<Integer>(Integer.valueOf(value), unit,
            Integer.valueOf(byteValue));
        this.possibleValuesListAll.add(toAdd);
        this.possibleValuesListNoSync.add(toAdd);
        this.possibleValuesMap.put(Integer.valueOf(byteValue), toAdd);
    }

    private void addToCollections(final int byteValue, final String... name) {

        // Named entry with no unit; here it is only used for byte 0.
        final SelectableTimeInterval<Integer> toAdd = new SelectableTimeInterval<Integer>(Integer.valueOf(byteValue),
            name);
        this.possibleValuesListAll.add(toAdd);
        this.possibleValuesListNoSync.add(toAdd);
        this.possibleValuesMap.put(Integer.valueOf(byteValue), toAdd);
    }

    public AbstractContextMaxValueResetIntervall(final E qminPeriod, final E flLogMode) {
        super();
        this.qminPeriod = qminPeriod;
        this.flLogMode = flLogMode;
        this.possibleValuesMap = new HashMap<Integer, SelectableTimeInterval<Integer>>();
        this.possibleValuesListAll = new ArrayList<SelectableTimeInterval<Integer>>();
        this.possibleValuesListNoSync = new ArrayList<SelectableTimeInterval<Integer>>();

        // Added first on purpose: remove(0) below and get(1) in setRawValue both rely on this
        // order.
        addToCollections(0, "SYNC", "PERIODICAL", "LOG");

        // in logbook mode a value of 0 is replaced by this 1 day entry when written (see setRawValue)
        addToCollections(1, Units.DAY, 1);

        addToCollections(1, Units.WEEK, 7);
        addToCollections(2, Units.WEEK, 14);
        addToCollections(3, Units.WEEK, 21);
        addToCollections(4, Units.WEEK, 28);

        addToCollections(1, AdvUnits.MONTH, 30);
        addToCollections(2, AdvUnits.MONTH, 60);
        addToCollections(3, AdvUnits.MONTH, 90);

        // Index 0 is the byte 0 entry, so only the no-sync list loses it.
        this.possibleValuesListNoSync.remove(0);
    }

    public abstract IGenericRamData<E> getRamData();

    public SelectableTimeInterval<Integer> getRawValue() throws ParameterUnknownValueException {

        // The byte read from RAM is looked up directly in the map.
        final int byteValue = getRamData().getRamVariableValue(qminPeriod).getTypeC(false).intValue();
        final SelectableTimeInterval<Integer> upd = this.possibleValuesMap.get(Integer.valueOf(byteValue));

        // Any byte outside the table, for example 5, has no entry and ends with VALUE_EMPTY.
        if (upd == null) {
            throw new ParameterUnknownValueException(EnumParameterErrorMessage.VALUE_EMPTY);
        }
        return upd;
    }

    public ISingleSelectionParameterValue<SelectableTimeInterval<Integer>> getValue(
        final ISingleSelectionParameterValue<SelectableTimeInterval<Integer>> valueContainer) {
        valueContainer.setValid(true);
        valueContainer.setActive(true);
        valueContainer.getPossibleValues().clear();
        // Example: a type C value of 0x27 masked with 0x1F gives 0x07, so the list without byte 0
        // is offered.
        if ((getRamData().getRamVariableValue(flLogMode).getTypeC().intValue() & 0x1F) != 0x07) {
            valueContainer.getPossibleValues().addAll(this.possibleValuesListAll);
        } else {
            valueContainer.getPossibleValues().addAll(this.possibleValuesListNoSync);
        }
        // Any exception from getRawValue propagates out of getValue.
        valueContainer.setSelection(getRawValue());
        return valueContainer;
    }

    public void setRawValue(final SelectableTimeInterval<Integer> value) {

        SelectableTimeInterval<Integer> toSet;

        if ((getRamData().getRamVariableValue(flLogMode).getTypeC().intValue() & 0x1F) == 0x07
            && value.getByteValue().intValue() == 0) {
            // Index 1 is the one-day entry with byte value 1, so 0 becomes 1 in this mode.
            toSet = this.possibleValuesListAll.get(1);
        } else {
            toSet = value;
        }

        // Writes the chosen byte value as a one-element HexString.
        getRamData().setRamVariableValue(qminPeriod, new HexString(new int[]{ toSet.getByteValue() }));
    }
}
