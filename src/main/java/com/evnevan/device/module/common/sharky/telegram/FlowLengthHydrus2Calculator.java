/*
 * Works out a telegram field length for a flow quantity from the unit given at construction. The
 * DIF-related part comes from calculateDif using the DIB's sub-unit, tariff and storage id, and a
 * fixed amount chosen by the flow unit is added to it.
 */
package com.evnevan.device.module.common.sharky.telegram;

import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;
import com.evnevan.device.module.common.IDataInformationBlock;

import javax.measure.Unit;

import tec.uom.se.unit.MetricPrefix;
import tec.uom.se.unit.Units;

/**
 * {@link AbstractLengthCalculator} that calculate the flow length for shark communication protcoll
 * @param <E>
 */
public final class FlowLengthHydrus2Calculator<E extends IEnumParameters> extends AbstractLengthCalculator<E> {
    /**
     * Compared with equals to exact unit objects, so a unit that differs in its time base or
     * prefix from those listed matches nothing and throws.
     */
    private final Unit<?> unit;

    public FlowLengthHydrus2Calculator(final Unit<?> unit) {
        this.unit = unit;
    }

    @Override
    public final int calculate(final IGenericRamData<E> ramData, final IDataInformationBlock dib) {
        final int sum = calculateDif(dib.getSubUnit(), dib.getTariff(), dib.getStorageId());

        final int flowLength;
        // Cubic feet and US gallons per second, minute or hour add 4, imperial gallons add 8, and
        // cubic metres or kilolitres add 1. For example, m³/h with a DIF sum of 2 returns 3.
        if (unit.equals(AdvUnits.CUBIC_FEET.divide(Units.SECOND)) || unit.equals(AdvUnits.CUBIC_FEET.divide(Units.MINUTE))
                || unit.equals(AdvUnits.CUBIC_FEET.divide(Units.HOUR))) {
            flowLength = 4;
        } else if (unit.equals(AdvUnits.IMP_GALLON.divide(Units.SECOND)) || unit.equals(AdvUnits.IMP_GALLON.divide(Units.MINUTE))
                || unit.equals(AdvUnits.IMP_GALLON.divide(Units.HOUR))) {
            flowLength = 8;
        } else if (unit.equals(AdvUnits.US_GALLON.divide(Units.SECOND)) || unit.equals(AdvUnits.US_GALLON.divide(Units.MINUTE))
                || unit.equals(AdvUnits.US_GALLON.divide(Units.HOUR))) {
            flowLength = 4;
        } else if (unit.equals(Units.CUBIC_METRE.divide(Units.SECOND)) || unit.equals(Units.CUBIC_METRE.divide(Units.MINUTE))
                || unit.equals(Units.CUBIC_METRE.divide(Units.HOUR)) || unit.equals(MetricPrefix.KILO(Units.LITRE).divide(Units.SECOND))
                || unit.equals(MetricPrefix.KILO(Units.LITRE).divide(Units.MINUTE)) || unit.equals(MetricPrefix.KILO(Units.LITRE).divide(Units.HOUR))) {
            flowLength = 1;
        } else {
            // Any other flow unit stops the calculation with an unknown-value error instead of
            // guessing a length.
            throw new ParameterUnknownValueException(unit);
        }

        return sum + flowLength;
    }
}
