/*
 * Computes the length of a pulse input record by passing the work to another calculator, chosen by
 * what the selected pulse unit measures. Through match it limits itself to one sub unit. The pulse
 * parameter also serves as the delegate's unit parameter, so the delegate sizes the record from
 * the pulse input's own unit.
 */
package com.evnevan.device.module.common.sharky.telegram;

import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.evnevan.device.module.common.IDataInformationBlock;
import com.evnevan.device.module.common.types.SelectableDimensionUnit;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class PulseInputLengthCalculator<E extends IEnumParameters> extends AbstractLengthCalculator<E> {

    private final ISingleSelectionParameterValue<SelectableDimensionUnit> pulseParameter;
    private final int subUnit;

    @Override
    public int calculate(IGenericRamData<E> telegramData, IDataInformationBlock telegramContent) {
        // A new delegate is built on each call. Energy and volume use the pulse parameter as their
        // unit parameter, a cumulation counter uses the unitless layout, and any other description
        // throws.
        if (pulseParameter.isActive()) {
            final SemanticValueMBus.EnumDescription description = pulseParameter.getSelection().getMbusDataBlock().getDescription();

            final AbstractLengthCalculator calculator;

            switch (description) {
                case ENERGY:
                    calculator = new EnergyLengthCalculator<>(pulseParameter);
                    break;
                case VOLUME:
                    calculator = new VolumeLengthCalculator<>(pulseParameter);
                    break;
                case CUMULATION_COUNTER:
                    calculator = new NoUnitLengthCalculator<>();
                    break;
                default:
                    throw new ParameterUnknownValueException("No calculator found: ", description);
            }
            return calculator.calculate(telegramData, telegramContent);
        } else {
            // An inactive input has a fixed length: 9 when the default parameter's name contains
            // the character 1, and 10 otherwise.
            if (pulseParameter.getDefaultParameter().getName().contains("1")) {
                return 9;
            }
            return 10;
        }
    }

    @Override
    public boolean match(CommunicationTelegramContentsEnumeration telegramContent) {
        // The sub-unit check lets one calculator per pulse input share the list passed to
        // getDataRecordsLength without taking the other input's contents.
        return super.match(telegramContent) && (subUnit == telegramContent.getSubUnit());
    }
}
