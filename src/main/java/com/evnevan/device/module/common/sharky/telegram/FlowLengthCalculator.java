/*
 * Computes the byte length of a flow data record as the DIF length, plus a unit length, plus 3
 * value bytes. It reads the current selection of the flow unit parameter on each call.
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

import tec.uom.se.unit.Units;

@RequiredArgsConstructor
public final class FlowLengthCalculator<E extends IEnumParameters> extends AbstractLengthCalculator<E> {

    private final ISingleSelectionParameterValue<SelectableDimensionUnit> flowUnitParameter;

    private static final int VALUE_LENGTH = 0x03;

    @Override
    public int calculate(IGenericRamData<E> messageGenericData, IDataInformationBlock telegramFormat) {

        int length = AbstractLengthCalculator.calculateDif(telegramFormat.getSubUnit(), telegramFormat.getTariff(),
            telegramFormat.getStorageId());

        // m³/h keeps the 1-byte unit and US gallons per minute needs 2. Any other unit throws, so
        // a DIF length d gives d + 4 or d + 5.
        int flowUnitLength = 0x01;

        final SelectableDimensionUnit unit = flowUnitParameter.getSelection();

        if (unit.getUnit().equals(AdvUnits.US_GALLON.divide(Units.MINUTE))) {
            flowUnitLength = 0x02;
        } else if (!unit.getUnit().equals(Units.CUBIC_METRE.divide(Units.HOUR))) {
            throw new ParameterUnknownValueException(unit);
        }

        length = length + flowUnitLength + VALUE_LENGTH;
        return length;
    }
}
