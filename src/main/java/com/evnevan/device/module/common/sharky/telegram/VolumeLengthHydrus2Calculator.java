/*
 * Works out a volume field length: the DIF part from calculateDif for the DIB's sub-unit, tariff
 * and storage id, plus an amount chosen by the volume unit. The class and its calculate method are
 * not final, so a subclass can build on the result.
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
 * {@link AbstractLengthCalculator} that calculate the volumen length for shark communication protcoll
 * @param <E>
 */
public class VolumeLengthHydrus2Calculator<E extends IEnumParameters> extends AbstractLengthCalculator<E> {

    private final Unit<?> unit;

    public VolumeLengthHydrus2Calculator(final Unit<?> unit) {
        this.unit = unit;
    }

    @Override
    public int calculate(final IGenericRamData<E> ramData, final IDataInformationBlock dib) {
        final int sum = calculateDif(dib.getSubUnit(), dib.getTariff(), dib.getStorageId());

        final int volumenLength;
        // Cubic feet add 3, imperial gallons 7, US gallons 2, and cubic metres or kilolitres 1;
        // for example, US gallons with a DIF sum of 2 give 4.
        if (unit.equals(AdvUnits.CUBIC_FEET)) {
            volumenLength = 3;
        } else if (unit.equals(AdvUnits.IMP_GALLON)) {
            volumenLength = 7;
        } else if (unit.equals(AdvUnits.US_GALLON)) {
            volumenLength = 2;
        } else if (unit.equals(Units.CUBIC_METRE) || unit.equals(MetricPrefix.KILO(Units.LITRE))) {
            volumenLength = 1;
        } else {
            // A unit outside this list, such as plain litres, throws rather than giving a length.
            throw new ParameterUnknownValueException(unit);
        }

        return sum + volumenLength;
    }
}
