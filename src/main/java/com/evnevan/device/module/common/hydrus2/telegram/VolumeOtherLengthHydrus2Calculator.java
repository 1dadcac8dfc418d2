/*
 * Reuses the volume length calculation, with the same accepted units and exceptions, and adds one
 * byte to its result.
 */
package com.evnevan.device.module.common.hydrus2.telegram;

import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.evnevan.device.module.common.IDataInformationBlock;

import javax.measure.Unit;

public final class VolumeOtherLengthHydrus2Calculator<E extends IEnumParameters>
        extends VolumeLengthHydrus2Calculator<E> {

    public VolumeOtherLengthHydrus2Calculator(final Unit<?> unit) {
        super(unit);
    }

    @Override
    public final int calculate(final IGenericRamData<E> genericRamData, final IDataInformationBlock dib) {
        // Example: DIF length 1 and imperial gallons give 1 + 7 + 1 = 9.
        return super.calculate(genericRamData, dib) + 1;
    }
}
