/*
 * Computes a variable record length from two RAM variables given at construction. The result is 7
 * when ramOWSNMPIDB is set and reads 1; otherwise, when ramOWSNPIDL is available, it is that
 * variable's value plus 3, so 5 gives 8.
 */
package com.evnevan.device.module.common.sharky.telegram;

import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.evnevan.device.module.common.IDataInformationBlock;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class OsnLengthCalculator<E extends IEnumParameters> extends AbstractLengthCalculator<E> {

    private final E ramOWSNPIDL;
    private final E ramOWSNMPIDB;

    @Override
    public int calculate(IGenericRamData<E> messageGenericData, IDataInformationBlock telegramFormat) {

        if ((ramOWSNMPIDB != null) && (messageGenericData.getRamVariableValue(ramOWSNMPIDB).getTypeC().intValue() == 1)) {
            return 7;
        } else if (messageGenericData.isAvailable(ramOWSNPIDL)) {
            return messageGenericData.getRamVariableValue(ramOWSNPIDL).getTypeC().intValue() + 3;
        }
        // A result of 0 makes getDataRecordsLength throw, so a missing variable is never counted
        // as an empty record.
        return 0;
    }
}
