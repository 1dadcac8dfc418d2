/*
 * Works out the OSN field length from RAM data and ignores the DIB. When the type flag read as
 * type D is set the length is 4; otherwise it is the stored length value, or 0 if that is not
 * available, and 1 is then added.
 */
package com.evnevan.device.module.common.sharky.telegram;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.evnevan.device.module.common.IDataInformationBlock;

/**
 * {@link AbstractLengthCalculator} that calculate the OSN length for shark communication protcoll
 * @param <E>
 */
public final class OsnLengthHydrus2Calculator<E extends IEnumParameters> extends AbstractLengthCalculator<E> {
    private final E osnLength;
    private final E osnType;

    public OsnLengthHydrus2Calculator(final E osnLength, final E osnType) {
        this.osnLength = osnLength;
        this.osnType = osnType;
    }

    @Override
    public final int calculate(final IGenericRamData<E> ramData, final IDataInformationBlock dib) {
        int osnLength = 0;
        final HexString osnTypeValue = ramData.getRamVariableValue(osnType);
        if (osnTypeValue.getTypeD(false)) {
            osnLength = 4;
        } else {
            // Checking availability first avoids reading a RAM variable that is not there; in that
            // case the result is 1.
            if (ramData.isAvailable(this.osnLength)) {
                osnLength = ramData.getRamVariableValue(this.osnLength).getTypeC().intValue();
            }
        }

        // Examples: flag set gives 5, and flag clear with a stored length of 6 gives 7.
        return osnLength + 1;
    }
}
