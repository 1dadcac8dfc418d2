/*
 * Works out the length of a time record, but only when the block passed in is a
 * CommunicationTelegramContentsEnumeration; any other block gives 0. The result is the DIF from
 * calculateDif plus a middle part plus 2. The middle part is 2 for error-time records; for other
 * records it is 2 when the device's main firmware version is at least 3, and 1 otherwise.
 */
package com.evnevan.device.module.common.sharky.telegram;

import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.evnevan.device.module.common.IDataInformationBlock;
import com.evnevan.device.module.common.types.SelectableDataRecordsList;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class TimeCalculator<E extends IEnumParameters> extends AbstractLengthCalculator<E> {
    /**
     * The lowest main firmware version at which records that are not error-time get a middle part
     * of 2.
     */
    private static final int FL2_FIRMWARE_MAIN = 3;

    private final IDeviceModel deviceModel;

    @Override
    public int calculate(IGenericRamData<E> ramData, IDataInformationBlock information) {
        int length = 0;

        // Other IDataInformationBlock types skip the whole computation and return the initial 0.
        if ((information instanceof CommunicationTelegramContentsEnumeration)) {
            CommunicationTelegramContentsEnumeration enumeration = (CommunicationTelegramContentsEnumeration) information;

            int dif = calculateDif(enumeration.getSubUnit(), enumeration.getTariff(), enumeration.getStorageId());

            String errorTime = SelectableDataRecordsList.ERRORTIME.getName();
            int diff;
            // A record counts as error time if its own name matches, or if its argument list
            // contains that name.
            if (enumeration.getDataRecord().getName().equals(errorTime) || enumeration.getDataRecord().getArgs().contains(errorTime)) {
                diff = 2;
            } else {
                if (deviceModel.getDeviceRuntimeData().getDeviceFirmwareVersionMain() >= FL2_FIRMWARE_MAIN) {
                    diff = 2;
                } else {
                    diff = 1;
                }
            }

            // Example: with a DIF of 1, a record that is not error time on main firmware 2 gives 1
            // + 1 + 2 = 4; on firmware 3 it gives 5.
            length = dif + diff + 2;
        }
        return length;
    }
}
