/*
 * Supplies a fixed list of DIB/VIB combinations for reading a frame, and converts pulse counts to
 * liters. The constructor picks the list once from the pulse weight. Each of the four known
 * weights gets the same ten entries in the same order. Only the volume, midnight index, flow and
 * backflow-volume entries change to that weight's unit. getDibVib then hands out a read-only view
 * of that list for any frame. PulseWeight maps a configuration code to a weight through fromCode
 * and multiplies pulse counts by its liters through scale.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.birdz.gx;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.IDibVib;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.IFormatFrameCallable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class E17ZLoRaWanFormatFrameCallback implements IFormatFrameCallable {

	private final List<IDibVib> dibVibs;

	public E17ZLoRaWanFormatFrameCallback(PulseWeight pulseWeight) {
		if (pulseWeight == PulseWeight.PULSE_WEIGHT_1L) {
			this.dibVibs = Arrays.asList(new IDibVib[] { DibVibCombination.DATE_TIME,
					DibVibCombination.VOLUME_1L,
					DibVibCombination.ERRORFLAGS,
					DibVibCombination.MIDNIGHT_INDEX_DATE_TIME,
					DibVibCombination.MIDNIGHT_INDEX_1L,
					DibVibCombination.MIN_FLOW_ON_LEGAL_DAY_1L_H,
					DibVibCombination.MAX_FLOW_ON_LEGAL_DAY_1L_H,
					DibVibCombination.BACKFLOW_VOLUME_ON_LEGAL_DAY_1L,
					DibVibCombination.BACKFLOW_NUMBER_ON_LEGAL_DAY,
					DibVibCombination.MANUFACTURER_SPECIFIC
			});
		} else if (pulseWeight == PulseWeight.PULSE_WEIGHT_10L) {
			this.dibVibs = Arrays.asList(new IDibVib[] { DibVibCombination.DATE_TIME,
					DibVibCombination.VOLUME_10L,
					DibVibCombination.ERRORFLAGS,
					DibVibCombination.MIDNIGHT_INDEX_DATE_TIME,
					DibVibCombination.MIDNIGHT_INDEX_10L,
					DibVibCombination.MIN_FLOW_ON_LEGAL_DAY_10L_H,
					DibVibCombination.MAX_FLOW_ON_LEGAL_DAY_10L_H,
					DibVibCombination.BACKFLOW_VOLUME_ON_LEGAL_DAY_10L,
					DibVibCombination.BACKFLOW_NUMBER_ON_LEGAL_DAY,
					DibVibCombination.MANUFACTURER_SPECIFIC
			});
		} else if (pulseWeight == PulseWeight.PULSE_WEIGHT_100L) {
			this.dibVibs = Arrays.asList(new IDibVib[] { DibVibCombination.DATE_TIME,
					DibVibCombination.VOLUME_100L,
					DibVibCombination.ERRORFLAGS,
					DibVibCombination.MIDNIGHT_INDEX_DATE_TIME,
					DibVibCombination.MIDNIGHT_INDEX_100L,
					DibVibCombination.MIN_FLOW_ON_LEGAL_DAY_100L_H,
					DibVibCombination.MAX_FLOW_ON_LEGAL_DAY_100L_H,
					DibVibCombination.BACKFLOW_VOLUME_ON_LEGAL_DAY_100L,
					DibVibCombination.BACKFLOW_NUMBER_ON_LEGAL_DAY,
					DibVibCombination.MANUFACTURER_SPECIFIC
			});
		} else if (pulseWeight == PulseWeight.PULSE_WEIGHT_1000L) {
			this.dibVibs = Arrays.asList(new IDibVib[] { DibVibCombination.DATE_TIME,
					DibVibCombination.VOLUME_1000L,
					DibVibCombination.ERRORFLAGS,
					DibVibCombination.MIDNIGHT_INDEX_DATE_TIME,
					DibVibCombination.MIDNIGHT_INDEX_1000L,
					DibVibCombination.MIN_FLOW_ON_LEGAL_DAY_1000L_H,
					DibVibCombination.MAX_FLOW_ON_LEGAL_DAY_1000L_H,
					DibVibCombination.BACKFLOW_VOLUME_ON_LEGAL_DAY_1000L,
					DibVibCombination.BACKFLOW_NUMBER_ON_LEGAL_DAY,
					DibVibCombination.MANUFACTURER_SPECIFIC
			});
		} else {
			// Any other value, including a null pulse weight, leaves no list, so getDibVib answers
			// null instead of an empty list.
			this.dibVibs = null;
		}
	}

	@Override
	public final <T extends AbstractFrameDescMBus> List<IDibVib> getDibVib(T frameDescription) {
		// Callers must handle null here; neither branch consults the frame description.
		if (dibVibs == null) {
			return null;
		}
		// The view blocks writes by callers; the stored list is already fixed-size because it
		// wraps an array.
		return Collections.unmodifiableList(dibVibs);
	}

	@Override
	public final <T extends AbstractFrameDescMBus> RawMessage getFormatFrame(T frameDescription) {
		return null;
	}

	/**
	 * Pulse weight in liters together with its configuration code.
	 */
	public static enum PulseWeight {

		// @formatter:off
		PULSE_WEIGHT_1L(1, new HexString(new byte[] {})),
		PULSE_WEIGHT_10L(10, new HexString(new byte[] { (byte) 0xCA, (byte) 0x62 })),
		PULSE_WEIGHT_100L(100, new HexString(new byte[] { (byte) 0x3E, (byte) 0x62 })),
		PULSE_WEIGHT_1000L(1000, new HexString(new byte[] {})),
		;
		// @formatter:on

		private final HexString code;
		/**
		 * Liters per counted pulse, the factor that scale applies.
		 */
		private final int liters;

		private PulseWeight(int liters, HexString code) {
			this.code = code;
			this.liters = liters;
		}

		/**
		 * Codes are compared with equals in declaration order, so the first matching constant
		 * wins; a code matching none falls back to the 1 liter weight rather than failing.
		 */
		public static PulseWeight fromCode(HexString hexCode) {
			for (PulseWeight pulse : PulseWeight.values()) {
				if (pulse.code.equals(hexCode)) {
					return pulse;
				}
			}
			// Default for unknown codes.
			return PulseWeight.PULSE_WEIGHT_1L;
		}

		/**
		 * @param pulses The pulses counted since day start.
		 * @return The pulses multiplied by the pulse weight in liters, or {@code null} if {@code pulses} is {@code null}.
		 */
		public final Long scale(Long pulses) {
			if (null == pulses) {
				return null;
			}
			// Long times int multiplies as long, e.g. 12 pulses at PULSE_WEIGHT_100L give 1200
			// liters; very large counts wrap around without an error.
			return pulses * liters;
		}

	}

}
