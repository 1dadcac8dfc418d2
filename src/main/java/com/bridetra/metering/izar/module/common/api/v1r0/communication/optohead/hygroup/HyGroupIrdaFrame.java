/*
 * Checks a framed byte buffer and classifies it by its C-field byte, all inside the constructor.
 * Malformed input never throws out: the failure is logged and the frame is left invalid with type
 * HYGROUP_IRDA and a C-field of 0, so callers should test isValid before trusting getcField.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.hygroup;

import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;

import java.security.InvalidParameterException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.ArrayUtils;

public final class HyGroupIrdaFrame {
	private static final Logger LOG = LoggerFactory.getLogger(HyGroupIrdaFrame.class);
	private static final int MINIMUM_LENGTH = 9;
	private byte cField;
	private EnumTelegramType telegramType;
	/** true if the frame was decoded successfully. */
	private boolean valid;

	public HyGroupIrdaFrame(final byte[] buffer) {
		try {
			final int bufferLength = ArrayUtils.getLength(buffer);

			// Buffers of 9 bytes or fewer are rejected, so at least one user-data byte follows the
			// framing; a null buffer has length 0 here and is rejected too.
			if (bufferLength <= MINIMUM_LENGTH) {
				throw new InvalidParameterException();
			}
			// check start and end bytes of the frame
			if ((buffer[0] & 0xFF) != 0x00 || (buffer[1] & 0xFF) != 0xBF || (buffer[bufferLength - 1] & 0xFF) != 0xEF) {
				throw new InvalidParameterException();
			}

			// Both copies are little-endian 16-bit lengths that must agree and equal the bytes
			// beyond the 9 framing bytes; for example, a 12-byte buffer needs 03 00 03 00 in bytes
			// 2 to 5.
			final int lengthUserData1 = (buffer[2] & 0xFF) + ((buffer[3] & 0xFF) << 8);
			final int lengthUserData2 = (buffer[4] & 0xFF) + ((buffer[5] & 0xFF) << 8);
			if (lengthUserData1 != lengthUserData2 || lengthUserData1 != bufferLength - MINIMUM_LENGTH) {
				throw new InvalidParameterException();
			}

			cField = buffer[6];

			// Only C-field 0 maps to the setup type; 2, 10 and any other value all fall through to
			// HYGROUP_IRDA.
			switch (cField & 0xFF) {
			case 0:
				telegramType = EnumTelegramType.HYGROUP_IRDA_SETUP;
				break;
			case 2:
			case 10:
			default:
				telegramType = EnumTelegramType.HYGROUP_IRDA;
				break;
			}

			valid = true;
		} catch (final InvalidParameterException e) {
			LOG.error("Interpretation exception", e);
			telegramType = EnumTelegramType.HYGROUP_IRDA;
			valid = false;
		}
	}

	/**
	 * @return the telegramType
	 */
	public final EnumTelegramType getTelegramType() {
		return telegramType;
	}

	/**
	 * @return the cField
	 */
	public final byte getcField() {
		return cField;
	}

	public final boolean isValid() {
		return valid;
	}

}
