/*
 * Works out a temperature field length: the DIF part from calculateDif for the DIB's sub-unit,
 * tariff and storage id, plus 1 for Celsius or 2 for Fahrenheit. Units are matched with equals, so
 * any other temperature unit, including kelvin, throws an unknown-value error.
 */
package com.evnevan.device.module.common.sharky.telegram;

import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;
import com.evnevan.device.module.common.IDataInformationBlock;

import javax.measure.Unit;

import tec.uom.se.unit.Units;

/**
 * {@link AbstractLengthCalculator} that calculate the Temperatur length for shark communication protcoll
 * @param <E>
 */
public final class TemperaturLengthHydrus2Calculator<E extends IEnumParameters> extends AbstractLengthCalculator<E> {
    private final Unit<?> unit;

    public TemperaturLengthHydrus2Calculator(final Unit<?> unit) {
        this.unit = unit;
    }

    @Override
    public final int calculate(final IGenericRamData<E> ramData, final IDataInformationBlock dib) {
        final int sum = calculateDif(dib.getSubUnit(), dib.getTariff(), dib.getStorageId());

        final int temperaturLength;
        // For example, Celsius with a DIF sum of 3 returns 4.
        if (unit.equals(Units.CELSIUS)) {
            temperaturLength = 1;
        } else if (unit.equals(AdvUnits.FAHRENHEIT)) {
            temperaturLength = 2;
        } else {
            throw new ParameterUnknownValueException(unit);
        }

        return sum + temperaturLength;
    }
}
