package com.evnevan.device.module.common.sharky.telegram;

import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;
import com.evnevan.device.module.common.IDataInformationBlock;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public abstract class AbstractLengthCalculator<E extends IEnumParameters>
{
	protected static final String CALCULATION_ERROR = "Calculation error: ";

	/****************************************************************************
	 * calculate the length of a value
	 *
	 * @param ramData
	 * 		The RAM data
	 * @param dib
	 * 		The Data Information Block
	 * @return The length of the following value
	 ****************************************************************************/
	public abstract int calculate(IGenericRamData<E> ramData, IDataInformationBlock dib);

	/****************************************************************************
	 * @param calc
	 * 		the expected CommunicationTelegramContentsEnumeration
	 * @return true, if the expected LengthCalculator matches the actual one
	 ****************************************************************************/
	public boolean match(final CommunicationTelegramContentsEnumeration calc)
	{
		// Compares exact classes, so a subclass does not match an entry that names its parent
		// calculator.
		return this.getClass().equals(calc.getLengthCalculatorClass());
	}

	/****************************************************************************
	 * calculate the Data Information Field (DIF)
	 *
	 * @param dataCoding
	 * 		Data Coding
	 * @param dataLength
	 * 		Data Length
	 * @param dataType
	 * 		Data Type
	 * @return Data Information Field
	 ****************************************************************************/
	public static final int calculateDif(final int dataCoding, final int dataLength, final int dataType)
	{
		switch (dataCoding)
		{
			case 0:
				// the length was zero
				if (dataLength == 0)
				{
					// The data type is checked only for a zero length; every nonzero length
					// ignores it.
					if (dataType < 2)
					{
						// NONE or ERROR
						return 1;
					}
					return 2;
				}
				if (dataLength < 4)
				{
					// lengths 1,2 and 3
					return 2;
				}
				// lengths 4,5,6,7
				return 3;
			// BCD coding never gives 1, even for length 0.
			case 1:
				// the length was BCD
				if (dataLength < 4)
				{
					// lengths 1,2 and 3
					return 2;
				}

				// a length of 6 digits equals INT24, which is also 3 Bytes
				return 3;

			// Real coding ignores both length and type and always gives 3.
			case 2:
				// the length was real
				return 3;
			case 3:
				// the length was Bit array
			default:
		}
		// Bit array coding (3) falls through to default and leaves the switch, so every coding
		// other than 0, 1 or 2 throws with all three inputs attached.
		throw new ParameterUnknownValueException(CALCULATION_ERROR, dataCoding, dataLength, dataType);
	}
}
