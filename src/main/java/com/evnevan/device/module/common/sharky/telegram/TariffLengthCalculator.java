/*
 * Works out the length of a tariff data record by passing the work to another calculator chosen by
 * the selected tariff mode. Energy modes go to EnergyLengthCalculator with the energy unit
 * parameter, and volume modes go to VolumeLengthCalculator with the volume unit parameter. The
 * time mode gives a fixed 8, and any other mode throws ParameterUnknownValueException. match
 * narrows the inherited matching to enumerations whose tariff equals the configured one.
 */
package com.evnevan.device.module.common.sharky.telegram;

import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.evnevan.device.module.common.IDataInformationBlock;
import com.evnevan.device.module.common.sharky.SharkySelectableDataRecordsList;
import com.evnevan.device.module.common.types.SelectableDataRecord;
import com.evnevan.device.module.common.types.SelectableDataRecordsList;
import com.evnevan.device.module.common.types.SelectableDimensionUnit;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public final class TariffLengthCalculator<E extends IEnumParameters> extends AbstractLengthCalculator<E> {
    /**
     * The selection is read on each calculate call, so a changed selection takes effect on the
     * next calculation without rebuilding this object.
     */
    private final ISingleSelectionParameterValue<SelectableDataRecord> tariffModeParameter;
    private final ISingleSelectionParameterValue<SelectableDimensionUnit> energyParameter;
    private final ISingleSelectionParameterValue<SelectableDimensionUnit> volumeParameter;
    /**
     * The tariff number this instance answers for; match compares it against the enumeration's
     * tariff.
     */
    private final int tariff;

    @Override
    public final int calculate(IGenericRamData<E> ramData, IDataInformationBlock information) {
        SelectableDataRecord tariffMode = tariffModeParameter.getSelection();
        // The eight quadrant-based energy records all take their length from the energy unit
        // selection, so they share one branch.
        if (tariffMode.equalsAny(SharkySelectableDataRecordsList.ENERGY_QUADRANT_1, SharkySelectableDataRecordsList.ENERGY_QUADRANT_2, SharkySelectableDataRecordsList.ENERGY_QUADRANT_3,
                SharkySelectableDataRecordsList.ENERGY_QUADRANT_4, SharkySelectableDataRecordsList.ENERGY_FORWARD_QUADRANT_1, SharkySelectableDataRecordsList.ENERGY_FORWARD_QUADRANT_4,
                SharkySelectableDataRecordsList.ENERGY_REVERSE_QUADRANT_1, SharkySelectableDataRecordsList.ENERGY_REVERSE_QUADRANT_4))
            return new EnergyLengthCalculator<E>(energyParameter).calculate(ramData, information);
        else if (tariffMode.equalsAny(SelectableDataRecordsList.VOLUME_FORWARD, SelectableDataRecordsList.VOLUME_REVERSE))
            return new VolumeLengthCalculator<E>(volumeParameter).calculate(ramData, information);
        else if (tariffMode.equals(SelectableDataRecordsList.TIME)) {
            // A fixed result: no DIF or unit part is computed for this mode.
            return 8;
        } else {
            // An unlisted mode fails here instead of returning a guessed length.
            throw new ParameterUnknownValueException("Calculation error: ", tariffMode);
        }
    }

    @Override
    public final boolean match(CommunicationTelegramContentsEnumeration enumeration) {
        // Both conditions must hold, and the inherited check runs first, so the tariff comparison
        // is skipped when it already fails.
        return super.match(enumeration) && this.tariff == enumeration.getTariff();
    }
}
