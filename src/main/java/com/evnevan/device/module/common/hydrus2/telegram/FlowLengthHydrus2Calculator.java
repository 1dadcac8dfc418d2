/*
 * Computes the byte length of a flow record as the DIF length from calculateDif plus a length
 * picked by the volume part of the flow unit. The per second, per minute and per hour variants of
 * one volume unit always give the same value, and any unit outside the fifteen listed combinations
 * throws ParameterUnknownValueException.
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
public final class FlowLengthHydrus2Calculator<E extends IEnumParameters> extends AbstractLengthCalculator<E>
{

	/**
	 * Flow unit given at construction; it is compared with equals against volume units divided by
	 * second, minute or hour.
	 */
	private final Unit<?> unit;

	@Override
	public final int calculate(final IGenericRamData<E> genericRamData, final IDataInformationBlock dib)
	{

		// The DIF part depends only on the block's subunit, tariff and storage id, not on the
		// unit.
		final int difLength = calculateDif(dib.getSubUnit(), dib.getTariff(), dib.getStorageId());

		final int unitLength;

		// Cubic feet and US gallon flows take 4, imperial gallon 8, cubic metre and kilolitre 1.
		if (unit.equals(AdvUnits.CUBIC_FEET.divide(Units.SECOND)))
		{
			unitLength = 4;
		}
		else if (unit.equals(AdvUnits.CUBIC_FEET.divide(Units.MINUTE)))
		{
			unitLength = 4;
		}
		else if (unit.equals(AdvUnits.CUBIC_FEET.divide(Units.HOUR)))
		{
			unitLength = 4;
		}
		else if (unit.equals(AdvUnits.IMP_GALLON.divide(Units.SECOND)))
		{
			unitLength = 8;
		}
		else if (unit.equals(AdvUnits.IMP_GALLON.divide(Units.MINUTE)))
		{
			unitLength = 8;
		}
		else if (unit.equals(AdvUnits.IMP_GALLON.divide(Units.HOUR)))
		{
			unitLength = 8;
		}
		else if (unit.equals(AdvUnits.US_GALLON.divide(Units.SECOND)))
		{
			unitLength = 4;
		}
		else if (unit.equals(AdvUnits.US_GALLON.divide(Units.MINUTE)))
		{
			unitLength = 4;
		}
		else if (unit.equals(AdvUnits.US_GALLON.divide(Units.HOUR)))
		{
			unitLength = 4;
		}
		else if (unit.equals(Units.CUBIC_METRE.divide(Units.SECOND)))
		{
			unitLength = 1;
		}
		else if (unit.equals(Units.CUBIC_METRE.divide(Units.MINUTE)))
		{
			unitLength = 1;
		}
		else if (unit.equals(Units.CUBIC_METRE.divide(Units.HOUR)))
		{
			unitLength = 1;
		}
		else if (unit.equals(MetricPrefix.KILO(Units.LITRE).divide(Units.SECOND)))
		{
			unitLength = 1;
		}
		else if (unit.equals(MetricPrefix.KILO(Units.LITRE).divide(Units.MINUTE)))
		{
			unitLength = 1;
		}
		else if (unit.equals(MetricPrefix.KILO(Units.LITRE).divide(Units.HOUR)))
		{
			unitLength = 1;
		}
		else
		{
			throw new ParameterUnknownValueException(unit);
		}

		// Example: if calculateDif returns 1, imperial gallons per hour give 1 + 8 = 9.
		return difLength + unitLength;
	}
}
