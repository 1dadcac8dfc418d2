/*
 * Maps the ownership number parameter to an ASCII field in RAM plus a separate length value. The
 * validator limits input to 14 trimmed ASCII characters. The setter writes the trimmed text padded
 * with spaces to 14 bytes, and the getter reads it back trimmed.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.context;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.evnevan.device.module.common.utils.AsciiHelper;
import com.evnevan.device.module.izar.rc.pulse.g4.Annotations;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.g4.IRamData;

import java.nio.charset.StandardCharsets;

import lombok.Setter;

public final class ContextOwnershipNumber {
	
    @Setter
    @Annotations.DeviceInject
	private IRamData ramData;
    
    @Annotations.DeviceInject
    private AsciiHelper asciiHelper;


	@Annotations.RawGetter(EnumParameters.OWNERSHIP_NUMBER)
	public String getRawValue() {
		final int len = ramData.getOwnershipNumberLength().getTypeC().intValue();
		final byte[] data = this.ramData.getOwnershipNumber().getByteArray();
		// A zero length yields an empty string whatever the buffer holds. Otherwise the length is
		// not used: the whole buffer is decoded and trim strips the space padding.
		if (len == 0) {
			return "";
		} else {
			return new String(data, StandardCharsets.US_ASCII).trim();
		}
	}

	@Annotations.RawSetter(EnumParameters.OWNERSHIP_NUMBER)
	public void setRawValue(final String value) {
		final byte[] ascii = value.trim().getBytes(StandardCharsets.US_ASCII);
		final HexString newOwnershipNumber = new HexString(ascii);
		newOwnershipNumber.setByteArray(ascii);
		final HexString len = ramData.getOwnershipNumberLength();
		// The length records the unpadded byte count, taken before the padding loop; "AB12" gives
		// length 4 and is stored with 10 trailing spaces.
		len.setTypeC(Long.valueOf(newOwnershipNumber.getByteCount()));
		final HexString pad = new HexString(new byte[]{' '});
		while (newOwnershipNumber.getByteCount() < 14) {
			newOwnershipNumber.append(pad);
		}
        this.ramData.setOwnershipNumberLength(len);
		this.ramData.setOwnershipNumber(newOwnershipNumber);
	}


    @Annotations.RawValidator(EnumParameters.OWNERSHIP_NUMBER)
    public EnumParameterErrorMessage validateValue(String value) {
        // Length is checked on the trimmed value, matching what the setter stores, so surrounding
        // spaces do not count toward the limit.
        if (value.trim().length() > 14) {
            return EnumParameterErrorMessage.OSN_TOO_LONG;
        } else if (!asciiHelper.isPureAscii(value)) {
            return EnumParameterErrorMessage.OSN_NOT_ASCII;
        } else {
            return null;
        }
    }
	
}
