/*
 * Translates the radio sending scheme parameter to and from the first byte of the RF sending
 * services in RAM data. The choices offered depend on whether the device variant is Mioty.
 * getValue fills the choice list, then selects the scheme that getRawValue decodes. setRawValue
 * encodes a scheme back into a single byte.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.context;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.evnevan.device.module.common.g4.IRciG4Variant;
import com.evnevan.device.module.common.types.EnumTransmissionScheme;
import com.evnevan.device.module.izar.rc.pulse.g4.Annotations;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.g4.IRamData;

import java.util.Arrays;

public final class ContextRadioSendingScheme {

	@Annotations.DeviceInject
	private IRciG4Variant variant;

	@Annotations.DeviceInject
	private IRamData ramData;

	@Annotations.ParameterGetter(EnumParameters.RADIO_SENDING_SCHEME)
	public ISingleSelectionParameterValue<EnumTransmissionScheme> getValue(
			ISingleSelectionParameterValue<EnumTransmissionScheme> paramInfo) {
		// The list is cleared first so that repeated calls do not add the same choices again.
		paramInfo.getPossibleValues().clear();

		if (variant.isMioty()) {
			paramInfo.getPossibleValues().add(EnumTransmissionScheme.FIXED_NETWORK_LIGHT_EXTREME_EXTENDED_RANGE);
			// Mioty offers a single fixed choice, so the parameter is made read-only.
			paramInfo.setReadOnly(true);
		} else {
			paramInfo.getPossibleValues().addAll(
					Arrays.asList(EnumTransmissionScheme.FIXED_NETWORK_READY, EnumTransmissionScheme.FIXED_NETWORK,
							EnumTransmissionScheme.R4_OPTIMIZED));
		}
		paramInfo.setSelection(getRawValue());
		return paramInfo;
	}

	@Annotations.RawGetter(EnumParameters.RADIO_SENDING_SCHEME)
	public EnumTransmissionScheme getRawValue() {
		// Any byte other than 0x09, 0x0C or 0x0E decodes as CUSTOM.
		EnumTransmissionScheme value = EnumTransmissionScheme.CUSTOM;
		switch (ramData.getRFSendingServices().getByteArray()[0]) {
		// 0x09 is shared by two schemes, so the variant decides which one it means.
		case 0x09:
			if (variant.isMioty())
				value = EnumTransmissionScheme.FIXED_NETWORK_LIGHT_EXTREME_EXTENDED_RANGE;
			else
				value = EnumTransmissionScheme.FIXED_NETWORK_READY;
			break;
		case 0x0C:
			value = EnumTransmissionScheme.FIXED_NETWORK;
			break;
		case 0x0E:
			value = EnumTransmissionScheme.R4_OPTIMIZED;
			break;
		}
		return value;
	}

	@Annotations.RawSetter(EnumParameters.RADIO_SENDING_SCHEME)
	public void setRawValue(EnumTransmissionScheme value) {
		// Schemes without a case keep 0x00. For example, CUSTOM writes 0x00, which getRawValue
		// decodes back as CUSTOM.
		byte v = 0x00;
		switch (value) {
		case FIXED_NETWORK:
			v = 0x0C;
			break;
		case FIXED_NETWORK_READY:
		case FIXED_NETWORK_LIGHT_EXTREME_EXTENDED_RANGE:
			v = 0x09;
			break;
		case R4_OPTIMIZED:
			v = 0x0E;
			break;
		}

		HexString h = new HexString(new byte[] { v });

		ramData.setRFSendingServices(h);

	}

}
