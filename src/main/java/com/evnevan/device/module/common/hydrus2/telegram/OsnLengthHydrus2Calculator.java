/*
 * The OSN type flag in RAM chooses between a fixed layout of four characters behind two DIF/VIF
 * bytes and a variable layout of three DIF/VIF bytes whose character count comes from the
 * osnLength RAM variable.
 */
package com.evnevan.device.module.common.hydrus2.telegram;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.evnevan.device.module.common.IDataInformationBlock;
import com.evnevan.device.module.common.sharky.telegram.AbstractLengthCalculator;

import lombok.RequiredArgsConstructor;

/**
 * Calculates data information length of a record with <b>Object String Notation (OSN)</b>. <code>
 * length = dif_length + vif_length + OSN_length_byte + OSN_character_length
 * </code>
 */
@RequiredArgsConstructor
public final class OsnLengthHydrus2Calculator<E extends IEnumParameters> extends AbstractLengthCalculator<E> {

	private final E osnLength;
	private final E osnType;

	@Override
	public final int calculate(final IGenericRamData<E> genericRamData, final IDataInformationBlock dib) {
		final int length;
		final int difVif;
		final HexString osnTypeHexString = genericRamData.getRamVariableValue(osnType);
		if (osnTypeHexString.getTypeD(false)) {
			length = 4;
			difVif = 2;
		} else {
			final int osnLengthInt;

			// An absent length variable counts as zero characters, giving 3 + 1 + 0 = 4.
			if (genericRamData.isAvailable(osnLength)) {
				osnLengthInt = genericRamData.getRamVariableValue(osnLength).getTypeC().intValue();
			} else {
				osnLengthInt = 0;
			}
			length = osnLengthInt;
			difVif = 3;
		}

		// Example: flag false with length 10 gives 3 + 1 + 10 = 14; flag true always gives 2 + 1 +
		// 4 = 7.
		return difVif + 1 + length;
	}
}
