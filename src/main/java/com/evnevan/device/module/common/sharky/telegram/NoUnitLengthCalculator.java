/*
 * Computes the length of a record with a fixed 2-byte VIF and 4 value bytes: the DIF length from
 * sub unit, tariff and storage id, plus 6. It holds no state and ignores the RAM data.
 */
package com.evnevan.device.module.common.sharky.telegram;

import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.evnevan.device.module.common.IDataInformationBlock;

public final class NoUnitLengthCalculator<E extends IEnumParameters> extends AbstractLengthCalculator<E> {

    private static final int VALUE_LENGTH = 0x04;

    private static final int VIF_LENGTH = 0x02;

    @Override
    public int calculate(final IGenericRamData<E> telegramData, final IDataInformationBlock telegramContent) {
        return NoUnitLengthCalculator.calculateDif(telegramContent.getSubUnit(), telegramContent.getTariff(),
            telegramContent.getStorageId()) + VALUE_LENGTH + VIF_LENGTH;
    }

}
