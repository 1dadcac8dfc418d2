/*
 * Volume length for the second volume field, one longer than the base volume length and using the
 * same unit rules and errors.
 */
package com.evnevan.device.module.common.sharky.telegram;

import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.evnevan.device.module.common.IDataInformationBlock;

import javax.measure.Unit;

/**
 * {@link AbstractLengthCalculator} that calculate the volumen of other length for shark communication protcoll
 * @param <E>
 */
public final class VolumeOtherLengthHydrus2Calculator<E extends IEnumParameters> extends VolumeLengthHydrus2Calculator<E> {

    public VolumeOtherLengthHydrus2Calculator(Unit<?> unit) {
        super(unit);
    }

    @Override
    public final int calculate(final IGenericRamData<E> ramData, final IDataInformationBlock dib) {
        // An unknown unit still throws from the parent; m³ with a DIF sum of 2 gives 3 + 1 = 4.
        return super.calculate(ramData, dib) + 1;
    }
}
