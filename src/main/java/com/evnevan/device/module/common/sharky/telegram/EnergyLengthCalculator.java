/*
 * Computes the byte length of an energy data record. The result is the DIF length from sub unit,
 * tariff and storage id, plus a VIF length chosen by the selected energy display unit, plus 4
 * value bytes. The display parameter is given at construction and read on each call, so the length
 * follows its current selection.
 */
package com.evnevan.device.module.common.sharky.telegram;

import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.evnevan.device.module.common.IDataInformationBlock;
import com.evnevan.device.module.common.sharky.EnumDisplayUnitKommaEnergy;
import com.evnevan.device.module.common.types.SelectableDimensionUnit;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class EnergyLengthCalculator<E extends IEnumParameters> extends AbstractLengthCalculator<E> {

    private final ISingleSelectionParameterValue<SelectableDimensionUnit> energyDisplayParameter;

    private static final int VALUE_LENGTH = 0x04;

    /**
     * The unit is first mapped to its display enum. The coarser steps of GJ and MWh, along with
     * MBtu and most Gcal steps, need 2 bytes and GCAL_1 needs 3. kWh and the finer GJ and MWh
     * steps need 1, and any other display value throws.
     */
    private static int calculateVifLength(SelectableDimensionUnit energyDisplayParameterValue) {

        EnumDisplayUnitKommaEnergy energyDisplay  = EnumDisplayUnitKommaEnergy.searchByDimension(energyDisplayParameterValue);

        int energyVifLength = 0;
        switch (energyDisplay) {
            case KWH_1:
            case KWH_01:

            case GJ_001:
            case GJ_0001:

            case MWH_0001:
            case MWH_001:
                energyVifLength = 1;
                break;
            case MBTU_0001:
            case MBTU_001:
            case MBTU_01:
            case MBTU_1:
            case GCAL_0001:
            case GCAL_001:
            case GCAL_01:

            case GJ_1:
            case GJ_01:

            case MWH_1:
            case MWH_01:
                energyVifLength = 2;
                break;
            case GCAL_1:
                energyVifLength = 3;
                break;
            default:
                throw new ParameterUnknownValueException("Energy: ", energyDisplay);
        }
        return energyVifLength;
    }

    @Override
    public int calculate(IGenericRamData<E> telegramData, IDataInformationBlock telegramContent) {

        int length = AbstractLengthCalculator.calculateDif(telegramContent.getSubUnit(), telegramContent.getTariff(),
            telegramContent.getStorageId());

        final SelectableDimensionUnit energyDisplayParameterValue = energyDisplayParameter.getSelection();

        final int energyVifLength = calculateVifLength(energyDisplayParameterValue);

        // For example, a DIF length d with GCAL_1 gives d + 3 + 4 = d + 7, and with KWH_1 gives d
        // + 5.
        length = length + energyVifLength + VALUE_LENGTH;
        return length;
    }
}
