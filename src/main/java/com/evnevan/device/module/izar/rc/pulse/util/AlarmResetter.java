/*
 * Resets a meter's alarm state in its RAM data by masking the alarm-reset lifetime value, zeroing
 * the alarm byte, and setting each leak, blocked, overflow, underflow and backflow timer or
 * counter to zero.
 */
package com.evnevan.device.module.izar.rc.pulse.util;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.evnevan.device.module.izar.rc.pulse.IRamData;

public final class AlarmResetter {

	private AlarmResetter() {
	}

	public static void resetAlarms(IRamData ram) {
		HexString maskAlrLifeTimeHex = new HexString(new byte[] { 0x1F });
		ram.setAlResLifeTime(HexString.getMasked(ram.getAlResLifeTime(), maskAlrLifeTimeHex));

		ram.setAlarm(new HexString(new byte[] { 0x00 }));
		// Each zeroed buffer is reused by several setters; the width passed to each setter matches
		// that field's size, one byte or two.
		HexString byteString = new HexString(new byte[1]);
		HexString twoByteString = new HexString(new byte[2]);

		ram.setLeakDurationTimer(byteString);
		ram.setLeakRateTimers(byteString);
		ram.setBlockedDurationCounter(twoByteString);
		ram.setOverflowDurationCounterOverflow(byteString);
		ram.setUnderflowDurationCounter(twoByteString);
		ram.setUnderflowPulsesCounter(twoByteString);
		ram.setBackflowCount(byteString);
	}

}
