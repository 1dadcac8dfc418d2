/*
 * Maps the on/off radio parameter to bit 0 of the first RF control byte in the injected RAM data,
 * which the getter reads and the setter writes.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.context;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.evnevan.device.module.izar.rc.pulse.g4.Annotations;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.g4.IRamData;

public final class ContextRadio {

	@Annotations.DeviceInject
	private IRamData ramData;

	@Annotations.RawGetter(EnumParameters.RADIO)
	public Boolean getRawValue() {
		// Only bit 0 is tested, so a first byte of 0x03 reads as true and 0x02 reads as false.
		if ((ramData.getRFControl().getByteArray()[0] & 0x01) == 0x01)
			return Boolean.TRUE;
		return Boolean.FALSE;

	}

	@Annotations.RawSetter(EnumParameters.RADIO)
	public void setRawValue(Boolean value) {
		HexString rfControl = ramData.getRFControl();
		if (value)
			rfControl.setByteArray((byte) 0x01);
		else
			rfControl.setByteArray((byte) 0x00);
		ramData.setRFControl(rfControl);
	}

}
