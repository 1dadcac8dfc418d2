/*
 * Holds one module's reception data for a received device: a timestamp, the transmission kind,
 * rssi and snr values and the bidi details. The two hand-written setters take the place of
 * Lombok's and store null for any value that is not finite.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.common;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionPot;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ReceivedDeviceModule {
	private long						ts;
	private EnumTransmissionPot			trans;
	private Double						rssi;
	private Double						snr;
	private Boolean						bidi;
	private Integer						bidiQueue;

	public void setRssi(Double rssi) {
		// Keeps only finite readings: null, either infinity or NaN is stored as null, so
		// setRssi(-85.0) keeps -85.0 while setRssi(Double.NaN) stores null. NaN is checked with
		// equals because Double.equals treats NaN as equal to itself, whereas an == comparison
		// never matches it.
		this.rssi = rssi != null && rssi != Double.NEGATIVE_INFINITY && !rssi.equals(Double.NaN) && rssi != Double.POSITIVE_INFINITY ? rssi : null;
	}

	public void setSnr(Double snr) {
		// Applies the same finite-only rule as setRssi, so an infinite or NaN snr is stored as
		// null.
		this.snr = snr != null && snr != Double.NEGATIVE_INFINITY && !snr.equals(Double.NaN) && snr != Double.POSITIVE_INFINITY ? snr : null;
	}
}
