/*
 * Works out the byte length of a compact profile volume record from three inputs: the block name,
 * the volume unit fixed at construction, and an increment count read from RAM data through the
 * variable also given at construction. The total is a unit-dependent length, one extra byte for
 * the forward and reverse blocks, a constant five, and two bytes per increment. Any other block
 * name or volume unit throws ParameterUnknownValueException.
 */
package com.evnevan.device.module.common.hydrus2.telegram;

import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;
import com.evnevan.device.module.common.IDataInformationBlock;
import com.evnevan.device.module.common.sharky.telegram.AbstractLengthCalculator;

import javax.measure.Unit;

import lombok.RequiredArgsConstructor;

import tec.uom.se.unit.MetricPrefix;
import tec.uom.se.unit.Units;

@RequiredArgsConstructor
public final class CompactProfileHydrusMcLengthCalculator<E extends IEnumParameters>
    extends AbstractLengthCalculator<E> {
        
        // FIELDS ==============================================================

        private final E compactProfileNrOfIncrementsVariable;

        /**
         * Only cubic feet, imperial gallon, US gallon, cubic metre and kilolitre are accepted;
         * they map to 4, 8, 3, 2 and 2 bytes.
         */
        private final Unit<?> volumeUnit;

        // PUBLIC METHODS ======================================================
        @Override
        public final int calculate(final IGenericRamData<E> genericRamData, final IDataInformationBlock dailyDib) {
                // Blocks are matched by their name string, so a block with any other name throws
                // rather than returning a length.
                if (dailyDib.name().equals("COMPACT_PROFILE_VOLUME") || dailyDib.name().equals("COMPACT_PROFILE_VOLUME_FORWARD") || dailyDib.name().equals("COMPACT_PROFILE_VOLUME_REVERSE")) {
                        final int volumeUnitLength;

                        if (volumeUnit.equals(AdvUnits.CUBIC_FEET)) {
                                volumeUnitLength = 4;

                        } else if (volumeUnit.equals(AdvUnits.IMP_GALLON)) {
                                volumeUnitLength = 8;

                        } else if (volumeUnit.equals(AdvUnits.US_GALLON)) {
                                volumeUnitLength = 3;

                        } else if (volumeUnit.equals(Units.CUBIC_METRE) || volumeUnit.equals(MetricPrefix.KILO(Units.LITRE))) {
                                volumeUnitLength = 2;

                        } else {
                                throw new ParameterUnknownValueException(volumeUnit);
                        }

                        final int timeDifLength;

                        // Plain COMPACT_PROFILE_VOLUME adds nothing here; the forward and reverse
                        // variants add one byte.
                        if (dailyDib.name().equals("COMPACT_PROFILE_VOLUME")) {
                                timeDifLength = 0;
                                
                        } else {
                                timeDifLength = 1;
                        }

                        final int nrOfBytes = genericRamData.getRamVariableValue(compactProfileNrOfIncrementsVariable).getTypeC(false)
                            .intValue();

                        // Example: US gallon (3), a forward block (1) and 12 increments give 3 + 1
                        // + 5 + 24 = 33.
                        return volumeUnitLength + timeDifLength + 5 + nrOfBytes * 2;
                } else {
                        throw new ParameterUnknownValueException(dailyDib);
                }
        }
}
