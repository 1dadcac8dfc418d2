/*
 * Computes the byte length of a power data record as the DIF length, plus a unit length, plus 4
 * value bytes. It uses the current selection of the power unit parameter given at construction.
 */
package com.evnevan.device.module.common.sharky.telegram;

import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;
import com.evnevan.device.module.common.IDataInformationBlock;
import com.evnevan.device.module.common.types.SelectableDimensionUnit;

import lombok.RequiredArgsConstructor;

import tec.uom.se.unit.MetricPrefix;
import tec.uom.se.unit.Units;

@RequiredArgsConstructor
public final class PowerLengthCalculator<E extends IEnumParameters> extends AbstractLengthCalculator<E> {

    private final ISingleSelectionParameterValue<SelectableDimensionUnit> powerUnitParameter;

    private static final int VALUE_LENGTH = 0x04;

    @Override
    public int calculate(IGenericRamData<E> telegramData, IDataInformationBlock telegramContent) {

        int length = AbstractLengthCalculator.calculateDif(telegramContent.getSubUnit(), telegramContent.getTariff(),
            telegramContent.getStorageId());

        int powerUnitLength = 0;

        final SelectableDimensionUnit unit = powerUnitParameter.getSelection();

        // MBtu/h needs a 3-byte unit and kW a 1-byte one. Any other unit throws, so with DIF
        // length d the result is d + 7 or d + 5.
        if (unit.getUnit().equals(MetricPrefix.MEGA(AdvUnits.BTU.divide(Units.HOUR)))) {
            powerUnitLength = 0x03;
        } else if (unit.getUnit().equals(MetricPrefix.KILO(Units.WATT))) {
            powerUnitLength = 0x01;
        } else {
            throw new ParameterUnknownValueException(unit);
        }

        length = length + powerUnitLength + VALUE_LENGTH;
        return length;
    }
}
