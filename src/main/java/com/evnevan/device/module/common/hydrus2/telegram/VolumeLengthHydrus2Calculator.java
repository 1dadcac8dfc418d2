/*
 * Computes a volume record length as the DIF length from the block's subunit, tariff and storage
 * id plus a unit length; the class is left open so a subclass can add to this result.
 */
package com.evnevan.device.module.common.hydrus2.telegram;

import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;
import com.evnevan.device.module.common.IDataInformationBlock;
import com.evnevan.device.module.common.sharky.telegram.AbstractLengthCalculator;

import javax.measure.Unit;

import lombok.RequiredArgsConstructor;

import tec.uom.se.unit.MetricPrefix;
import tec.uom.se.unit.Units;

@RequiredArgsConstructor
public class VolumeLengthHydrus2Calculator<E extends IEnumParameters> extends AbstractLengthCalculator<E> {

    private final Unit<?> unit;

    @Override
    public int calculate(final IGenericRamData<E> genericRamData, final IDataInformationBlock dib) {
        final int difLength = calculateDif(dib.getSubUnit(), dib.getTariff(), dib.getStorageId());
        final int unitLength;
        // Cubic feet 3, imperial gallon 7, US gallon 2, cubic metre and kilolitre 1; each is one
        // less than the compact profile calculator's unit length.
        if (unit.equals(AdvUnits.CUBIC_FEET)) {
            unitLength = 3;
        } else if (unit.equals(AdvUnits.IMP_GALLON)) {
            unitLength = 7;
        } else if (unit.equals(AdvUnits.US_GALLON)) {
            unitLength = 2;
        } else if (unit.equals(Units.CUBIC_METRE) || unit.equals(MetricPrefix.KILO(Units.LITRE))) {
            unitLength = 1;
        } else {
            throw new ParameterUnknownValueException(unit);
        }

        // Example: a DIF length of 1 with cubic metres gives 1 + 1 = 2.
        return difLength + unitLength;
    }
}
