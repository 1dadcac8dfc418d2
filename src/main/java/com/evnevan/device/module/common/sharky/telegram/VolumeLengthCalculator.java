/*
 * Works out the length of a volume record as the DIF part from calculateDif (sub-unit, tariff,
 * storage id), plus a unit part from the selected volume unit, plus a fixed value part of 4. US
 * gallons add 2 and cubic metres add 1. Any other unit throws ParameterUnknownValueException.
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
public final class VolumeLengthCalculator<E extends IEnumParameters> extends AbstractLengthCalculator<E> {
    /**
     * The fixed value part, added to every result.
     */
    private static final int VALUE_LENGTH = 4;

    private final ISingleSelectionParameterValue<SelectableDimensionUnit> volumeUnitParameter;


    @Override
    public final int calculate(IGenericRamData<E> ramData, IDataInformationBlock information) {
        int dif = calculateDif(information.getSubUnit(), information.getTariff(), information.getStorageId());
        SelectableDimensionUnit volumeSelectableDimensionUnit = volumeUnitParameter.getSelection();
        int unitLength;
        if (volumeSelectableDimensionUnit.getUnit().equals(AdvUnits.US_GALLON)) {
            unitLength = 2;
        } else if (volumeSelectableDimensionUnit.getUnit().equals(Units.CUBIC_METRE)) {
            unitLength = 1;
        } else {
            // Units other than US gallons and cubic metres, such as litres, are rejected instead
            // of getting a default length.
            throw new ParameterUnknownValueException(volumeSelectableDimensionUnit);
        }
        // Example: with a DIF of 1, cubic metres give 1 + 1 + 4 = 6 and US gallons give 1 + 2 + 4
        // = 7.
        return dif + unitLength + VALUE_LENGTH;
    }
}
