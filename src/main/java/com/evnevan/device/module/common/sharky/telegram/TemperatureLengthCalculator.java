/*
 * Works out the length of a temperature record as the DIF part from calculateDif (sub-unit,
 * tariff, storage id), plus a unit part that depends on the selected temperature unit, plus a
 * fixed value part. Celsius adds 1 and Fahrenheit adds 2. Any other unit throws
 * ParameterUnknownValueException.
 */
package com.evnevan.device.module.common.sharky.telegram;

import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;
import com.evnevan.device.module.common.IDataInformationBlock;
import com.evnevan.device.module.common.types.SelectableDimensionUnit;

import lombok.AllArgsConstructor;

import tec.uom.se.unit.Units;

@AllArgsConstructor
public final class TemperatureLengthCalculator<E extends IEnumParameters> extends AbstractLengthCalculator<E> {
    /**
     * The fixed value part, added to every result.
     */
    private static final int VALUE_LENGTH = 2;

    private final ISingleSelectionParameterValue<SelectableDimensionUnit> temperatureUnitParameter;

    @Override
    public final int calculate(IGenericRamData<E> ramData, IDataInformationBlock information) {
        int dif = calculateDif(information.getSubUnit(), information.getTariff(), information.getStorageId());
        SelectableDimensionUnit temperatureSelectableDimensionUnit = temperatureUnitParameter.getSelection();
        int unitLength;
        if (temperatureSelectableDimensionUnit.getUnit().equals(Units.CELSIUS)) {
            unitLength = 1;
        } else if (temperatureSelectableDimensionUnit.getUnit().equals(AdvUnits.FAHRENHEIT)) {
            unitLength = 2;
        } else {
            // Any unit other than these two, for example Kelvin, is rejected instead of getting a
            // default length.
            throw new ParameterUnknownValueException(temperatureSelectableDimensionUnit);
        }
        // Example: if calculateDif returns 1, Celsius gives 1 + 1 + 2 = 4 and Fahrenheit gives 1 +
        // 2 + 2 = 5.
        return dif + unitLength + VALUE_LENGTH;
    }
}
