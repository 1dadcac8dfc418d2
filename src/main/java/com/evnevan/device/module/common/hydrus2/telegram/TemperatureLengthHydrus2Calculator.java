/*
 * Computes a temperature record length as the DIF length from the block's subunit, tariff and
 * storage id plus one byte for Celsius or two for Fahrenheit; any other unit throws
 * ParameterUnknownValueException.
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

import tec.uom.se.unit.Units;

@RequiredArgsConstructor
public final class TemperatureLengthHydrus2Calculator<E extends IEnumParameters> extends AbstractLengthCalculator<E>
{

	/**
	 * Fixed at construction; the same unit is used for every block passed to calculate.
	 */
	private final Unit<?> unit;

	@Override
	public final int calculate(final IGenericRamData<E> genericRamData, final IDataInformationBlock dib)
	{

		final int difLength = calculateDif(dib.getSubUnit(), dib.getTariff(), dib.getStorageId());

		final int unitLength;
		if (unit.equals(Units.CELSIUS))
		{
			unitLength = 1;
		}
		else if (unit.equals(AdvUnits.FAHRENHEIT))
		{
			unitLength = 2;
		}
		else
		{
			throw new ParameterUnknownValueException(unit);
		}

		// Example: a DIF length of 2 with Fahrenheit gives 2 + 2 = 4.
		return difLength + unitLength;
	}

}
